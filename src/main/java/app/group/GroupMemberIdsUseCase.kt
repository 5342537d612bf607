/*
 * Offers two group lookups, each waiting for detectConnection to emit before it queries the tag
 * API: one reads tag ids, the other reads tag names.
 */
package app.group

import app.remote.api.TagApi
import io.reactivex.Observable

class GroupMemberIdsUseCase {
    lateinit var repos: TagApi

    fun getMemberIds(groupId: String): Observable<List<String>> {
        return repos
            .detectConnection()
            .flatMap {
                repos.getTagIds(groupId)
            }
    }

    fun getApprovedMemberIds(groupId: String): Observable<List<String>> {
        return repos
            .detectConnection()
            .flatMap {
                repos.getTagNames(groupId)
            }
    }
}
