/*
 * Sets an office user's pinned flag for a group through the group status API, sending the request
 * only after the connection check emits.
 */
package app.group

import app.remote.api.GroupStatusApi
import app.result.EmptyResult
import io.reactivex.Observable

class GroupInfoLoader {
    lateinit var repos: GroupStatusApi

    fun loadGroupInfo(groupId: String, officeUserId: String,  pinned: Boolean): Observable<EmptyResult> {
        return repos.detectConnection()
                .flatMap {
                    repos.setGroupStatusPinned(officeUserId, groupId, pinned)
                }
    }
}
