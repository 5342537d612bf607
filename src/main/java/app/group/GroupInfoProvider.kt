package app.group

import app.model.EmptyResult
import app.remote.api.ProfileApi
import w7.q_2

class GroupInfoProvider {

    lateinit var repos: ProfileApi

    /**
     * The group id is passed straight to updateProfile, and the result from that call is returned
     * unchanged.
     */
    fun getGroupInfos(groupId: String): q_2<EmptyResult> {
        val v = repos.updateProfile(groupId)
        return v
    }
}
