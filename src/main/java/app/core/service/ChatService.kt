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
import w7.q_2

/**
 * Chat operations also inherit detectConnection, which callers can run before a request.
 */
interface ChatService : ConnectivityService {
    fun isMessageRead(id: String): q_2<Boolean>
    fun fetchChatInfo(id: String): q_2<FunctionList>
    /**
     * The two flags, paging values, filter and infoId are all forwarded as one history query.
     */
    fun fetchChatHistory(itemState: Boolean, deleteFlag: Boolean, id: String, page: Int, pageSize: Int, saveData: ApprovalFilter, infoId: String): q_2<ApprovePostsList>
    fun isMemberOf(roomId: String, userId: String): q_2<Boolean>
    fun joinChatRoom(roomId: String, fileCode: String): q_2<EmptyResult>
    fun sendChatRequest(request: ChatRequestBody): q_2<EmptyResult>
    fun fetchChatStatus(id: String): q_2<StaffUserList>
    fun fetchChatSettings(): q_2<UserListRequest>
    fun createChatRoom(request: ApprovalRequest): q_2<ApprovalInfo>
    fun fetchChatConfig(): q_2<ApprovalSettings>
    /**
     * Takes a mutable list of identifiers and returns a matching mutable list of records.
     */
    fun fetchUsersByIds(ids: ArrayList<String>): q_2<ArrayList<OfficeRecord>>
}
