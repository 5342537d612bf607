/*
 * Combines two paged Observable fetches, each taking page, pageSize, appCode and id but emitting
 * UserStatusSettings or StaffRecord lists, with two synchronous calls that clear or save
 * StaffRecord items.
 */
package app.core.service

import app.meeting4.UserStatusSettings
import app.model.realm.StaffRecord
import io.reactivex.Observable

interface CouponService {
    fun fetchCouponList(page: Int, pageSize: Int, appCode: String, id: String): Observable<List<UserStatusSettings>>
    fun clearCoupons()
    fun saveCoupon(item: StaffRecord)
    fun fetchCouponsFor(page: Int, pageSize: Int, appCode: String, id: String): Observable<List<StaffRecord>>
}
