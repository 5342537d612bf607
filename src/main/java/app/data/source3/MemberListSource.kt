/*
 * Supplies the member list as an Observable that emits lists of StaffNode.
 */
package app.data.source3

import app.calendar.model.StaffNode
import io.reactivex.Observable

interface MemberListSource {

    fun fetchMemberList(): Observable<List<StaffNode>>

}
