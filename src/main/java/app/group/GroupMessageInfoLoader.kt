/*
 * Updates a group message info entry for an office user through its API, sending the update only
 * after the connection check emits.
 */
package app.group

import app.remote.api.GroupMessageInfoApi
import app.result.EmptyResult
import io.reactivex.Observable

class GroupMessageInfoLoader {
    lateinit var repos: GroupMessageInfoApi

    fun loadGroupMessageInfo(officeUserId: String, groupMessageInfoId: String): Observable<EmptyResult> {
        return repos.detectConnection()
            .flatMap { repos.updateGroupMessageInfo(officeUserId, groupMessageInfoId) }
    }
}
