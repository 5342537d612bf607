package app.data.source3

import app.calendar.model.StaffNode
import rx.Observable2

/**
 * Source of the staff member list.
 */
interface MemberListSource {

    /**
     * Emits the whole list at once.
     */
    fun fetchMemberList(): Observable2<List<StaffNode>>

}
