package app.core.service

import app.community.CommentBadge
import app.community.NotificationBadge
import app.model.realm.RoomState
import app.model.realm.RoomSummary
import jp.syvemex.app.domain.model.chat.request.PostApprovalStatus
import app.result.EmptyResult
import w7.q_2

/**
 * Group operations inherit detectConnection; fetchGroup and fetchGroupMembers return the same
 * type.
 */
interface GroupService : ConnectivityService {
    fun fetchTags(): q_2<ArrayList<String>>
    fun fetchGroup(id: String): q_2<NotificationBadge>
    fun fetchGroupInfo(id: String): q_2<RoomSummary>
    /**
     * leaveGroup and isMember take no group id.
     */
    fun leaveGroup(): q_2<EmptyResult>
    fun setNotificationEnabled(enabled: Boolean): q_2<EmptyResult>
    fun fetchGroupName(id: String): q_2<String>
    fun fetchMemberList(id: String): q_2<PostApprovalStatus>
    fun isMember(): q_2<Boolean>
    fun fetchGroupMembers(id: String): q_2<NotificationBadge>
    fun fetchGroupMedia(id: String): q_2<CommentBadge>
    fun fetchGroupSettings(id: String): q_2<RoomState>
}
