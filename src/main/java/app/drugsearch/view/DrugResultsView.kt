/*
 * Screen contract for showing selectable-name headers, and search results together with the filter
 * and request behind them.
 */
package app.drugsearch.view

import app.content.change.DrugDocumentRequest
import app.content.change.SearchFilter
import app.drug.search2.SelectableName
import callback.BaseView
import java.util.ArrayList

interface DrugResultsView : BaseView {
    fun showHeaders(list: ArrayList<SelectableName>)
    fun showSearchResults(filter: SearchFilter, request: DrugDocumentRequest, list: ArrayList<SelectableName>)
}
