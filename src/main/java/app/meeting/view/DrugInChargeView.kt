/*
 * Declares, for a BaseView implementer, the display of a Drug list and of DrugInCharge entries.
 * The entries can be shown, replaced as a list or shown one at a time in detail.
 */
package app.meeting.view

import callback.BaseView
import java.util.ArrayList
import jp.syvemex.app.domain.model.meeting.Drug
import jp.syvemex.app.domain.model.meeting.DrugInCharge

interface DrugInChargeView: BaseView {
    fun showDrugs(listDrugs: ArrayList<Drug>)
    fun updateDrugInCharges(list: ArrayList<DrugInCharge>)
    fun showDrugInChargeDetail(item: DrugInCharge)
    fun showDrugInCharges(list: ArrayList<DrugInCharge>)
    fun showDrugDetail()
}
