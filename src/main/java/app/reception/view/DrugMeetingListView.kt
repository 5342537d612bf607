/*
 * View callbacks for drug meeting lists, selected drugs, suggestions, a progress indicator and an
 * error message.
 */
package app.reception.view

import callback.BaseView
import java.util.ArrayList
import jp.syvemex.app.domain.model.reception.DrugMeeting

interface DrugMeetingListView : BaseView {
    fun showDrugList(list: ArrayList<DrugMeeting>)
    fun hideSuggestions()
    fun showProductLists(data: java.util.ArrayList<DrugMeeting>,
                               dataSuccess: java.util.ArrayList<DrugMeeting>)
    /**
     * isSuccessful is false when a caller leaves it out.
     */
    fun showSelectedDrugs(list: ArrayList<DrugMeeting>, isSuccessful: Boolean = false)
    fun setProgressVisible(isVisible: Boolean)

    fun showErrorMessage(isMaxItem: Boolean)
}
