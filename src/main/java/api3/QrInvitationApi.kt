/*
 * Endpoints behind QR invitation: medical office search, prefecture and job type lists, nonce
 * requests, and doctor status search, history and status lists. Each returns an Observable of the
 * Retrofit Response. Several calls share a path but differ in parameters, HTTP method or response
 * type.
 */
package api3

import app.approach.DrStatusResponse
import app.approach.NonceInfo
import app.approach.StatusUpdateRequest
import app.approach.UserDetail
import app.approach.UserSearchCondition
import app.model.JobType2
import app.response.ListQRMedicalOfficeResponse
import app.response.ListQRMedicalOfficeUserResponse
import app.response.PrefectureResponse
import app.response.SearchUserResponse
import java.util.ArrayList
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Observable

interface QrInvitationApi {
    /**
     * prefectureCode is nullable. When it is null, Retrofit drops the parameter, so the request
     * carries no prefecture filter.
     */
    @GET("pr/registration/qr_invitation/medical_offices")
    fun listMedicalOffices(
        @Query("keyword") keyword: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("prefectureCode") prefectureCode: String?
    ): Observable<Response<ListQRMedicalOfficeResponse>>

    @GET("v2/dr/prefectures")
    fun getPrefectures(): Observable<Response<PrefectureResponse>>

    @POST("pr/registration/qr_invitation/nonce")
    fun requestNonce(@Body body: UserSearchCondition): Observable<Response<NonceInfo>>

    /**
     * Posts a StatusUpdateRequest and gets a String body back. The v2 GET below reads history by
     * searchDrViewId and returns a UserDetail instead.
     */
    @POST("pr/re/qr_invitation/dr_status/history")
    fun getDrStatusHistory(@Body body: StatusUpdateRequest): Observable<Response<String>>

    /**
     * Shares its path with getDrStatus. This variant adds name and paging parameters and returns
     * SearchUserResponse, while getDrStatus sends only officeId and returns a list of office
     * users.
     */
    @GET("v2/pr/registration/qr_invitation/dr_status")
    fun searchDrStatus(
        @Query("officeId") officeId: String,
        @Query("lastName") lastName: String,
        @Query("firstName") firstName: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Observable<Response<SearchUserResponse>>

    @GET("v2/pr/registration/qr_invitation/dr_status")
    fun getDrStatus(@Query("officeId") officeId: String): Observable<Response<ListQRMedicalOfficeUserResponse>>

    @GET("dr/common/job_types")
    fun getJobTypes(): Observable<Response<ArrayList<JobType2>>>

    @GET("v2/pr/re/qr_invitation/dr_status/history")
    fun getDrStatusHistoryByViewId(@Query("searchDrViewId") searchDrViewId: String): Observable<Response<UserDetail>>

    @GET("pr/registration/qr_invitation/dr_status/statuses")
    fun getDrStatusList(): Observable<Response<DrStatusResponse>>
}
