package app.data.source

import app.meeting4.DepartmentUsersResponse
import app.model3.RoomMembers
import io.reactivex.Observable

/**
 * Settings and group-member lookups, each returned through Observable.
 */
interface SettingsSource {
    fun fetchSettings(): Observable<RoomMembers>

    fun fetchGroupMembers(
        departmentCode: String,
        targetDate: String
    ): Observable<DepartmentUsersResponse>
}
