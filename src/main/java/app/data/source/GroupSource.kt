package app.data.source

import app.meeting4.UserData
import app.model3.OfficeGroups
import w7.q_2

/**
 * Account groups and a department's user list, returned through q_2.
 */
interface GroupSource {
    fun fetchAccount(): q_2<OfficeGroups>

    fun fetchGroupList(departmentNo: String): q_2<ArrayList<UserData>>
}
