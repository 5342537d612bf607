/*
 * Declares group user calls that mix remote reads returned as Observables with local writes that
 * return nothing, such as saving GroupUserRecord data or a RealmList of ids. getGroupUserMap
 * returns its Map directly rather than through a stream, so the caller gets the value within the
 * call itself.
 */
package app.remote.api

import app.comment.GroupUserRecord
import app.community.ArticleThread
import app.community.ChangePayload
import app.community.MedicalGroup
import app.core.service.ConnectivityService
import io.reactivex.Observable
import app.result.EmptyResult
import io.realm.RealmList

/**
 * グループユーザーAPI
 */
interface GroupUserApi : ConnectivityService {
    /**
     * Takes a Realm RealmList rather than a plain List, so callers must build it with Realm's list
     * type.
     */
    fun saveGroupUserIds(id: String, userId: RealmList<String>)
    /**
     * The id is the office user whose group ids are read.
     */
    fun getGroupUserIds(id: String): Observable<List<String>>
    fun saveGroupUserLocal(userId: GroupUserRecord)
    fun getGroupUser(groupId: String, userId: String): Observable<ArticleThread>
    fun getGroupUsers(groupId: String): Observable<List<ArticleThread>>
    fun getAllGroupUsers(): Observable<List<GroupUserRecord>>
    fun getGroupUserRecord(id: String): Observable<GroupUserRecord>
    fun getGroupUserStatus(id: String): Observable<MedicalGroup>
    fun saveGroupUsersLocal(data: List<GroupUserRecord>)
    fun removeGroupUser(id: String, type: String, key: String): Observable<EmptyResult>
    fun deleteGroupUserLocal(id: String? = null)
    fun updateGroupUser(id: String, userId: String)
    fun getGroupUserMap(): Map<String, List<String>>
    fun getGroupUserCount(id: String): Observable<Int>
    fun getGroupUserPage(id: String, page: Int): Observable<ChangePayload<ArticleThread>>
}
