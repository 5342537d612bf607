/*
 * Loads department lists from two department APIs. The published-departments call also replaces
 * the local record store with its first department, converted through StaffNode.fromEntity. The
 * other two calls pass the response body through cast to a list.
 */
package app.repository2

import api2.DepartmentApi
import api.department.DepartmentApi as AttendanceApi
import app.calendar.model.StaffNode
import app.core.service.ListFetchService
import app.meeting4.OrgTreeNode
import app.repository.RecordRepository
import javax.inject.Inject
import io.reactivex.Observable

class ShiftRepository:ListFetchService {
        @Inject
        lateinit var api: DepartmentApi
        @Inject
        lateinit var shiftDepartmentDao: RecordRepository

        @Inject
        lateinit var attendanceApi: AttendanceApi

    override fun fetchLatestItems(): Observable<ArrayList<OrgTreeNode>> {
        return api.getPublishedDepartments().map {
            val body = it.body() as ArrayList<OrgTreeNode>?
            // Keep only the first department in the local store
            body?.takeIf {
                it.isNotEmpty()
            }?.let {
                // Deleting before saving replaces whatever was stored with this single record; a
                // null or empty body leaves the store untouched.
                shiftDepartmentDao.deleteAll()
                shiftDepartmentDao.save(StaffNode.fromEntity(it.get(0)))
            }
            // Here a null body becomes an empty list.
            body ?: ArrayList()
        }
    }

    override fun fetchPopularItems(): Observable<ArrayList<OrgTreeNode>> {
        return  attendanceApi.getDepartmentSettings().map { it.body() as ArrayList<OrgTreeNode>? }

    }

    override fun fetchFavoriteItems(): Observable<ArrayList<OrgTreeNode>> {
        return api.getDepartmentList().map { it.body() as ArrayList<OrgTreeNode>? }
    }

}
