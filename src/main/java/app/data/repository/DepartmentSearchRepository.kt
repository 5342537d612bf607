/*
 * Supplies paged staff search results for a department by forwarding the query to ShareStaffApi.
 */
package app.data.repository

import app.calendar.api.ShareStaffApi
import app.core.service.PagedListService
import app.meeting4.UserStatusSettings
import io.reactivex.Observable
import javax.inject.Inject

class DepartmentSearchRepository : PagedListService {

    @Inject
    lateinit var api: ShareStaffApi

    override fun fetchPagedList(
        departmentId: String,
        textSearch: String,
        page: Int,
        size: Int
    ): Observable<List<UserStatusSettings>> {
        // The third argument is fixed at 0. A null body makes !! throw, and map delivers that as
        // an error on the stream.
        return api.searchShareStaff(departmentId, textSearch, 0, page, size)
            .map { response -> response.body()!! }
    }

    companion object

}
