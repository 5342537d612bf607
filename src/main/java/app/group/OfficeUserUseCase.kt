/*
 * Raises a user's group status level: detectConnection runs first, then updateGroupStatusLevel
 * once per emission, ignoring the check's value; repos must be set first.
 */
package app.group

import app.remote.api.GroupStatusApi
import app.response.EmptyResult
import io.reactivex.Observable

class OfficeUserUseCase {
    lateinit var repos: GroupStatusApi
    fun getUserArticle(
        groupId: String,
        officeUserId: String,
        updateAmount: Int
    ): Observable<EmptyResult> {
        return repos.detectConnection()
            .flatMap { repos.updateGroupStatusLevel(officeUserId, groupId, updateAmount) }
    }

}
