/*
 * Callbacks a drug result screen receives: messages and progress, header rows, attachments, drug
 * rows that are shown or appended, a footer, filter errors and a reload entry point. The search
 * type taken here is DrugResultFragment.SearchType, not the SearchType enum in app.drug.search2.
 */
package app.drugsearch.view

import app.content.change.DrugDocumentRequest
import app.drug.model.DrugCount
import app.drug.model.DrugGroup
import app.drug.model.KeywordDrugGroup
import app.drug.search2.DrugListItem
import callback.BaseView
import java.util.ArrayList
import jp.syvemex.app.presentation.fragment.drugsearch.DrugResultFragment

interface DrugResultView : BaseView {
    fun showMessage(s: String)
    fun showProgress3()

    fun showHeaderItems(list: ArrayList<DrugListItem>)

    fun showAttachments(
        drugCount: KeywordDrugGroup,
        request: DrugDocumentRequest,
        searchType: DrugResultFragment.SearchType
    )

    /**
     * Takes the same parameters as showDrugItems.
     */
    fun appendDrugItems(
        drugCount: KeywordDrugGroup,
        request: DrugDocumentRequest,
        drugItems: ArrayList<DrugListItem>,
        searchType: DrugResultFragment.SearchType
    )

    fun showDrugItems(
        drugCount: KeywordDrugGroup,
        request: DrugDocumentRequest,
        drugItems: ArrayList<DrugListItem>,
        searchType: DrugResultFragment.SearchType
    )

    fun showFooter(
        drugCount: DrugGroup,
        request: DrugDocumentRequest,
        searchType: DrugResultFragment.SearchType
    )

    fun showFilterError(drugCount: DrugCount)

    /**
     * Every parameter has a default, so a caller can pass only a code result or only a keyword
     * result. The condition defaults to a new DrugDocumentRequest and isFirstPage to false.
     */
    fun reloadDrugData(
        codeResult: DrugGroup? = null,
        keywordResult: KeywordDrugGroup? = null,
        condition: DrugDocumentRequest = DrugDocumentRequest(),
        isFirstPage: Boolean = false
    )
}
