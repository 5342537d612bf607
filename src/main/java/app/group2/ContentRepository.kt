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
import w7.q_2

class ContentRepository : ProfileApi {

    lateinit var api: GroupInsideApi

    override fun updateProfile(id: String): q_2<EmptyResult> {
        // The response content is discarded; success is reported as an EmptyResult.
        return api.deleteGroup(id).map { EmptyResult() }
    }

    override fun getProfile(): q_2<MembersRequest> {
        return api.prepareCreateGroupInside().mapBody()
    }

    override fun getProfileSetting(id: String, type: Boolean): q_2<GroupWithMembers> {
        return api.prepareEditGroupInside(id, type).mapBody()
    }

    override fun updateProfileSetting(postGroup: DeptGroup): q_2<EmptyResult> {
        return api.updateGroupInside(postGroup).map { EmptyResult() }
    }

    override fun createProfile(postGroupEntity: GroupInfo): q_2<CreateInsideGroupResponseEntity> {
        return api.createGroupInside(postGroupEntity).mapBody()
    }
}

/**
 * body() is null for non-2xx responses, so a failed HTTP call yields a null element here.
 */
private fun <T> q_2<Response<T>>.mapBody(): q_2<T>{
    return map { it.body() }
}
