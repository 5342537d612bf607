/*
 * Declares group message info calls that combine remote reads and updates, returned as
 * Observables, with methods that return nothing and take GroupItem or IdStringListCache data or
 * ids. Several list reads take a nullable Long, a user id or a filter time, next to an Int.
 * getGroupMessageInfoStatus and getGroupMessageInfoLatest emit ChangePayload wrappers of
 * Notification2.
 */
package app.remote.api

import app.comment.GroupItem
import app.comment.IdStringListCache
import app.community.ChangePayload
import app.community.Notification2
import app.core.service.ConnectivityService
import io.reactivex.Observable
import app.result.EmptyResult

/**
 * グループメッセージ情報API
 */
interface GroupMessageInfoApi : ConnectivityService {
    /**
     * Takes a list of time strings for one group, while updateGroupMessageInfo takes a single time
     * string.
     */
    fun updateGroupMessageInfos(groupId: String, time: ArrayList<String>): Observable<EmptyResult>
    fun getGroupMessageInfo(id: String): Observable<Notification2>
    fun getGroupMessageInfoPage(
        groupId: String,
        userId: Long?,
        updateTime: Int,
        count: Int,
        updateFlag: Boolean
    ): Observable<List<Notification2>>
    fun getGroupMessageInfoList(groupId: String, filterTime: Long?, messageId: Int): Observable<List<Notification2>>
    fun getGroupMessageInfoRecent(filterTime: Long?, count: Int): Observable<List<GroupItem>>
    fun clearGroupMessageInfos()
    fun removeGroupMessageInfo(id: String)
    fun saveGroupMessageInfo(member: IdStringListCache)
    fun saveGroupMessageInfoLocal(data: GroupItem)
    fun updateGroupMessageInfo(groupId: String, time: String): Observable<EmptyResult>
    fun getGroupMessageInfoByUser(groupId: String, messageId: String?, count: Int): Observable<List<Notification2>>
    fun getGroupMessageInfoStatus(result: String): Observable<ChangePayload<Notification2>>
    /**
     * id defaults to null, so the method may be called with no argument.
     */
    fun deleteGroupMessageInfoLocal(id: String? = null)
    fun saveGroupMessageInfosLocal(requirement: List<GroupItem>)
    fun sendGroupMessageInfo(time: String, groupId: String): Observable<EmptyResult>
    fun getGroupMessageInfoLatest(time: String): Observable<ChangePayload<Notification2>>
}
