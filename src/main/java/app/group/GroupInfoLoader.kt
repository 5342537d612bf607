package app.group

import app.remote.api.GroupStatusApi
import app.result.EmptyResult
import io.reactivex.Observable
import javax.inject.Inject

class GroupInfoLoader {
    @Inject
    lateinit var repos: GroupStatusApi

    fun loadGroupInfo(groupId: String, officeUserId: String,  pinned: Boolean): Observable<EmptyResult> {
        return repos.detectConnection()
                .flatMap {
                    repos.setGroupStatusPinned(officeUserId, groupId, pinned)
                }
    }
}
