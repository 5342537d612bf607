/*
 * Implements ChatService by sending each call to one of two Retrofit APIs or to the Firebase
 * Realtime Database, then turning the raw Response into a typed result. Network methods call api
 * or rtmApi, which must both be assigned before use. Each passes the response through a private
 * unwrap function that casts the body to the expected model. Database methods use lazily created
 * references under the user and group roots and build child paths from the companion constants.
 * fetchChatHistory is the only branching path: it picks an endpoint and fixed flags for each
 * ApprovalFilter.
 */
package app.repository2

import api3.PostApprovalApi
import app.article.ApprovalInfo
import app.article.ApprovePostsList
import app.article.FunctionList
import app.article.OfficeIdsRequest
import app.common.repository.ConnectionObserver
import app.model3.ApprovalFilter
import app.model3.ApprovalSettings
import app.model3.ChatInfoWrapper
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.observeOnce
import jp.syvemex.app.common.extension.readStringOnce
import jp.syvemex.app.domain.model.chat.request.ApprovalRequest
import jp.syvemex.app.domain.model.chat.request.ChatRequestBody
import jp.syvemex.app.domain.model.chat.request.StaffUserList
import jp.syvemex.app.domain.model.chat.request.UserListRequest
import model.EmptyResult
import app.search2.OfficeRecord
import app.api.service.ChatApi
import retrofit2.Response
import app.core.service.ChatService
import io.reactivex.Observable

class ChatRepository : ConnectionObserver(), ChatService {
    /**
     * Created on first access, so FirebaseDatabase.getInstance() is not called until a database
     * method runs; userRef roots at "user" and groupRef at "group".
     */
    private val userRef by lazy { createUserRef() }
    private val groupRef by lazy { createGroupRef() }
    private fun createUserRef(): DatabaseReference = FirebaseDatabase.getInstance().getReference(USER_CHILD)

    private fun createGroupRef(): DatabaseReference = FirebaseDatabase.getInstance().getReference(GROUP_CHILD)

    /**
     * The response is not read; every emission of the underlying call becomes a fresh EmptyResult.
     */
    private fun createEmptyResponse(it: Response<*>): EmptyResult {
        return EmptyResult()
    }

    /**
     * Each unwrap function casts the body to the model its endpoint returns; a body of another
     * type throws ClassCastException inside map, which reaches subscribers as onError.
     */
    private fun unwrapRequestItem(it: Response<*>) = it.body() as ArrayList<OfficeRecord>?

    private fun unwrapApprovedRequest(it: Response<*>) = it.body() as ApprovePostsList?
    private fun unwrapRequestAll(it: Response<*>) = it.body() as ApprovePostsList?
    private fun unwrapRequestProcess(it: Response<*>) = it.body() as ApprovePostsList?
    private fun unwrapApprovedAll(it: Response<*>) = it.body() as ApprovePostsList?
    private fun unwrapApprovedMedical(it: Response<*>) = it.body() as ApprovePostsList?
    private fun unwrapRejectedRequest(it: Response<*>) = it.body() as ApprovePostsList?

    private fun unwrapRequestData(it: Response<*>) = it.body() as FunctionList?

    private fun unwrapRequestSummary(it: Response<*>) = it.body() as UserListRequest?

    private fun unwrapHasChatInfo(it: Response<*>) = (it.body() as ChatInfoWrapper?)?.chatInfoData?.hasData() == true

    private fun unwrapObservable(it: Response<*>) = it.body() as ApprovalSettings?

    private fun unwrapRoomId(it: Response<*>) = it.body() as ApprovalInfo?

    private fun unwrapRoomIds(it: Response<*>) = it.body() as StaffUserList?

