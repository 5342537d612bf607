/*
 * Runs three remote calls for one group id together and returns a single stream, so all three
 * lateinit repository fields must be set before joinGroup runs.
 */
package app.group

import app.model.EmptyResult
import app.remote.FavoriteApi
import app.remote.api.AttachmentApi
import app.remote.api.ScheduleApi
import io.reactivex.Observable

class GroupJoinLoader {
    lateinit var attachmentRepos: AttachmentApi
    lateinit var failedPostGroupRepos: ScheduleApi
    lateinit var joinMemberRepos: FavoriteApi

    fun joinGroup(groupId: String): Observable<EmptyResult> {
        // zip emits only once every source has emitted, then passes on the saveAttachment result
        // and drops the other two.
        return Observable.zip(
                attachmentRepos.saveAttachment(groupId),
                failedPostGroupRepos.cancelSchedule(groupId),
                Observable.fromCallable {
                    // Runs lazily inside fromCallable, so the favorite is deleted only when the combined
                    // stream runs.
                    joinMemberRepos.deleteFavorite(groupId)
                    EmptyResult()
                }
        )
        { t1, _, _ -> t1 }
    }

}
