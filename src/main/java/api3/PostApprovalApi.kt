/*
 * Retrofit endpoints for the post approval flow: office function and name lookups, approving or
 * submitting a post, listing approvers and approved users, and paged queries of approve posts. The
 * three list methods all hit v2/pr/re/approve_posts. They differ only in which boolean filters
 * they send, because each method sends exactly the query parameters it declares.
 */
package api3

import app.article.ApprovalInfo
import app.article.ApprovePostsList
import app.article.FunctionList
import app.article.OfficeIdsRequest
import app.model3.ApprovalSettings
import app.result.EmptyResult
import app.search2.OfficeRecord
import java.util.ArrayList
import jp.syvemex.app.domain.model.chat.request.ApprovalRequest
import jp.syvemex.app.domain.model.chat.request.ChatRequestBody
import jp.syvemex.app.domain.model.chat.request.StaffUserList
import jp.syvemex.app.domain.model.chat.request.UserListRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import io.reactivex.Observable

interface PostApprovalApi {

    @GET("pr/re/get_list_functions_office")
    fun getOfficeFunctions(@Query("officeId") officeId: String): Observable<Response<FunctionList>>

    /**
     * Posts a request of office ids and receives the names as an ArrayList of OfficeRecord.
     */
    @POST("pr/re/office_names")
    fun fetchOfficeNames(@Body body: OfficeIdsRequest): Observable<Response<ArrayList<OfficeRecord>>>

    /**
     * Shares the approve_post path with the POST below. The HTTP method and body type select the
     * action, and this one returns ApprovalInfo.
     */
    @PUT("pr/re/approve_post")
    fun approvePost(@Body body: ApprovalRequest): Observable<Response<ApprovalInfo>>

    /**
     * The POST variant returns only an EmptyResult, so the caller reads success from the response
     * status.
     */
    @POST("pr/re/approve_post")
    fun submitApproval(@Body body: ChatRequestBody): Observable<Response<EmptyResult>>

    @GET("pr/re/approved_users")
    fun getApprovedUsers(): Observable<Response<UserListRequest>>

    @GET("pr/re/approvers")
    fun getApprovers(): Observable<Response<ApprovalSettings>>

    /**
     * Looks up medical staff users for the single post given by approvePostId.
     */
    @GET("pr/re/medical_staff_user")
    fun getMedicalStaffUser(@Query("approvePostId") approvePostId: String): Observable<Response<StaffUserList>>

    /**
     * Sends neither rejectedPost nor sendToMedicalStaff in the query.
     */
    @GET("v2/pr/re/approve_posts")
    fun listApprovedPosts(
        @Query("approver") approver: Boolean,
        @Query("approvedPost") approvedPost: Boolean,
        @Query("officeUserId") officeUserId: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("type") type: String
    ): Observable<Response<ApprovePostsList>>

    /**
     * Adds rejectedPost to the query but still omits sendToMedicalStaff.
     */
    @GET("v2/pr/re/approve_posts")
    fun listApprovedPostsNoMedical(
        @Query("approver") approver: Boolean,
        @Query("approvedPost") approvedPost: Boolean,
        @Query("rejectedPost") rejectedPost: Boolean,
        @Query("officeUserId") officeUserId: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("type") type: String
    ): Observable<Response<ApprovePostsList>>

    /**
     * Sends all four boolean flags along with the officeUserId, page, size and type values.
     */
    @GET("v2/pr/re/approve_posts")
    fun listApprovedPostsWithRejected(
        @Query("approver") approver: Boolean,
        @Query("approvedPost") approvedPost: Boolean,
        @Query("rejectedPost") rejectedPost: Boolean,
        @Query("sendToMedicalStaff") sendToMedicalStaff: Boolean,
        @Query("officeUserId") officeUserId: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("type") type: String
    ): Observable<Response<ApprovePostsList>>
}