    lateinit var api: PostApprovalApi
    /**
     * Both lateinit APIs are set from outside; calling any method that uses one before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var rtmApi: ChatApi

    override fun fetchChatConfig(): Observable<ApprovalSettings> {
        return api.getApprovers().map(::unwrapObservable)
    }

    override fun fetchChatHistory(
        active: Boolean,
        accepted: Boolean,
        officeUserId: String,
        page: Int,
        length: Int,
        requestType: ApprovalFilter,
        search: String
    ): Observable<ApprovePostsList> {

        // This when is an expression with no else branch, so it must cover every ApprovalFilter
        // value, and a new value needs its own branch. Only APPROVE_REQUEST forwards the caller's
        // accepted. The other filters pass fixed flags; for example, REQUEST_ALL sends true, true
        // and REQUEST_REJECT sends false, true to the same endpoint.
        return when(requestType){
            ApprovalFilter.APPROVE_REQUEST ->
                api.listApprovedPosts(active, accepted, officeUserId, page, length, search).map(::unwrapApprovedRequest)
            ApprovalFilter.REQUEST_ALL -> api.listApprovedPostsNoMedical(
                active,
                true,
                true,
                officeUserId,
                page,
                length,
                search
            ).map(::unwrapRequestAll)
            ApprovalFilter.REQUEST_PROCESS -> api.listApprovedPostsNoMedical(
                active,
                false,
                false,
                officeUserId,
                page,
                length,
                search
            ).map(::unwrapRequestProcess)
            // APPROVED_ALL and APPROVED_ONLY_MEDICAL call the same endpoint and differ only in the
            // third flag, false versus true.
            ApprovalFilter.APPROVED_ALL -> api.listApprovedPostsWithRejected(
                active,
                true,
                false,
                false,
                officeUserId,
                page,
                length,
                search
            ).map(::unwrapApprovedAll)
            ApprovalFilter.APPROVED_ONLY_MEDICAL -> api.listApprovedPostsWithRejected(
                active,
                true,
                false,
                true,
                officeUserId,
                page,
                length,
                search
            ).map(::unwrapApprovedMedical)
            ApprovalFilter.REQUEST_REJECT -> api.listApprovedPostsNoMedical(
                active,
                false,
                true,
                officeUserId,
                page,
                length,
                search
            ).map(::unwrapRejectedRequest)
        }
    }

    override fun isMessageRead(groupId: String): Observable<Boolean> {
        // Emits whether any data exists at group/<groupId>; the stored value itself is not used.
        return groupRef.child(groupId).observeOnce().map(DataSnapshot::exists)
    }

    override fun isMemberOf(officeUserId: String, roomId: String): Observable<Boolean> {
        // Yields true only when the body, its chatInfoData and hasData() are all present and true;
        // a null at any step yields false.
        return rtmApi.getChatDetail(roomId).map(::unwrapHasChatInfo)
    }

    override fun fetchChatStatus(approvePostId: String): Observable<StaffUserList> {
        return api.getMedicalStaffUser(approvePostId).map(::unwrapRoomIds)
    }

    override fun fetchChatInfo(officeId: String): Observable<FunctionList> {
        return api.getOfficeFunctions(officeId).map(::unwrapRequestData)
    }

    override fun joinChatRoom(officeUserId: String, requestId: String): Observable<EmptyResult> {
       // Reads under user/<officeUserId>/approvePost/approvedUser/rejectedPost with requestId,
       // then switches to RxJava's shared single-thread scheduler, so the map and all downstream
       // work run on that one thread. The string that is read is discarded.
       return userRef.child(officeUserId).child(PATH_PENDING_POSTS).child(PATH_APPROVED_USERS).child(PATH_REJECTED_POSTS).readStringOnce(requestId).observeOn(Schedulers.single()).map {
            EmptyResult()
        }
    }

    override fun fetchChatSettings(): Observable<UserListRequest> = api.getApprovedUsers().map(::unwrapRequestSummary)

    override fun createChatRoom(
        params: ApprovalRequest
    ): Observable<ApprovalInfo> = api.approvePost(params).map(::unwrapRoomId)

    override fun sendChatRequest(
        params: ChatRequestBody
    ): Observable<EmptyResult> = api.submitApproval(params).map(::createEmptyResponse)

    /**
     * Wraps the id list in an OfficeIdsRequest body; the result is the list of records the
     * endpoint returns.
     */
    override fun fetchUsersByIds(
        toOfficeIds: ArrayList<String>
    ): Observable<ArrayList<OfficeRecord>> =
        api.fetchOfficeNames(OfficeIdsRequest().also { it.officeIds = toOfficeIds }).map(::unwrapRequestItem)


    /**
     * Child keys under the database roots; renaming one changes which database path is read.
     */
    private companion object {
        const val GROUP_CHILD = "group"
        const val PATH_PENDING_POSTS = "approvePost"
        const val USER_CHILD = "user"
        const val PATH_APPROVED_USERS = "approvedUser"
        const val PATH_REJECTED_POSTS = "rejectedPost"
    }
}
