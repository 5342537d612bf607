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
    fun deleteDeptGroup(groupId: String): Observable2<EmptyResult>
    fun getGroupDetailUserList(): Observable2<MemberList>
    fun getGroupDetailUser(id: String): Observable2<GroupWithMembers>
    fun postGroupDetailUser(detail: GroupDetail): Observable2<CreateOutsideGroupResponseEntity>
    fun addOrEditDeptGroup(data: Group2): Observable2<EmptyResult>
}
