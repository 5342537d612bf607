/*
 * Declares drug list display for a BaseView implementer: paged or whole lists, counts, progress,
 * empty state and per-item updates.
 */
package app.meeting.view

import callback.BaseView
import java.util.ArrayList
import jp.syvemex.app.domain.model.meeting.Drug

interface DrugListView: BaseView {
    /**
     * Takes a read-only List, while showDrugs takes an ArrayList.
     */
    fun showDrugPage(items: List<Drug>, isFirst: Boolean, isNextPageExist:Boolean)
    fun setProgressVisible(visible: Boolean)
    fun clearDrugs()
    fun showDrugCount(count: Int)
    fun showEmptyState()
    fun hideLoading()
    fun showDrugs(receiptList: ArrayList<Drug>)
    fun updateDrugItem(position: Int, response: Boolean)
}
