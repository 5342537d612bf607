/*
 * Builds a PostLeaveMemberRequest from the group id, passes it to addGroupInfo, and returns that
 * EmptyResult stream unchanged.
 */
package app.group

import app.article.PostLeaveMemberRequest
import app.remote.api.GroupInfoApi
import app.remote.api.GroupUserApi
import result.EmptyResult
import io.reactivex.Observable

class GroupStatusUseCase {
    lateinit var repos: GroupInfoApi
    lateinit var statusRepos: GroupUserApi

    fun getGroupStatus(groupId: String): Observable<EmptyResult> {
        return repos.addGroupInfo(PostLeaveMemberRequest(groupId))
    }
}
