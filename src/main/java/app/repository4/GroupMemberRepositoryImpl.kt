/*
 * Keeps group members by group id in the local dao for saving, reading and deleting, while
 * fetchHistory asks the remote api and emits the response body cast to a list of
 * app.meeting4.GroupMember.
 */
package app.repository4

import api.group.GroupMemberApi
import app.comment.GroupMember
import app.remote.FavoriteApi
import app.repository.GroupMemberRepository as GroupRepository2
import io.reactivex.Observable

class GroupMemberRepositoryImpl : FavoriteApi {
    lateinit var dao: GroupRepository2
    lateinit var api: GroupMemberApi

    override fun saveFavorites(listRlmMemberEntity: List<GroupMember>) {
        dao.saveGroupMembers(listRlmMemberEntity)
    }

    override fun fetchFavorites(groupId: String): Observable<List<GroupMember>> {
        // The dao read runs on subscription.
        return Observable.fromCallable { dao.findAllByGroupId(groupId) }
    }

    override fun deleteFavorite(groupId: String) {
        dao.deleteByGroupId(groupId)
    }

    override fun fetchHistory(groupId: String): Observable<List<app.meeting4.GroupMember>> {
        // A null body makes map error, since RxJava 2 rejects null items.
        return api.getGroupMembers(groupId).map { it.body() as List<app.meeting4.GroupMember>? }
    }
}
