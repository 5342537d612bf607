package app.core.service

import app.meeting4.UserStatusSettings
import app.model.realm.StaffRecord
import w7.q_2

/**
 * Both list methods page by the same arguments but return different element types.
 */
interface CouponService {
    fun fetchCouponList(page: Int, pageSize: Int, appCode: String, id: String): q_2<List<UserStatusSettings>>
    fun clearCoupons()
    fun saveCoupon(item: StaffRecord)
    fun fetchCouponsFor(page: Int, pageSize: Int, appCode: String, id: String): q_2<List<StaffRecord>>
}
