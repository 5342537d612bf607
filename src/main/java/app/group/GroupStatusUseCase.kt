package app.group

import app.article.PostLeaveMemberRequest
import app.remote.api.GroupInfoApi
import app.remote.api.GroupUserApi
import result.EmptyResult
import w7.q_2

class GroupStatusUseCase {
    lateinit var repos: GroupInfoApi
    lateinit var statusRepos: GroupUserApi

    /**
     * Sends a leave-member request through addGroupInfo; nothing is read back.
     */
    fun getGroupStatus(groupId: String): q_2<EmptyResult> {
        return repos.addGroupInfo(PostLeaveMemberRequest(groupId))
    }
}
