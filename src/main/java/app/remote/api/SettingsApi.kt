package app.remote.api

import app.article.CreateOutsideGroupResponseEntity
import app.article.Group2
import app.article.GroupDetail
import app.article.GroupWithMembers
import io.reactivex.Observable as Observable2
import app.result.EmptyResult
import app.search2.MemberList

/**
 * 設定API
 */
interface SettingsApi {
    fun deleteSetting(groupId: String): Observable2<EmptyResult>
    fun getSetting(): Observable2<MemberList>
    fun getSettingDetail(id: String): Observable2<GroupWithMembers>
    fun updateSetting(detail: GroupDetail): Observable2<CreateOutsideGroupResponseEntity>
    fun saveSetting(data: Group2): Observable2<EmptyResult>
}
