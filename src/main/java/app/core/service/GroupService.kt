/*
 * Declares group operations on top of ConnectivityService: most lookups take a String id and emit
 * a badge, summary, state, name or member status type, while leaveGroup, setNotificationEnabled,
 * isMember and fetchTags take no id.
 */
package app.core.service

import app.community.CommentBadge
import app.community.NotificationBadge
import app.model.realm.RoomState
import app.model.realm.RoomSummary
import jp.syvemex.app.domain.model.chat.request.PostApprovalStatus
import app.result.EmptyResult
import io.reactivex.Observable

interface GroupService : ConnectivityService {
    fun fetchTags(): Observable<ArrayList<String>>
    /**
     * fetchGroup and fetchGroupMembers have the same parameter and NotificationBadge result, so
     * calling one in place of the other compiles without error.
     */
    fun fetchGroup(id: String): Observable<NotificationBadge>
    fun fetchGroupInfo(id: String): Observable<RoomSummary>
    fun leaveGroup(): Observable<EmptyResult>
    /**
     * The Boolean is the only input, and completion is reported as EmptyResult.
     */
    fun setNotificationEnabled(enabled: Boolean): Observable<EmptyResult>
    fun fetchGroupName(id: String): Observable<String>
    fun fetchMemberList(id: String): Observable<PostApprovalStatus>
    fun isMember(): Observable<Boolean>
    fun fetchGroupMembers(id: String): Observable<NotificationBadge>
    fun fetchGroupMedia(id: String): Observable<CommentBadge>
    fun fetchGroupSettings(id: String): Observable<RoomState>
}
