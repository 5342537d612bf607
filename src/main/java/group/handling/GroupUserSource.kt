/*
 * Builds a PostJoinHandlingGroupRequest from the group id and office-user id, and returns the
 * Observable from the injected GroupInfoApi's sendGroupInfo unchanged.
 */
package group.handling

import app.article.PostJoinHandlingGroupRequest
import app.remote.api.GroupInfoApi
import result.EmptyResult
import io.reactivex.Observable
import javax.inject.Inject

class GroupUserSource @Inject constructor() {
    /**
     * Field-injected and lateinit, so it must be set before fetchOfficeUser runs, or reading it
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var repos: GroupInfoApi

    fun fetchOfficeUser(groupId: String, officeUserId: String): Observable<EmptyResult> {
        val request = PostJoinHandlingGroupRequest(groupId, officeUserId)
        return repos.sendGroupInfo(request)
    }
}
