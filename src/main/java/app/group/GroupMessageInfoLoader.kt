package app.group

import app.remote.api.GroupMessageInfoApi
import app.result.EmptyResult
import io.reactivex.rxjava3.core.Observable

class GroupMessageInfoLoader {
    lateinit var repos: GroupMessageInfoApi

    /**
     * The clear call is only made after awaitConnection emits.
     */
    fun loadGroupMessageInfo(officeUserId: String, groupMessageInfoId: String): Observable<EmptyResult> {
        return repos.detectConnection()
            .flatMap { repos.clearGroupMessageInfo(officeUserId, groupMessageInfoId) }
    }
}
