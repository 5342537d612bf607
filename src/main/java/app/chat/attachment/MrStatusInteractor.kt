/*
 * Calls fetchMessagesPage, discards each response and emits Pair(true, formatVersion) instead.
 * Errors pass through unchanged.
 */
package app.chat.attachment

import app.remote.ReviewApi
import javax.inject.Inject
import io.reactivex.Observable

class MrStatusInteractor {
    @Inject
    lateinit var repos: ReviewApi

    fun getMrStatus(mrId: String, mrOfficeId: String, formatVersion: Boolean): Observable<Pair<Boolean, Boolean>> {
        return repos.fetchMessagesPage(mrId, mrOfficeId, formatVersion)
                .map { Pair(true, formatVersion) }
    }
}
