package app.data.source

import app.meeting4.DepartmentUsersResponse
import app.model3.RoomMembers
import w7.q_2

/**
 * Settings and group-member lookups, each returned through q_2.
 */
interface SettingsSource {
    fun fetchSettings(): q_2<RoomMembers>

    fun fetchGroupMembers(
        departmentCode: String,
        targetDate: String
    ): q_2<DepartmentUsersResponse>
}
