/*
 * Waits for detectConnection with the given timeout, ignoring the value it emits. Then it fetches
 * upload URLs for the group and rewraps the result as an Int paired with a pair of strings.
 */
package app.chat.attachment

import app.core.service.AttachmentService
import io.reactivex.Observable

class GroupLookup {

    lateinit var repos: AttachmentService

    fun fetchGroupInfo(groupId: String, timeoutInMillis: Long): Observable<Pair<Int, Pair<String, String>>> {
        return repos.detectConnection(delayMs = timeoutInMillis)
            .flatMap { repos.getUploadUrls(groupId) }
            .map { (positive, payload) -> Pair(positive, Pair(payload.first, payload.second)) }
    }
}
