/*
 * Implements ProfileApi by passing each call to GroupInsideApi, which must be assigned to api
 * before any method runs; reading it unset throws UninitializedPropertyAccessException. Calls
 * whose responses carry data are unwrapped to the Response body by mapBody. updateProfile and
 * updateProfileSetting discard the response and emit a new EmptyResult instead.
 */
package app.group2

import api.group.GroupInsideApi
import app.article.CreateInsideGroupResponseEntity
import app.article.DeptGroup
import app.article.GroupInfo
import app.article.GroupWithMembers
import app.article.MembersRequest
import app.model.EmptyResult
import app.remote.api.ProfileApi
import retrofit2.Response
import io.reactivex.Observable

class ContentRepository : ProfileApi {

    lateinit var api: GroupInsideApi

    override fun updateProfile(id: String): Observable<EmptyResult> {
        return api.deleteGroup(id).map { EmptyResult() }
    }

    override fun getProfile(): Observable<MembersRequest> {
        return api.prepareCreateGroupInside().mapBody()
    }

    override fun getProfileSetting(id: String, type: Boolean): Observable<GroupWithMembers> {
        return api.prepareEditGroupInside(id, type).mapBody()
    }

    override fun updateProfileSetting(postGroup: DeptGroup): Observable<EmptyResult> {
        return api.updateGroupInside(postGroup).map { EmptyResult() }
    }

    override fun createProfile(postGroupEntity: GroupInfo): Observable<CreateInsideGroupResponseEntity> {
        return api.createGroupInside(postGroupEntity).mapBody()
    }
}

/**
 * Passes on only body() of each Response; the status code is not inspected here.
 */
private fun <T> Observable<Response<T>>.mapBody(): Observable<T>{
    return map { it.body() }
}
