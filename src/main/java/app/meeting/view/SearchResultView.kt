/*
 * Declares, for a BaseView implementer, showing a SearchHistory list and hiding it.
 */
package app.meeting.view

import callback.BaseView
import app.meeting.model.SearchHistory

interface SearchResultView: BaseView {
    fun showSearchResults(historyList: List<SearchHistory>)
    fun hideSearchResults()
}
