/*
 * Waits for detectConnection to emit, then sends the group message info for officeUserId and
 * activityId and emits that call's results.
 */
package app.group

import app.model.EmptyResult
import app.remote.api.GroupMessageInfoApi
import io.reactivex.Observable

class PutIdActivityUseCase {

    lateinit var repos: GroupMessageInfoApi

    /**
     * Sends the group message info of [activityId] for [officeUserId].
     */
    fun observeActivity(officeUserId: String, activityId: String): Observable<EmptyResult> {
        return repos.detectConnection()
                .flatMap { repos.sendGroupMessageInfo(officeUserId, activityId) }
    }
}
