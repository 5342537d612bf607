/*
 * Declares how a BaseView implementer displays DrugInCharge entries: the full list, a Boolean
 * update to one entry by position, or an empty state.
 */
package app.meeting.view

import callback.BaseView
import java.util.ArrayList
import jp.syvemex.app.domain.model.meeting.DrugInCharge

interface DrugInChargeListView: BaseView {
    fun showDrugInChargeList(listDrugInCharge: ArrayList<DrugInCharge>)
    fun updateItem(position: Int, it: Boolean)
    fun showEmptyList()
}
