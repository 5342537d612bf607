package jp.syvemex.app.presentation.fragment.drugsearch

import android.graphics.Rect
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.content.change.DrugDocumentRequest
import jp.syvemex.app.common.extension.setViewActive
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.presentation.widget.ClearFocusEditText
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.di.FragmentNavigator
import app.drug.model.DrugGroup
import app.drug.model.KeywordDrugGroup
import app.drug.model.NewDrugList
import app.drug.search2.AttachmentRef
import app.drug.search2.DrugListItem
import app.drugsearch.view.DrugListView
import app.util.AppEnvironment
import drugsearch.adapter.ChipDrugAdapter
import drugsearch.adapter.DrugListAdapter
import drugsearch.adapter.SuggestDrugAdapter
import jp.syvemex.app.presentation.activity.drugsearch.DrugDataResultActivity
import app.drug.search.DrugSearchCodePresenter
import app.drug.search.NewDrugPresenter
import app.page.DrugSearchTabTitles
import app.usecase2.OpeningPageUseCase
import jp.syvemex.app.R
import jp.syvemex.app.presentation.fragment.BaseFragment
import event.NewPublishDrugConfirmEvent
import event.RedirectEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The drug search page of the drug search tabs (SearchPagerAdapter); its injector sets the three fields below. */
class DrugSearchFragment : BaseFragment(), DrugListView {

    lateinit var openingPageUseCase: OpeningPageUseCase
    lateinit var presenter: NewDrugPresenter
    lateinit var presenterCode: DrugSearchCodePresenter

