/*
 * Declares chat operations on top of ConnectivityService, all returning Observables: Boolean
 * checks for read state and membership, lookups by String id, a paged history query, joining a
 * room, sending a request body, creating a room from an ApprovalRequest, and a batch user lookup.
 */
package app.core.service

import app.article.ApprovalInfo
import app.article.ApprovePostsList
import app.article.FunctionList
import app.model3.ApprovalFilter
import app.model3.ApprovalSettings
import app.search2.OfficeRecord
import jp.syvemex.app.domain.model.chat.request.ApprovalRequest
import jp.syvemex.app.domain.model.chat.request.ChatRequestBody
import jp.syvemex.app.domain.model.chat.request.StaffUserList
import jp.syvemex.app.domain.model.chat.request.UserListRequest
import app.result.EmptyResult
import io.reactivex.Observable

interface ChatService : ConnectivityService {
    fun isMessageRead(id: String): Observable<Boolean>
    fun fetchChatInfo(id: String): Observable<FunctionList>
    /**
     * Takes two Booleans, an id, page, pageSize, an ApprovalFilter and an infoId; the two Booleans
     * sit side by side, so swapping them still compiles.
     */
    fun fetchChatHistory(itemState: Boolean, deleteFlag: Boolean, id: String, page: Int, pageSize: Int, saveData: ApprovalFilter, infoId: String): Observable<ApprovePostsList>
    fun isMemberOf(roomId: String, userId: String): Observable<Boolean>
    fun joinChatRoom(roomId: String, fileCode: String): Observable<EmptyResult>
    fun sendChatRequest(request: ChatRequestBody): Observable<EmptyResult>
    fun fetchChatStatus(id: String): Observable<StaffUserList>
    fun fetchChatSettings(): Observable<UserListRequest>
    fun createChatRoom(request: ApprovalRequest): Observable<ApprovalInfo>
    fun fetchChatConfig(): Observable<ApprovalSettings>
    /**
     * Takes an ArrayList of String ids and emits an ArrayList of OfficeRecord values.
     */
    fun fetchUsersByIds(ids: ArrayList<String>): Observable<ArrayList<OfficeRecord>>
}
