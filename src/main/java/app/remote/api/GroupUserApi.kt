package app.remote.api

import app.comment.GroupUserRecord
import app.community.ArticleThread
import app.community.ChangePayload
import app.community.MedicalGroup
import app.core.service.ConnectivityService
import io.reactivex.Observable as Observable2
import app.result.EmptyResult
import io.realm.RealmList as x0_2

/**
 * グループユーザーAPI
 */
interface GroupUserApi : ConnectivityService {
    /**
     * Takes the user ids as a Realm collection, so it is meant to be called on Realm-managed data.
     */
    fun saveGroupUserIds(id: String, userId: x0_2<String>)
    /**
     * The id is the office user whose group ids are read.
     */
    fun getGroupUserIds(id: String): Observable2<List<String>>
    fun saveGroupUserLocal(userId: GroupUserRecord)
    fun getGroupUser(groupId: String, userId: String): Observable2<ArticleThread>
    fun getGroupUsers(groupId: String): Observable2<List<ArticleThread>>
    fun getAllGroupUsers(): Observable2<List<GroupUserRecord>>
    fun getGroupUserRecord(id: String): Observable2<GroupUserRecord>
    fun getGroupUserStatus(id: String): Observable2<MedicalGroup>
    fun saveGroupUsersLocal(data: List<GroupUserRecord>)
    fun removeGroupUser(id: String, type: String, key: String): Observable2<EmptyResult>
    /**
     * With no id given, all local group users are removed instead of a single one.
     */
    fun deleteGroupUserLocal(id: String? = null)
    fun updateGroupUser(id: String, userId: String)
    /**
     * Returns directly, not as an observable, so it blocks for as long as the lookup takes.
     */
    fun getGroupUserMap(): Map<String, List<String>>
    fun getGroupUserCount(id: String): Observable2<Int>
    fun getGroupUserPage(id: String, page: Int): Observable2<ChangePayload<ArticleThread>>
}
