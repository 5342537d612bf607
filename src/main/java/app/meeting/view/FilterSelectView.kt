/*
 * Declares, for a BaseView implementer, the display of WLFilter lists alongside their selected
 * subset in several states. It also declares the text lookups a caller needs for titles, hints and
 * errors.
 */
package app.meeting.view

import androidx.annotation.StringRes
import callback.BaseView
import java.util.ArrayList
import jp.syvemex.app.presentation.model.WLFilter

interface FilterSelectView: BaseView {
    fun showFilterSelected(listFilter: ArrayList<WLFilter>, selectedFilterType: ArrayList<WLFilter>)
    fun getFilterStrings(@StringRes id: Int): Array<String>
    /**
     * The hint, the error text and the selected name are nullable, so implementers must handle
     * null.
     */
    fun showFilterHint(hint: String?)
    fun showFilterUpdated(listFilter: ArrayList<WLFilter>, selectedFilterType: ArrayList<WLFilter>)
    fun showFilterSelection(listFilterType: ArrayList<WLFilter>, selectedFilterType: ArrayList<WLFilter>)
    fun getFilterString(@StringRes str: Int): String
    fun showFilterResults(listFilter: ArrayList<WLFilter>, selectedFilterType: ArrayList<WLFilter>)
    fun showFilterError(errString: String?)
    fun showFilterTitle(text: String)
    fun showFilterName(selectedText: String?)
}
