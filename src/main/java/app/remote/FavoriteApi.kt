package app.remote

import app.comment.GroupMember
import w7.q_2

/**
 * The members of a group: kept locally and fetched from the server (GroupMemberRepositoryImpl).
 * Written from its implementation.
 */
interface FavoriteApi {
    fun saveFavorites(listRlmMemberEntity: List<GroupMember>)
    fun fetchFavorites(groupId: String): q_2<List<GroupMember>>
    fun deleteFavorite(groupId: String)
    fun fetchHistory(groupId: String): q_2<List<app.meeting4.GroupMember>>
}
