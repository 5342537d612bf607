/*
 * Declares group status calls: one read that emits MemberSettings and three writes that emit
 * EmptyResult. Each write is keyed by an id and a second string and carries a Boolean or Int
 * value.
 */
package app.remote.api

import app.community.MemberSettings
import app.core.service.ConnectivityService
import io.reactivex.Observable
import app.result.EmptyResult

/**
 * グループステータスAPI
 */
interface GroupStatusApi : ConnectivityService {
    fun getGroupStatus(id: String, userList: String): Observable<MemberSettings>
    fun updateGroupStatus(groupId: String, userId: String, isActive: Boolean): Observable<EmptyResult>
    fun setGroupStatusPinned(id: String, str: String, state: Boolean): Observable<EmptyResult>
    fun updateGroupStatusLevel(id: String, str: String, level: Int): Observable<EmptyResult>
}
