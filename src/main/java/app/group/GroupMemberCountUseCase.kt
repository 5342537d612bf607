package app.group

import app.remote.api.TagApi
import w7.q_2

class GroupMemberCountUseCase {
    lateinit var groupMemberRepos: TagApi
    
    /**
     * Finds the number of members in a group.
     * @param groupId The group's unique ID.
     */
    fun getTotalGroupMembers(groupId: String): q_2<Int?> =
        groupMemberRepos.getTagInfo(groupId)
                .map { it.totalGroupMember }
}
