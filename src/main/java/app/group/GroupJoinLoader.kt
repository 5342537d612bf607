package app.group

import app.model.EmptyResult
import app.remote.FavoriteApi
import app.remote.api.AttachmentApi
import app.remote.api.ScheduleApi
import w7.q_2

class GroupJoinLoader {
    lateinit var attachmentRepos: AttachmentApi
    lateinit var failedPostGroupRepos: ScheduleApi
    lateinit var joinMemberRepos: FavoriteApi

    fun joinGroup(groupId: String): q_2<EmptyResult> {
        // All three removals must finish; only the first result is passed on, the other two are
        // discarded.
        return q_2.zip(
                attachmentRepos.saveAttachment(groupId),
                failedPostGroupRepos.cancelSchedule(groupId),
                q_2.fromCallable {
                    // Runs lazily inside fromCallable, so the favorite is deleted only when the combined
                    // stream runs.
                    joinMemberRepos.deleteFavorite(groupId)
                    EmptyResult()
                }
        )
        { t1, _, _ -> t1 }
    }

}
