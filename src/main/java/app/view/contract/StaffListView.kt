/*
 * Staff list contract fed HomePageNotification items, imported as ListChange, from a position; it
 * reports whether it is empty.
 */
package app.view.contract

import callback.BaseView
import jp.syvemex.app.domain.model.HomePageNotification as ListChange

interface StaffListView : BaseView {
    fun showStaffName(item: String)

    fun showStaffList(position: Int, changeList: ArrayList<ListChange>, isShowGropuHeader: Boolean)

    fun isStaffListEmpty(): Boolean

    fun showStaffEmpty()
}
