package app.remote.api

import app.article.CreateInsideGroupResponseEntity
import app.article.DeptGroup
import app.article.GroupInfo
import app.article.GroupWithMembers
import app.article.MembersRequest
import io.reactivex.Observable as Observable2
import app.result.EmptyResult

/**
 * プロフィールAPI
 */
interface ProfileApi {
    fun updateProfile(groupId: String): Observable2<EmptyResult>
    fun getProfile(): Observable2<MembersRequest>
    /**
     * userId is a Boolean flag here, not an identifier, despite its name.
     */
    fun getProfileSetting(groupId: String, userId: Boolean): Observable2<GroupWithMembers>
    fun updateProfileSetting(data: DeptGroup): Observable2<EmptyResult>
    /**
     * Takes a whole GroupInfo, not a plain id, even though the parameter is named groupId.
     */
    fun createProfile(groupId: GroupInfo): Observable2<CreateInsideGroupResponseEntity>
}
