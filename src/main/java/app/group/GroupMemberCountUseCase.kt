package app.group

import app.remote.api.TagApi
import io.reactivex.Observable

class GroupMemberCountUseCase {
    lateinit var groupMemberRepos: TagApi
    
    /**
     * Finds the number of members in a group.
     * @param groupId The group's unique ID.
     */
    fun getTotalGroupMembers(groupId: String): Observable<Int?> =
        groupMemberRepos.getTagInfo(groupId)
                .map { it.totalGroupMember }
}
