/*
 * Wraps the group info and profile APIs for one office user: membership lookup, notification and
 * schedule lists, and toggling a group flag. Calls on the group API run only after its connection
 * check emits.
 */
package app.group

import app.community.ChangePayload
import app.community.GroupPost
import app.community.OutsideMessageEnvelope
import app.remote.api.GroupInfoApi
import app.remote.api.ProfileDetailApi
import io.reactivex.Observable
import javax.inject.Inject

class GroupArticleInteractor {
    @Inject
    lateinit var groupArticleRepos: GroupInfoApi

    @Inject
    lateinit var listenScheduleRepos: ProfileDetailApi

    fun observeGroupState(officeUserId: String, groupId: String)
        = groupArticleRepos.detectConnection(0).flatMap { groupArticleRepos.isGroupInfoMember(officeUserId, groupId) }

    fun listNotifications(officeUserId: String): Observable<ChangePayload<OutsideMessageEnvelope>>
        = listenScheduleRepos.getProfileList(officeUserId)

    fun listSchedules(officeUserId: String, type: String): Observable<GroupPost>
        = listenScheduleRepos.getProfileDetail(officeUserId, type)

    /**
     * Reports success as true whatever the API emits, and turns any error, including a failed
     * connection check, into false instead of an error signal.
     */
    fun setGroupArticleEnabled(officeUserId: String, groupId: String, isEnabled: Boolean): Observable<Boolean>
        = groupArticleRepos.detectConnection(0)
        .flatMap { groupArticleRepos.setGroupInfoFlag(officeUserId, groupId, isEnabled) }
        .map { true }.onErrorReturn { false }
}
