package app.remote

import app.comment.GroupMember
import io.reactivex.Observable

/**
 * The members of a group: kept locally and fetched from the server (GroupMemberRepositoryImpl).
 * Written from its implementation.
 */
interface FavoriteApi {
    fun saveFavorites(listRlmMemberEntity: List<GroupMember>)
    fun fetchFavorites(groupId: String): Observable<List<GroupMember>>
    fun deleteFavorite(groupId: String)
    fun fetchHistory(groupId: String): Observable<List<app.meeting4.GroupMember>>
}
