package app.data.source

import app.meeting4.UserData
import app.model3.OfficeGroups
import io.reactivex.Observable

/**
 * Account groups and a department's user list, returned through Observable.
 */
interface GroupSource {
    fun fetchAccount(): Observable<OfficeGroups>

    fun fetchGroupList(departmentNo: String): Observable<ArrayList<UserData>>
}