    override fun inject(navigator: FragmentNavigator) {
        navigator.showDrugSearch(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflateView(R.layout.fragment_drug_search, includeToolbar = false)
        lvSuggestSearchDrug = root.requireViewById(R.id.lv_suggest_search_drug)
        return root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        presenterCode.setView(this)
        presenter.observeMaintenanceState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rcvListSuggestDrug?.layoutManager = LinearLayoutManager(context)
        rcvListSuggestDrug?.adapter = suggestAdapter
        rcvChipDrug?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rcvChipDrug?.adapter = chipAdapter
        rvNewDrugs?.layoutManager = LinearLayoutManager(context)
        rvNewDrugs?.adapter = newDrugAdapter
        presenter.loadNewDrugs(false)
    }

    /** The new-drug popup's "show" (from the main screen or a page) lands here: the new-drug list, fetched again, from its top. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewPublishedDrugsConfirmed(event: NewPublishDrugConfirmEvent) {
        presenter.loadNewDrugs(true, true)
        rvNewDrugs?.scrollToPosition(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRedirectToDrugSearch(event: RedirectEvent) = onNewPublishedDrugsConfirmed(NewPublishDrugConfirmEvent())

    override fun onDestroy() {
        presenter.detachView()
        presenterCode.detachView()
        super.onDestroy()
    }

    /** The suggestion list that the timer turns back on. */
    lateinit var lvSuggestSearchDrug: android.widget.LinearLayout

    // The views that DrugSearchFragment_ViewBinding sets (the keyword and code search boxes, each with
    // a disabled overlay that a tap reselects, the suggestions, the chips and the new-drug list).
    @JvmField var edtSearchDrug: ClearFocusEditText? = null
    @JvmField var edtSearchDrugCode: ClearFocusEditText? = null
    @JvmField var progressSearchDrug: LinearLayout? = null
    @JvmField var tvNoResultDrug: TextView? = null
    @JvmField var tvMaxChar: TextView? = null
    @JvmField var tvMaxCharCode: TextView? = null
    @JvmField var rcvListSuggestDrug: RecyclerView? = null
    @JvmField var rcvChipDrug: RecyclerView? = null
    @JvmField var rlSearchKeyword: RelativeLayout? = null
    @JvmField var rlSearchKeywordDisabled: RelativeLayout? = null
    @JvmField var rlSearchCode: RelativeLayout? = null
    @JvmField var rlSearchCodeDisabled: RelativeLayout? = null
    @JvmField var ivSearchDrug: ImageView? = null
    @JvmField var ivSearchDrugCode: ImageView? = null
    @JvmField var tvOnMaintenance: TextView? = null
    @JvmField var rvNewDrugs: RecyclerView? = null
    @JvmField var srlSearchDrug: SwipeRefreshLayout? = null
    @JvmField var btnSearchCode: Button? = null

    /** A tap on the keyword box's overlay makes the keyword search the active one. */
    fun onReselectSearchKeyword() = selectSearch(byKeyword = true)

    /** A tap on the code box's overlay makes the identification-code search the active one. */
    fun onReselectSearchCode() = selectSearch(byKeyword = false)

    private fun selectSearch(byKeyword: Boolean) {
        rlSearchKeywordDisabled?.setVisible(!byKeyword)
        rlSearchCodeDisabled?.setVisible(byKeyword)
        (if (byKeyword) edtSearchDrug else edtSearchDrugCode)?.requestFocus()
    }

    /** The keyword box's search icon: the drugs whose names match the typed keyword. */
    fun onSearchByKeywordClicked() {
        val keyword = edtSearchDrug?.text?.toString()?.trim().orEmpty()
        if (keyword.isNotEmpty()) presenter.searchByKeyword(keyword)
    }

    /** The code box's search icon searches as its button does. */
    fun onSearchByCodeClicked() = callSearchCode()

    /** The code search button: the drug with the typed identification code. */
    fun callSearchCode() {
        val code = edtSearchDrugCode?.text?.toString()?.trim().orEmpty()
        if (code.isNotEmpty()) presenterCode.searchByCondition(DrugDocumentRequest().apply { identificationCode = code }.also { codeRequest = it })
    }

    /** The suggestions of the last keyword search; a tap on one searches that drug (the paging search). */
    private val suggestions = ArrayList<DrugListItem>()
    private val suggestAdapter = SuggestDrugAdapter { position -> searchSuggestion(suggestions[position]) }
    private var keywordRequest = DrugDocumentRequest()
    private var keywordTags = ArrayList<DrugListItem>()
    private var codeRequest = DrugDocumentRequest()

    /** The chosen drugs (at most 10, the presenter's searchResults) as chips; a tap on one drops it. */
    private val chipAdapter = ChipDrugAdapter { position -> removeChip(position) }
    private val newDrugAdapter = DrugListAdapter(itemClickListener = { _, item -> presenter.downloadAttachment(item) })

    private fun removeChip(position: Int) {
        presenter.searchResults.removeAt(position)
        chipAdapter.setItems(presenter.searchResults)
    }

    private fun searchSuggestion(item: DrugListItem) {
        if (presenter.searchResults.none { it.id == item.id && it.name == item.name }) presenter.searchResults.add(item)
        chipAdapter.setItems(presenter.searchResults)
        keywordTags = ArrayList(presenter.searchResults)
        keywordRequest = DrugDocumentRequest().apply {
            drugs = keywordTags.map { AttachmentRef(it.id, it.name, it.type, it.attachmentDocumentId, it.attachmentDocumentBranch) }
        }
        presenter.updateDrugInfo(keywordRequest)
    }

    /** Opens the results screen, whose DrugResultFragment reads the result back from the application (as DrugResultFragment opens it). */
    private fun openResult(searchType: DrugResultFragment.SearchType, condition: DrugDocumentRequest, tags: ArrayList<DrugListItem>, code: String? = null) {
        val bundle = Bundle()
        if (tags.isNotEmpty()) bundle.putSerializable("DRUG_SEARCH_TAGS", tags)
        code?.let { bundle.putString("DRUG_SEARCH_CODE", it) }
        bundle.putSerializable("DRUG_SEARCH_FILTER", condition)
        startActivity(DrugDataResultActivity.newIntent(context)
            .putExtra("DRUG_SEARCH_PASSED_DATA", bundle).putExtra("SEARCH_TYPE", searchType))
    }

    override fun showSearchLimitReached(isReached: Boolean) {
        // The limit note shows in place of the suggestions until the timer turns it off again.
        tvMaxChar?.setViewActive(isReached)
        lvSuggestSearchDrug.setViewActive(!isReached)
        if (isReached) ShowHideTimer(tvMaxChar, this).start()
    }

    override fun showMaintenance(inMaintenance: Boolean) {
        tvOnMaintenance?.setVisible(inMaintenance)
    }

    /** The new drugs, under a header per publication day. */
    override fun showSelection(drugList: NewDrugList, searchedKeywords: Boolean, clearFilter: Boolean) {
        newDrugAdapter.replaceDatas(drugList.newDrugs, true, false)
    }

    override fun showSummary(drugGroup: KeywordDrugGroup) {
        AppEnvironment.application.drugKeywordResult = drugGroup
        openResult(DrugResultFragment.SearchType.BY_KEYWORD, keywordRequest, keywordTags)
    }

    override fun showDrugListPage(keywordDrugGroup: KeywordDrugGroup, request: DrugDocumentRequest, items: ArrayList<DrugListItem>) {
        AppEnvironment.application.drugKeywordResult = keywordDrugGroup
        openResult(DrugResultFragment.SearchType.BY_ATTACHMENT_ID_AND_BRAND, request, items)
    }

    /** While a keyword search runs the progress shows. */
    override fun showPaging(hasNext: Boolean, page: Int) {
        progressSearchDrug?.setVisible(hasNext)
    }

    override fun showDetail(drugItem: DrugGroup) {
        AppEnvironment.application.drugCodeResult = drugItem
        openResult(DrugResultFragment.SearchType.BY_CODE, codeRequest, arrayListOf(), codeRequest.identificationCode)
    }

    override fun showFilteredList(items: ArrayList<DrugListItem>, key: String) {
        suggestions.clear()
        suggestions.addAll(items)
        suggestAdapter.updateItems(items, arrayListOf())
        lvSuggestSearchDrug.setViewActive(true)
        tvNoResultDrug?.setVisible(items.isEmpty())
    }

    /** A code search that found nothing. */
    override fun hideDrugList() {
        tvNoResultDrug?.setVisible(true)
    }

    private val itemDecoration = object : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Every list item gets a 4 px gap on each side, so adjacent items sit 8 px apart.
            outRect.set(4, 4, 4, 4)
        }
    }

    private class ShowHideTimer(private val mView: TextView?,
                                private val fragment: DrugSearchFragment) : CountDownTimer(3000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
        }

        /**
         * When time runs out the given view is turned off and the suggestion list turned on.
         */
        override fun onFinish() {
            mView?.also {
                it.setViewActive(false)
            }
            fragment.lvSuggestSearchDrug.setViewActive(true)
        }
    }


    companion object {
        val NAME = DrugSearchFragment::class.java.simpleName

        /** The page for a drug search tab; its arguments are the tab's bundle (as ReactionSearchFragment's). */
        fun createFragment(item: DrugSearchTabTitles): DrugSearchFragment {
            val fragment = DrugSearchFragment()
            fragment.arguments = item.bundle
            return fragment
        }
        /** The row types of the drug list (DrugListAdapter): a drug, a group title, the footer and the fixed rows at the top. */
        enum class ItemViewType(val type: Int) {
            ITEM_VIEW(0), ITEM_GROUP_TITLE(1), ITEM_FOOTER(2), ITEM_CATEGORY(3), ITEM_USER_MANUAL(4), ITEM_SEARCH_BUTTON(5)
        }
    }
}
