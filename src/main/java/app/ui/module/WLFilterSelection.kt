/*
 * Holds one list of filter options and marks as checked the options that match an earlier
 * selection; getCheckedFilters then reads them back. setup must run first because listWLFilter is
 * lateinit. The position passed to setup picks the matching mode: 0 allows several checks, any
 * other value checks at most one. Matching goes through a HashSet, so it relies on WLFilter's
 * equals and hashCode.
 */
package app.ui.module

import app.meeting.view.ActivityView
import jp.syvemex.app.presentation.model.WLFilter

class WLFilterSelection {
    private var view: ActivityView? = null
    var position: Int = 0
        private set
    var title: String = ""
        private set
    lateinit var listWLFilter: ArrayList<WLFilter>

    fun attachView(view: ActivityView) {
        this.view = view
    }

    fun detachView() {
        this.view = null
    }

    fun getCheckedFilters(): ArrayList<WLFilter> {
        val list: ArrayList<WLFilter> = ArrayList()

        for (filter in listWLFilter) {
            if (filter.checked) {
                list.add(filter)
            }
        }

        return list
    }

    fun setup(listSelected: ArrayList<WLFilter>?, listWLFilter: ArrayList<WLFilter>, position: Int, title: String) {
        this.listWLFilter = listWLFilter
        this.position = position
        this.title = title
        if (listSelected == null || listSelected.isEmpty()) {
            // When nothing was selected before, the first option is checked. listWLFilter must
            // therefore hold at least one entry.
            this.listWLFilter[0].checked = true
        } else {
            if (position == 0) {
                checkAllMatching(listSelected)
            } else {
                checkFirstMatch(listSelected)
            }
        }
    }

    /**
     * Checks every option found in the selection, in list order, and stops after the first
     * matching all-item. Example: list [All, A, B] with selection {A, All} checks All and then
     * breaks, so A stays unchecked.
     */
    private fun checkAllMatching(listSelected: ArrayList<WLFilter>) {
        val selectedTypes = HashSet<WLFilter>()
        selectedTypes.addAll(listSelected)

        for (filter in listWLFilter) {
            if (selectedTypes.contains(filter)) {
                filter.checked = true

                if (filter.isAllItem) {
                    break
                }
            }
        }
    }

    /**
     * Checks only the earliest option in list order that appears in the selection. Example: list
     * [A, B, C] with selection {C, B} checks B alone.
     */
    private fun checkFirstMatch(listSelected: ArrayList<WLFilter>) {
        val selectedTypes = HashSet<WLFilter>()
        selectedTypes.addAll(listSelected)

        for (filter in listWLFilter) {
            if (selectedTypes.contains(filter)) {
                filter.checked = true
                break
            }
        }
    }
}
