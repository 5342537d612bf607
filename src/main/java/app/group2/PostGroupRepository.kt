/*
 * Maps each SettingsApi call onto one GroupOutsideApi endpoint and converts the retrofit Response
 * with a companion lambda. Fetching calls cast the body to the expected model, so a null body
 * fails the stream. The update and delete calls discard the body and emit EmptyResult. The
 * injected api must be set before any call.
 */
package app.group2

import api.group.GroupOutsideApi
import app.article.CreateOutsideGroupResponseEntity
import app.article.Group2
import app.article.GroupDetail
import app.article.GroupWithMembers
import app.remote.api.SettingsApi
import app.search2.MemberList
import retrofit2.Response
import result.EmptyResult
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PostGroupRepository : SettingsApi {

    @Inject
    lateinit var api: GroupOutsideApi

    override fun getSetting(): Observable<MemberList> {
        return api.prepareCreateGroupOutside().map(extractPostList)
    }

    override fun getSettingDetail(id: String): Observable<GroupWithMembers> {
        return api.prepareEditGroupOutside(id).map(extractPostItem)
    }

    override fun updateSetting(postGroup: GroupDetail): Observable<CreateOutsideGroupResponseEntity> {
        return api.createGroupOutside(postGroup).map(extractPostGroup)
    }

    override fun saveSetting(postGroupEntity: Group2): Observable<EmptyResult> {
        // Success of the update endpoint emits EmptyResult regardless of what the body holds.
        return api.updateGroupOutside(postGroupEntity).map(mapCreateResponse)
    }

    override fun deleteSetting(id: String): Observable<EmptyResult> {
        return api.deleteGroupOutside(id).map(mapDeleteResponse)
    }

    companion object {
        // Response mapping functions
        private val extractPostList: (Response<*>) -> MemberList =
            { it.body() as MemberList }
        private val extractPostItem: (Response<*>) -> GroupWithMembers =
            { it.body() as GroupWithMembers }
        private val extractPostGroup: (Response<*>) -> CreateOutsideGroupResponseEntity =
            { it.body() as CreateOutsideGroupResponseEntity }
        private val mapCreateResponse: (Response<*>) -> EmptyResult =
            { EmptyResult() }
        private val mapDeleteResponse: (Response<*>) -> EmptyResult =
            { EmptyResult() }
    }
}
