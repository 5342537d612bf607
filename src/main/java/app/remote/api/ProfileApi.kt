/*
 * Declares profile calls that read, create and update group-related entities, each returned as an
 * Observable.
 */
package app.remote.api

import app.article.CreateInsideGroupResponseEntity
import app.article.DeptGroup
import app.article.GroupInfo
import app.article.GroupWithMembers
import app.article.MembersRequest
import io.reactivex.Observable
import app.result.EmptyResult

/**
 * プロフィールAPI
 */
interface ProfileApi {
    fun updateProfile(groupId: String): Observable<EmptyResult>
    fun getProfile(): Observable<MembersRequest>
    /**
     * userId is a Boolean here, so callers pass a true or false flag alongside groupId, not an id
     * string.
     */
    fun getProfileSetting(groupId: String, userId: Boolean): Observable<GroupWithMembers>
    fun updateProfileSetting(data: DeptGroup): Observable<EmptyResult>
    fun createProfile(groupId: GroupInfo): Observable<CreateInsideGroupResponseEntity>
}
