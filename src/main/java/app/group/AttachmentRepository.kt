/*
 * Wraps GroupInfoApi calls so that each request is sent only after detectConnection(0) emits,
 * chained through flatMap. It also keeps an in-memory record of confirmed content ids, which the
 * requests never read or change; only markConfirmed and unmarkConfirmed update it.
 */
package app.group

import app.message.ConfirmStatePackage
import app.model.EmptyResult
import app.remote.api.GroupInfoApi
import io.reactivex.Observable

class AttachmentRepository {

    lateinit var repos: GroupInfoApi

    /**
     * Only whether a key is present matters, and stored values are always true, so isConfirmed is
     * a key check.
     */
    private val confirmedContentIds = mutableMapOf<String, Boolean>()

    /**
     * Get content data.
     */
    fun getContent(contentId: String): Observable<EmptyResult> {
        return repos.detectConnection(0)
                .flatMap { repos.rejectGroupInfo(contentId) }
                .map { it }
    }

    /**
     * Confirm the content of [dataRequests]. An error gives an unsuccessful result.
     */
    fun confirmContent(dataRequests: ArrayList<ConfirmStatePackage>): Observable<ResultConfirmContent> {
        // An empty list skips both the connection check and the send, and reports success at once.
        if (dataRequests.isEmpty()) {
            return Observable.just(ResultConfirmContent(true, dataRequests))
        }

        // An error from either the connection check or the send becomes a result with isSuccess
        // false that carries the same list, so subscribers get no onError from this chain.
        return repos.detectConnection(0)
                .flatMap { repos.sendGroupInfos(dataRequests) }
                .map { ResultConfirmContent(true, dataRequests) }
                .onErrorReturn { ResultConfirmContent(false, dataRequests) }
    }

    fun isConfirmed(contentId: String): Boolean {
        return confirmedContentIds[contentId] != null
    }

    fun markConfirmed(contentId: String) {
        confirmedContentIds[contentId] = true
    }

    fun unmarkConfirmed(contentId: String) {
        confirmedContentIds.remove(contentId)
    }

    /**
     * Result of confirming content.
     * [ResultConfirmContent.isSuccess] tells whether it succeeded,
     * [ResultConfirmContent.dataRequests] holds the requests that were sent.
     */
    data class ResultConfirmContent(
        val isSuccess: Boolean,
        val dataRequests: ArrayList<ConfirmStatePackage>
    )
}
