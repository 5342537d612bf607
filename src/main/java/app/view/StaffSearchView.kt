/*
 * Contract for showing staff search results with a nullable share type.
 */
package app.view

import callback.BaseView
import jp.syvemex.app.domain.model.Staff

interface StaffSearchView : BaseView {
    fun showStaffSearch(staffs: List<Staff>, shareType: String?)
    fun showLoading(flag: Boolean)
}
