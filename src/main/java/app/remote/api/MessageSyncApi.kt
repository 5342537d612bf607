/*
 * Declares two sync calls: one reads a GroupPostDraft and the other passes one, both keyed by a
 * group id and a user id.
 */
package app.remote.api

import app.article.GroupPostDraft
import io.reactivex.Observable
import app.result.EmptyResult

/**
 * メッセージ同期API
 */
interface MessageSyncApi {
    fun getSyncStatus(groupId: String, userId: String, type: String): Observable<GroupPostDraft>
    fun postSync(groupId: String, userId: String, messageId: String, type: GroupPostDraft): Observable<EmptyResult>
}
