/*
 * Serves staff data behind CouponService, using DepartmentDao to save, clear and search a local
 * store page by page, and StaffListApi for remote staff pages. Both read paths return Observables,
 * so callers treat local and remote results the same way.
 */
package app.repository3

import api2.StaffListApi
import app.core.service.CouponService
import app.model.realm.StaffRecord
import app.repository.DepartmentDao
import io.reactivex.Observable
import app.meeting4.UserStatusSettings
import javax.inject.Inject

class DepartmentRepository : CouponService {
    override fun saveCoupon(item: StaffRecord) {
        dao.save(item)
    }

    override fun clearCoupons() {
        dao.clearAll()
    }

    override fun fetchCouponList(page: Int, pageSize: Int, departmentId: String, textSearch: String): Observable<List<UserStatusSettings>> {
        return api.getStaffList(page, pageSize, departmentId, textSearch).map { response -> response.body() as List<UserStatusSettings> }
    }

    override fun fetchCouponsFor(from: Int, size: Int, departmentId: String, textSearch: String): Observable<List<StaffRecord>> {
        // fromCallable runs the DAO search only on subscription, once for each subscriber, and
        // delivers any thrown exception as onError.
        return Observable.fromCallable {
            dao.searchPage(from, size, departmentId, textSearch)
        }
    }

    @Inject
    lateinit var dao: DepartmentDao

    @Inject
    lateinit var api: StaffListApi
}
