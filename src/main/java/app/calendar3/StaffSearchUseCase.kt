/*
 * Passes the department, search text, page and page size unchanged to
 * PagedListService.fetchPagedList and maps each UserStatusSettings it returns to a new Staff;
 * repos must be set before searchStaff.
 */
package app.calendar3

import app.core.service.PagedListService
import app.meeting4.UserStatusSettings
import jp.syvemex.app.domain.model.Staff
import jp.syvemex.app.domain.model.User
import io.reactivex.Observable

class StaffSearchUseCase {

    lateinit var repos: PagedListService

    fun searchStaff(departmentId: String, textSearch: String, page: Int, pageSize: Int): Observable<List<Staff>> {
        return repos.fetchPagedList(departmentId, textSearch, page, pageSize)
                .map { it.toStaffList() }
    }

    private fun List<UserStatusSettings>.toStaffList(): List<Staff> {
        return map {
            val staff = Staff()
            // The result of the call is discarded; the list holds the Staff that was passed in.
            User.CREATOR.convertFromEntity(it, staff)
            staff
        }
    }

}
