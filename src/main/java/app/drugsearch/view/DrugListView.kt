/*
 * Callbacks a drug list screen receives: limit and maintenance flags, a selection and a summary, a
 * page of items with its request, paging state, one drug's detail, a list filtered by key, and
 * hiding the list.
 */
package app.drugsearch.view

import app.content.change.DrugDocumentRequest
import app.drug.model.DrugGroup
import app.drug.model.KeywordDrugGroup
import app.drug.model.NewDrugList
import app.drug.search2.DrugListItem
import callback.BaseView
import java.util.ArrayList

interface DrugListView : BaseView {
    fun showSearchLimitReached(isReached: Boolean)
    fun showMaintenance(inMaintenance: Boolean)
    fun showSelection(drugList: NewDrugList, searchedKeywords: Boolean, clearFilter: Boolean)
    fun showSummary(drugGroup: KeywordDrugGroup)
    fun showDrugListPage(keywordDrugGroup: KeywordDrugGroup, request: DrugDocumentRequest, items: ArrayList<DrugListItem>)
    /**
     * Passes whether a next page exists along with the page number.
     */
    fun showPaging(hasNext: Boolean, page: Int)
    fun showDetail(drugItem: DrugGroup)
    fun showFilteredList(items: ArrayList<DrugListItem>,  key: String)
    fun hideDrugList()
}
