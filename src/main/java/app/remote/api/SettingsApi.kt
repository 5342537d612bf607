/*
 * Declares settings calls that read a member list and a detail entity and delete, update or save
 * group data. updateSetting emits a CreateOutsideGroupResponseEntity instead of an EmptyResult.
 */
package app.remote.api

import app.article.CreateOutsideGroupResponseEntity
import app.article.Group2
import app.article.GroupDetail
import app.article.GroupWithMembers
import io.reactivex.Observable
import app.result.EmptyResult
import app.search2.MemberList

/**
 * 設定API
 */
interface SettingsApi {
    fun deleteSetting(groupId: String): Observable<EmptyResult>
    fun getSetting(): Observable<MemberList>
    fun getSettingDetail(id: String): Observable<GroupWithMembers>
    fun updateSetting(detail: GroupDetail): Observable<CreateOutsideGroupResponseEntity>
    fun saveSetting(data: Group2): Observable<EmptyResult>
}
