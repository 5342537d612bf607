package app.group

import app.remote.api.TagApi
import w7.q_2

class GroupMemberIdsUseCase {
    lateinit var repos: TagApi

    /**
     * Both lookups wait for the connection check, with no delay.
     */
    fun getMemberIds(groupId: String): q_2<List<String>> {
        return repos
            .detectConnection()
            .flatMap {
                repos.getTagIds(groupId)
            }
    }

    fun getApprovedMemberIds(groupId: String): q_2<List<String>> {
        return repos
            .detectConnection()
            .flatMap {
                repos.getTagNames(groupId)
            }
    }
}
