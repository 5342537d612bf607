/*
 * Shows the results of a drug search as a paged list, with a row of search tags and total counts,
 * and reports taps and link opens to analytics. The injected DrugSearchPresenter restores the
 * search from the launch intent and answers through the DrugResultView methods. showAttachments
 * fills KeywordDrugGroup results, showFooter fills DrugGroup results, showFilterError fills the
 * counts, and showHeaderItems fills the tags. Scrolling to the end calls loadNextPage, which adds
 * a row and asks the presenter for the next page; a new filter from the sort screen restarts at
 * page 0. Filters and results are copied into AppEnvironment.application on resume, and EventBus
 * events drive scrolling and link analytics.
 */
package jp.syvemex.app.presentation.fragment.drugsearch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.AppEnvironment
import util.DateUtils2
import app.util.DimenConverter
import app.util.ExpandScrollHelper
import app.util.ExternalLinkChecker
import app.util.logDrugEvents
import app.util.logEffectEvent
import app.util.logMultiFieldEvent
import app.util.logYjCodeAction
import app.util.logYjCodeDetail
import app.util.logYjCodeEvent
import app.util.logYjCodeSummary
import app.util.logYjCodeTarget

import app.drug.search.NewDrugPresenter
import app.drug.search.DrugSearchPresenter

import app.drug.model.DrugCount
import app.drug.model.DrugDisplayState
import app.drug.model.DrugGroup
import app.drug.model.DrugItem
import app.drug.model.KeywordDrugGroup
import app.drug.model.KeywordDrugItem
import app.drug.model.UserEventType

import app.drug.search2.AnalyticsBody
import app.drug.search2.DrugListItem
import app.drug.search2.DrugOriginality
import app.drug.search2.DrugReference
import search.DrugSearchMode
import app.drug.search2.SafetyEvent
import app.drug.search2.SelectableName

import app.drugsearch.view.DrugResultView

import drugsearch.adapter.DrugResultAdapter
import drugsearch.adapter.TagListAdapter

import event.ClearSearchEvent
import event.CloseScreenEvent
import events.ExpandAtBottomEvent

import app.content.change.DrugDocumentRequest
import app.content.change.SearchFilter

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.inflateMenuActionLayout
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.common.extension.unregisterEventBus
import jp.syvemex.app.common.extension.addEndlessScrollListener
import jp.syvemex.app.presentation.activity.drugsearch.DrugDataResultActivity
import jp.syvemex.app.presentation.activity.drugsearch.DrugSortDataActivity
import jp.syvemex.app.presentation.adapter.holder.drugsearch.DrugTagsSearchViewHolder
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.EndlessScrollListener
import jp.syvemex.app.presentation.widget.searchsuggest.FlowLayoutManager

import net.cachapa.expandablelayout.ExpandableLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import java.io.Serializable

import javax.inject.Inject

import app.di.FragmentNavigator

/**
 * Holds the result lists itself in drugSearchResult and drugSearchByCodeResult and also feeds them
 * to drugAdapter. Each add to one of these lists here is paired with the matching insert call on
 * the adapter, so the list and the adapter rows must be changed together.
 */
class DrugResultFragment : BaseFragment(), DrugResultView {

    /**
     * Runs every search and holds drugList and groupResult. This fragment reassigns those after
     * each change to its own result lists.
     */
    @Inject
    lateinit var presenter: DrugSearchPresenter

    /**
     * Used here only to send analytics bodies.
     */
    @Inject
    lateinit var drugSearchPresenter: NewDrugPresenter

    @BindView(R.id.btnSort)
    lateinit var btnSort: Button

    @BindView(R.id.rvDrugTag)
    lateinit var rvDrugTag: RecyclerView

    @BindView(R.id.tvEtc)
    lateinit var tvEtc: TextView

    @BindView(R.id.llTotalCount)
    lateinit var llTotalCount: LinearLayout

    @BindView(R.id.tvTotal)
    lateinit var tvTotal: TextView

    @BindView(R.id.tvTotalOriginal)
    lateinit var tvTotalOriginal: TextView

    @BindView(R.id.tvTotalNonOriginal)
    lateinit var tvTotalNonOriginal: TextView

    @BindView(R.id.tvLabelTotal)
    lateinit var tvLabelTotal: TextView

    @BindView(R.id.tvLabelTotalGeneric)
    lateinit var tvLabelTotalGeneric: TextView

    @BindView(R.id.tvLabelTotalNonGeneric)
    lateinit var tvLabelTotalNonGeneric: TextView

    @BindView(R.id.vBetweenTotal)
    lateinit var vBetweenTotal: View

    @BindView(R.id.vBetweenGeneric)
    lateinit var vBetweenGeneric: View

    @BindView(R.id.rvDrugDetails)
    lateinit var rvDrugDetails: RecyclerView
    /**
     * Rebuilt by setupDrugAdapter. It is null before initView runs, so calls made through it are
     * skipped until then.
     */
    private var drugAdapter: DrugResultAdapter? = null
    private var tagAdapter: TagListAdapter? = null

    @BindView(R.id.rlNoData)
    lateinit var rlNoData: RelativeLayout

    @BindView(R.id.rlDrugTag)
    lateinit var rlDrugTag: RelativeLayout

    @BindView(R.id.tvSearch)
    lateinit var tvSearch: TextView
    /**
     * Tags shown in the tag row. setupTagLayout may shorten this list and append an extra tag, so
     * the full set is kept separately in originalTags.
     */
    private var tags: MutableList<DrugListItem> = ArrayList()

    /**
     * Chooses which result list loadNextPage extends. It starts as BY_CODE and is overwritten by
     * every showAttachments or showFooter call.
     */
    private var searchType = SearchType.BY_CODE

    /**
     * filterCondition and searchMode are read from the application object in showProgress3 and
     * written back to it in onResume.
     */
    private var filterCondition = DrugDisplayState()
    private var searchMode = DrugSearchMode.ONE_DRUG
    /**
     * The current request. The sort screen's filter replaces its condition, and it is handed back
     * to the presenter before each page load.
     */
    private var groupCondition = DrugDocumentRequest()
    /**
     * Page 0 replaces the content of this list. Later pages only add the blank or footer rows
     * appended by this fragment, while the page data itself goes to the adapter.
     */
    private var drugSearchResult: KeywordDrugGroup? = null
    /**
     * Code-search counterpart of drugSearchResult, filled the same way by showFooter.
     */
    private var drugSearchByCodeResult: DrugGroup? = null
    /**
     * Reused for every analytics send: it is cleared, filled with one event, and then handed to
     * analyticsBody.
     */
    private var analyticsEvents = ArrayList<SafetyEvent>()
    private var analyticsBody = AnalyticsBody()
    /**
     * Full tag list from the last showHeaderItems call. checkAttachmentTagged reads it to skip
     * drug-view analytics for drugs that match a search tag.
     */
    private var originalTags: MutableList<DrugListItem> = ArrayList()
    /**
     * Written to the application object on resume. It is replaced by a single name for
     * attachment-and-brand searches and reloaded from the application after the sort screen
     * returns a BACK extra.
     */
    private var manufacturerFilters = arrayListOf<SelectableName>()
    /**
     * Zero-based page sent to the presenter. It is reset to 0 for a new adapter or filter and
     * advanced by loadNextPage.
     */
    private var pageIndex = 0
    /**
     * totalCountByCode and totalCount hold the server totals for code and keyword results.
     * loadNextPage compares them with the stored list sizes to decide whether more can be loaded.
     */
    private var totalCountByCode = 0
    private var totalCount = 0
    /**
     * Kept so that setupDrugAdapter can remove the old listener before adding a new one.
     */
    private var scrollListener: EndlessScrollListener? = null
    /**
     * True between onResume and onPause. Both EventBus handlers skip their work while it is false.
     */
    private var resumed = false

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showDrugResult(this)
    }

    /**
     * Sets the title, a back arrow that closes the screen, and a text action that clears the
     * search.
     */
    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.apply {
            setTitleText(R.string.DRUG_DATA_RESULT_TITLE)
            elevation = 0F
            setNavigationIcon(R.drawable.ic_arrow_back_orange)
            setNavigationOnClickListener {
                closeScreen()
            }
            // The menu is cleared before inflating so that repeated setup does not stack duplicate
            // items. Index 0 in the next calls refers to the item from menu_clear.
            menu.clear()
            inflateMenu(R.menu.menu_clear)
            inflateMenuActionLayout(
                menuItemIndex = 0,
                layoutResId = R.layout.view_menu_text_clear
            )
            // The clear action goes back with needReturnTop set to true, so ClearSearchEvent is
            // also posted.
            setMenuActionClick(0) {
                navigateBack(true)
            }
        }
        updateHeaderBarIfNeeded(headerBar)
    }

    /**
     * Posts CloseScreenEvent only when a subscriber exists, then finishes the host activity
     * whether or not anyone received the event.
     */
    private fun closeScreen() {
        val dsEvent = CloseScreenEvent()
        if (EventBus.getDefault().hasSubscriberForEvent(CloseScreenEvent::class.java))
            EventBus.getDefault().post(dsEvent)
        activity?.finish()
    }

    /**
     * Goes back to the search screen. With needReturnTop, ClearSearchEvent is posted 100 ms later,
     * so it arrives after CloseScreenEvent and transitionTop have already run; without it, the
     * search is kept.
     */
    private fun navigateBack(needReturnTop: Boolean) {
        if (needReturnTop) {
            Handler().postDelayed({
                val event = ClearSearchEvent()
                if (EventBus.getDefault().hasSubscriberForEvent(ClearSearchEvent::class.java))
                    EventBus.getDefault().post(event)
            }, 100)
        }
        val event = CloseScreenEvent()
        if (EventBus.getDefault().hasSubscriberForEvent(CloseScreenEvent::class.java))
            EventBus.getDefault().post(event)
        transitionTop()
        // Replaces the default exit animation with slide-to-right animations.
        activity?.overridePendingTransition(R.anim.slide_slightly_to_right, R.anim.slide_to_right)
    }

    /**
     * Both click handlers go back without clearing the search.
     */
    @OnClick
    fun onInputClicked() {
        navigateBack(false)
    }

    @OnClick
    fun onClickSearch() {
        navigateBack(false)
    }

    /**
     * attachView and registerEventBus here pair with detachView and unregisterEventBus in
     * onDestroy. Presenter callbacks and EventBus events can therefore reach the fragment for its
     * whole life, not only while its view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        registerEventBus(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // ButterKnife must bind here, before onViewCreated, because initView uses the bound views.
        val view = inflateView(R.layout.fragment_drug_result)
        ButterKnife.bind(this, view)
        return view
    }

    /**
     * Scrolls the result list by the event's offset so that a row expanded at the bottom comes
     * into view. The event is ignored while the fragment is paused.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExpandAtBottom(event: ExpandAtBottomEvent) {
        if (resumed)
            rvDrugDetails.run {
                smoothScrollBy(0, event.offset)
            }
    }

    override fun onDestroy() {
        presenter.detachView()
        unregisterEventBus(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before initData, because restored results are pushed into the adapters
        // and views that initView creates.
        setFaScreenView("AP17102 薬剤検索_検索結果画面")
        initView()
        initData()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    /**
     * Copies the current filters, mode, manufacturer list and results into the application object
     * and the presenter, so they match this screen again after another screen has changed them.
     */
    override fun onResume() {
        super.onResume()
        resumed = true
        AppEnvironment.application.apply {
            saveFilterCondition(filterCondition)
            saveSearchMode(searchMode)
            saveManufacturerFilters(manufacturerFilters)
            // The stored lists may still be null before any results arrive, and null is then
            // written as is.
            presenter.drugList = drugSearchByCodeResult
            drugCodeResult = drugSearchByCodeResult
            presenter.groupResult = drugSearchResult
            drugKeywordResult = drugSearchResult
        }
    }

    /**
     * The tag row uses FlowLayoutManager so that chips wrap. Each chip gets a raw 4 px gap on
     * every side, not a dp value.
     */
    fun initView() {
        tagAdapter = TagListAdapter(tags)
        rvDrugTag.adapter = tagAdapter
        rvDrugTag.layoutManager = FlowLayoutManager().apply {
            applyDefaults()
            isAutoMeasureEnabled = true
        }
        rvDrugTag.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.set(4, 4, 4, 4)
            }
        })
        setupDrugAdapter()
    }

    /**
     * Hands the launch intent to the presenter, which restores the search and answers through the
     * DrugResultView callbacks below.
     */
    private fun initData() {
        presenter.restoreFromIntent(activity?.intent)
    }

    /**
     * Creates a fresh adapter and resets pageIndex to 0. It is called from initView and from
     * reloadDrugData when isClear is set, and the seven callbacks are passed in the adapter's
     * constructor order.
     */
    private fun setupDrugAdapter() {
        pageIndex = 0
        drugAdapter = DrugResultAdapter(
            ::onExpandClick,
            ::onGenericButtonItemClicked,
            ::onNonOriginalExpandClick,
            ::onSearchByCodeExpandClick,
            ::onEffectNameClick,
            ::onAttachmentLinkClick,
            ::onExpandItem
        )

        rvDrugDetails.run {
            adapter = drugAdapter
            layoutManager = LinearLayoutManager(context)
            // Starts with a large view cache. showAttachments and showFooter later set it to the
            // stored list size.
            setItemViewCacheSize(100)
            // Removing the old listener first keeps repeated calls from attaching several
            // listeners that would each call loadNextPage.
            scrollListener?.let {
                rvDrugDetails.removeOnScrollListener(it)
            }
            scrollListener = null
            scrollListener = addEndlessScrollListener(
                {
                    loadNextPage()
                })
            scrollListener?.setLoadingFinished(true)
        }
    }

    /**
     * Handles the sort screen opened by sortData with request code 110. Other codes, cancelled
     * results and a null intent are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 110 && resultCode == Activity.RESULT_OK && data != null) {
            val filter = data.getSerializableExtra("DRUG_REFINE_DATA")
            if (filter != null && filter is SearchFilter) {
                pageIndex = 0
                // A SearchFilter under DRUG_REFINE_DATA replaces the condition, and the search
                // restarts at page 0, so the new results replace the stored list.
                groupCondition.condition = filter
                presenter.searchCondition = groupCondition
                presenter.searchByType(searchType, pageIndex, 30)
            }

            // The BACK extra only needs to be present; its value is not read.
            data.getSerializableExtra("BACK")?.let {
                manufacturerFilters =
                    AppEnvironment.application.getManufacturerFilters()
            }
        }
    }

    /**
     * Pulls the saved filter condition and search mode from the application object; onResume
     * writes them back.
     */
    override fun showProgress3() {
        AppEnvironment.application.let {
            filterCondition = it.getFilterCondition()
            searchMode = it.getSearchMode()
        }
    }

    /**
     * Opens DrugDataResultActivity with the tags and filter in a bundle and the search type as a
     * separate extra. The result group travels through the application object, not the intent, and
     * tags are added only when there are any.
     */
    override fun showDrugItems(drugs: KeywordDrugGroup, groupCondition: DrugDocumentRequest, suggestions: ArrayList<DrugListItem>, searchType: SearchType) {
        val bundle = Bundle()
        val drugDataIntent = DrugDataResultActivity.newIntent(context)

        if (suggestions.isNotEmpty())
            bundle.putSerializable("DRUG_SEARCH_TAGS", suggestions)

        bundle.putSerializable("DRUG_SEARCH_FILTER", groupCondition)
        drugDataIntent.putExtra("DRUG_SEARCH_PASSED_DATA", bundle)
        drugDataIntent.putExtra("SEARCH_TYPE", searchType)

        AppEnvironment.application.apply {
            drugKeywordResult = drugs
        }

        startActivity(drugDataIntent)
    }

    /**
     * Works like showDrugItems. When the request's genericFlag equals the ORIGINAL status, it also
     * marks the bundle with the NON_ORIGINAL_DRUGS search type.
     */
    override fun appendDrugItems(drugs: KeywordDrugGroup, groupSearchCondition: DrugDocumentRequest, suggestions: ArrayList<DrugListItem>, searchType: SearchType) {
        val bundle = Bundle()
        val drugDataIntent = DrugDataResultActivity.newIntent(context)

        groupSearchCondition.genericFlag?.let {
            if (it == DrugOriginality.ORIGINAL.status) {
                bundle.putInt("DRUG_SEARCH_TYPE", DrugSearchMode.NON_ORIGINAL_DRUGS.type)
            }
        }

        if (suggestions.isNotEmpty())
            bundle.putSerializable("DRUG_SEARCH_TAGS", suggestions)

        bundle.putSerializable("DRUG_SEARCH_FILTER", groupSearchCondition)
        drugDataIntent.putExtra("DRUG_SEARCH_PASSED_DATA", bundle)
        drugDataIntent.putExtra("SEARCH_TYPE", searchType)

        AppEnvironment.application.apply {
            drugKeywordResult = drugs
        }

        startActivity(drugDataIntent)
    }

    /**
     * Receives one KeywordDrugGroup page. Page 0 replaces the stored list, and every page goes to
     * the adapter together with its pageIndex.
     */
    override fun showAttachments(drugs: KeywordDrugGroup, groupCondition: DrugDocumentRequest, searchType: SearchType) {
        this.searchType = searchType
        scrollListener?.resetLoading()

        // For an attachment-and-brand search with results, the manufacturer filter becomes only
        // the first drug's manufacturer, as long as that name is not null or empty.
        if(searchType == SearchType.BY_ATTACHMENT_ID_AND_BRAND && drugs.drugs.size > 0) {
            val basic = drugs.drugs[0].basic
            if (!basic?.manufactureCompany.isNullOrEmpty()) {
                manufacturerFilters.clear()
                manufacturerFilters.add(
                    SelectableName(drugs.drugs[0].basic?.manufactureCompany)
                )
            }
        }

        if(drugSearchResult == null)
            drugSearchResult = KeywordDrugGroup()
        this.groupCondition = groupCondition
        drugSearchResult?.also {
            it.static = drugs.static
            if(pageIndex == 0) {
                it.drugs.clear()
                it.drugs.addAll(drugs.drugs)
            }
            // A missing static or total counts as 0 on this path.
            totalCount = drugs.static?.totalCount ?: 0
            // The empty view is chosen from the stored list, so on later pages it reflects page 0
            // plus the added rows.
            updateEmptyView(it.drugs)
            drugAdapter?.setBasicItems(drugs.drugs, pageIndex)
            rvDrugDetails.setItemViewCacheSize(it.drugs.size)
            // A total of 30 or less, the count sent with each search request, adds the end footer
            // at once. For example, 12 results give 12 rows plus one footer, so loadNextPage finds
            // 12 == 13 - 1 and stops.
            if(totalCount <= 30) {
                it.drugs.add(it.drugs.size, KeywordDrugItem(isFooter = true))
                drugAdapter?.insertBasic(it.drugs.size, KeywordDrugItem(isFooter = true))
                presenter.groupResult = it
            }
        }
    }

    /**
     * Code-search counterpart of showAttachments, using DrugGroup, totalCountByCode and the detail
     * adapter calls.
     */
    override fun showFooter(drugs: DrugGroup, groupCondition: DrugDocumentRequest, searchType: SearchType) {
        this.searchType = searchType
        scrollListener?.resetLoading()
        if(drugSearchByCodeResult == null)
            drugSearchByCodeResult = DrugGroup()
        this.groupCondition = groupCondition
        drugSearchByCodeResult?.also {
            it.static = drugs.static
            if(pageIndex == 0) {
                it.drugs.clear()
                it.drugs.addAll(drugs.drugs)
            }
            // Unlike the keyword path, static and its totalCount must be non-null here, because !!
            // throws otherwise.
            totalCountByCode = drugs.static?.totalCount!!
            updateEmptyView(it.drugs)
            drugAdapter?.setDetailItems(drugs.drugs, pageIndex)
            rvDrugDetails.setItemViewCacheSize(it.drugs.size)
            if(totalCountByCode <= 30) {
                it.drugs.add(it.drugs.size, DrugItem(isFooter = true))
                drugAdapter?.insertDetail(it.drugs.size, DrugItem(isFooter = true))
                presenter.drugList = it
            }
        }
    }

    /**
     * With isClear, the adapter is rebuilt first, which resets pageIndex to 0 so that the incoming
     * group replaces the stored list. Either group may be null and is then skipped. Both groups
     * are shown with the current searchType.
     */
    override fun reloadDrugData(drug: DrugGroup?, drugSearchResult: KeywordDrugGroup?, groupCondition: DrugDocumentRequest, isClear: Boolean) {
        if(isClear) {
            setupDrugAdapter()
        }

        // A non-null group must carry static, because !! throws otherwise.
        drug?.also {
            showFilterError(it.static!!)
            showFooter(it, groupCondition, searchType)
        }
        drugSearchResult?.also {
            showFilterError(it.static!!)
            showAttachments(it, groupCondition, searchType)
        }
    }

    /**
     * Called by the endless scroll listener. For the active result list, it either stops, appends
     * an end footer, or appends a blank row and requests page pageIndex.
     */
    private fun loadNextPage() {
        pageIndex++
        presenter.searchCondition = groupCondition
        when(searchType) {
            SearchType.BY_CODE -> {
                // The stored list must not be empty, because its last index is read. For example,
                // 30 results give 30 rows plus a footer, and 30 == 31 - 1 stops here. With 45
                // results there is no footer and 45 != 30, so a blank row is added and page 1 is
                // requested.
                drugSearchByCodeResult?.also {
                    if (!it.drugs[it.drugs.size - 1].isFooter) {
                        // Everything is loaded: append the end footer and stop
                        if (totalCountByCode == it.drugs.size) {
                            it.drugs.add(
                                it.drugs.size,
                                DrugItem(isFooter = true)
                            )
                            drugAdapter?.insertDetail(
                                it.drugs.size,
                                DrugItem(isFooter = true)
                            )
                            presenter.drugList = it
                            return
                        }
                    } else {
                        // A footer is already present and every counted row is stored, so nothing
                        // more is loaded.
                        if (totalCountByCode == it.drugs.size - 1) {
                            return
                        }
                    }

                    // The blank row is added to both the list and the adapter before the request,
                    // and the presenter is given the updated list.
                    it.drugs.add(
                        it.drugs.size, DrugItem()
                    )
                    drugAdapter?.insertDetail(
                        it.drugs.size,
                        DrugItem()
                    )
                    presenter.drugList = it
                }
                presenter.searchByType(SearchType.BY_CODE, pageIndex, 30)
            }
            else -> {
                // Same steps for keyword results, compared against totalCount.
                drugSearchResult?.also {
                    if(!it.drugs[it.drugs.size - 1].isFooter) {
                        if (totalCount == it.drugs.size) {
                            it.drugs.add(it.drugs.size, KeywordDrugItem(isFooter = true))
                            drugAdapter?.insertBasic(it.drugs.size, KeywordDrugItem(isFooter = true))
                            presenter.groupResult = it
                            return
                        }
                    } else {
                        if (totalCount == it.drugs.size - 1) {
                            return
                        }
                    }

                    it.drugs.add(it.drugs.size, KeywordDrugItem())
                    drugAdapter?.insertBasic(it.drugs.size,
                        KeywordDrugItem()
                    )
                    presenter.groupResult = it
                }
                presenter.searchByType(searchType, pageIndex, 30)
            }
        }
    }

    /**
     * Sends analytics for expanding a keyword row. Nothing is sent when the row's attachment id
     * and branch match one of the original search tags, which is checked through the shared
     * attachmentTagged flag. Otherwise it logs a drug view and sends one DS_USER_DRUG event.
     */
    private fun onExpandClick(position: Int) {
        // A null group or null basic skips everything, while a position outside the stored list
        // throws from get.
        val item = drugSearchResult?.drugs?.get(position)?.basic
        item?.also {
            checkAttachmentTagged(it.attachmentDocumentId, it.attachmentDocumentBranch)
            if (!attachmentTagged) {
                trackDrugView("${it.yjCode}")

                analyticsEvents.clear()
                analyticsEvents.add(
                    SafetyEvent(startTime = DateUtils2.currentTimestamp(),
                        eventName = UserEventType.DS_USER_DRUG.eventName,
                        device = Build.MODEL,
                        osVersion = "Android" + Build.VERSION.RELEASE,
                        yjCodes = arrayListOf("${it.yjCode}"),
                        attachmentDocumentId = it.attachmentDocumentId,
                        attachmentDocumentBranch = it.attachmentDocumentBranch
                    )
                )

                // analyticsBodyEvents ends up as the shared analyticsEvents list itself; the
                // ArrayList assigned on the line before is overwritten.
                analyticsBody.analyticsBodyEvents = ArrayList()
                analyticsBody.analyticsBodyEvents = analyticsEvents
                drugSearchPresenter.sendAnalytics(analyticsBody)
            }
        }
    }

    /**
     * Starts a generic-drug search for the tapped position at page 0.
     */
    private fun onGenericButtonItemClicked(item: Int) {
        presenter.searchByGenericDrug(item, 0, 30)
    }

    /**
     * Asks the presenter to search for the tapped keyword row, then logs a drug view for it.
     * Unlike onExpandClick, no tag check is made.
     */
    private fun onNonOriginalExpandClick(keywordItem: Int) {
        presenter.searchByPosition(keywordItem, SearchType.BY_KEYWORD)
        analyticsEvents.clear()
        val item = drugSearchResult?.drugs?.get(keywordItem)?.basic
        item?.also {
            trackDrugView("${it.yjCode}")
            analyticsEvents.add(
                SafetyEvent(startTime = DateUtils2.currentTimestamp(),
                    eventName = UserEventType.DS_USER_DRUG.eventName,
                    device = Build.MODEL,
                    osVersion = "Android" + Build.VERSION.RELEASE,
                    yjCodes = arrayListOf("${it.yjCode}"),
                    attachmentDocumentId = it.attachmentDocumentId,
                    attachmentDocumentBranch = it.attachmentDocumentBranch
                )
            )
            analyticsBody.analyticsBodyEvents = ArrayList()
            analyticsBody.analyticsBodyEvents = analyticsEvents
            drugSearchPresenter.sendAnalytics(analyticsBody)
        }
    }

    /**
     * Code-result variant that reads yjCode and the attachment fields directly from the DrugItem.
     */
    private fun onSearchByCodeExpandClick(drugItem: Int) {
        presenter.searchByPosition(drugItem, SearchType.BY_CODE)
        analyticsEvents.clear()
        drugSearchByCodeResult?.drugs?.get(drugItem)?.also {
            trackDrugView("${it.yjCode}")
            analyticsEvents.add(
                SafetyEvent(startTime = DateUtils2.currentTimestamp(),
                    eventName = UserEventType.DS_USER_DRUG.eventName,
                    device = Build.MODEL,
                    osVersion = "Android" + Build.VERSION.RELEASE,
                    yjCodes = arrayListOf("${it.yjCode}"),
                    attachmentDocumentId = it.attachmentDocumentId,
                    attachmentDocumentBranch = it.attachmentDocumentBranch
                )
            )
            analyticsBody.analyticsBodyEvents = ArrayList()
            analyticsBody.analyticsBodyEvents = analyticsEvents
            drugSearchPresenter.sendAnalytics(analyticsBody)
        }
    }

    /**
     * Searches by one effect code and its name at page 0. It then logs the effect name to
     * firebaseAnalytics and as a DS_USER_EFFECT event, which carries no yjCodes.
     */
    private fun onEffectNameClick(effectCode: String, effectName: String) {
        presenter.searchByEffectCodeAndName(
            listOf(
                effectCode
            ), effectName, 0, 30
        )
        firebaseAnalytics.logEffectEvent(UserEventType.DS_USER_EFFECT.eventName,
            effectName
        )
        analyticsEvents.clear()
        analyticsEvents.add(
            SafetyEvent(
                startTime = DateUtils2.currentTimestamp(),
                eventName = UserEventType.DS_USER_EFFECT.eventName,
                device = Build.MODEL,
                osVersion = "Android" + Build.VERSION.RELEASE,
                effectLayerName = effectName
            )
        )
        analyticsBody.analyticsBodyEvents = ArrayList()
        analyticsBody.analyticsBodyEvents = analyticsEvents
        drugSearchPresenter.sendAnalytics(analyticsBody)
    }

    /**
     * Adapter callback that runs the link check on the UI thread, because that check shows a
     * progress dialog.
     */
    private fun onAttachmentLinkClick(link: String, isSubLink: Boolean) {
        activity?.runOnUiThread {
            openAttachmentOnUi(link, isSubLink)
        }
    }

    /**
     * Lets ExpandScrollHelper scroll the list so that the expanding layout stays visible; nothing
     * happens without an attached activity.
     */
    private fun onExpandItem(itemView: View, layout: ExpandableLayout) {
        activity?.let {
            ExpandScrollHelper.scheduleScroll(it, rvDrugDetails, itemView, layout)
        }
    }

    /**
     * Copies the tags twice: this.tags is for display and may be trimmed later, and originalTags
     * keeps the untouched set. Showing tags hides the tvSearch message, the reverse of
     * showMessage.
     */
    override fun showHeaderItems(tags: ArrayList<DrugListItem>) {
        this.tags = tags.toMutableList()
        tagAdapter?.replaceTags(this.tags)
        originalTags = tags.toMutableList()
        setupTagLayout(rvDrugTag)
        tvSearch.visibility = View.GONE
        rlDrugTag.visibility = View.VISIBLE
    }

    // Keeps only the tags that fit on one line and appends an "etc" tag when possible
    private fun setupTagLayout(tagsRecyclerView: RecyclerView) {
        // Widths are read after layout: the post captures the row width, and the block delayed by
        // 100 ms then reads each chip's width. Example: a 300 px row, 8 px padding and chips of
        // 120, 100 and 90 px give sums of 120, 220 and 310. At position 2 the sum plus padding
        // reaches 300, so tags 0 and 1 stay. Because 120 plus etcWidth is below 300, an etc chip
        // is appended.
        var oldTagWidth = 0
        var prevTagWidth = 0
        val tagCount = tags.size
        val etcWidth = DimenConverter.dpToPx(8f)
        rvDrugTag.post {
            prevTagWidth = rvDrugTag.width
            tvEtc.visibility = View.GONE
        }
        // With one tag or none there is nothing to trim.
        if (tagCount > 1) {
            tagsRecyclerView.postDelayed({
                var isEtc = false
                for (position in 0 until tagCount) {
                    if (!isEtc) {
                        // Children are read by index, so every tag from 0 to tagCount - 1 must be
                        // laid out as a child.
                        val viewHolder = tagsRecyclerView.getChildViewHolder(tagsRecyclerView.getChildAt(position)) as DrugTagsSearchViewHolder
                        val prevTagView = tagsRecyclerView.getChildViewHolder(tagsRecyclerView.getChildAt(0)) as DrugTagsSearchViewHolder
                        val padding = DimenConverter.dpToPx(4f).toInt()
                        oldTagWidth += viewHolder.itemView.width
                        // Position 0 never triggers trimming, so at least one tag always stays.
                        if (position > 0 && oldTagWidth + padding >= prevTagWidth) {
                            tags = tags.filterIndexed { index, _ ->
                                index <= position - 1
                            }.toMutableList()
                            // When even the first chip plus etcWidth fills the row, the tvEtc text
                            // view is shown instead of adding an extra chip.
                            if (prevTagView.itemView.width + etcWidth >= prevTagWidth) {
                                tvEtc.visibility = View.VISIBLE
                            } else {
                                // The etc chip uses the DS_ETC label, is unchecked, and has its
                                // close control hidden.
                                tags.add(DrugListItem("", "", getString(R.string.DS_ETC), "", "", "", isChecked = false, hiddenClose = true))
                                tvEtc.visibility = View.GONE
                            }
                            // Only the first overflow trims the list; later positions are skipped.
                            isEtc = true
                        }
                    }
                }
                // The adapter is refreshed even when nothing was trimmed.
                tagAdapter?.replaceTags(tags)
            }, 100)
        } else {
            tvEtc.visibility = View.GONE
        }
    }

    /**
     * Fills the three count texts with the DS_CASE suffix. After 100 ms, once the views are
     * measured, it sizes the two spacer views.
     */
    override fun showFilterError(static: DrugCount) {
        tvTotal.text = static.totalCount.toString() + getString(R.string.DS_CASE)
        tvTotalOriginal.text = static.originalCount.toString() + getString(R.string.DS_CASE)
        tvTotalNonOriginal.text = static.nonOriginalCount.toString() + getString(R.string.DS_CASE)
        tvTotal.postDelayed({
            // Each spacer gets a third of the row width left after all labels, counts and the sort
            // button. For example, a 1000 px row with 700 px of content gives 100 px per spacer.
            val ss = (llTotalCount.measuredWidth - (tvTotal.measuredWidth + tvLabelTotal.measuredWidth + tvTotalOriginal.measuredWidth
             + tvLabelTotalGeneric.measuredWidth + tvTotalNonOriginal.measuredWidth + tvLabelTotalNonGeneric.measuredWidth + btnSort.measuredWidth)) / 3
            vBetweenTotal.layoutParams.width = ss
            vBetweenTotal.requestLayout()
            vBetweenGeneric.layoutParams.width = ss
            vBetweenGeneric.requestLayout()
        }, 100)
    }

    /**
     * Shows the message in place of the tag row.
     */
    override fun showMessage(code: String) {
        tvSearch.text = code
        tvSearch.visibility = View.VISIBLE
        rlDrugTag.visibility = View.GONE
    }

    /**
     * EventBus handler for link, image and drug events from the result rows, run only while
     * resumed. Each known event name logs to firebaseAnalytics and sends one SafetyEvent with the
     * link in the matching URL field. Events without a yjCode or with any other name send nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sendEventFireBaseAnalytics(analyticsPostEvent: DrugReference) {
        // The list is cleared before the resumed check, so it is also emptied while paused.
        analyticsEvents.clear()
        if (resumed) {
            when (analyticsPostEvent.event) {
                UserEventType.DR_USER_INSTRUCTIONS_LINK.eventName -> {
                    analyticsPostEvent.yjCode?.let { yjCode ->
                        trackInstructionsLink(yjCode)
                        analyticsEvents.add(
                            SafetyEvent(startTime = DateUtils2.currentTimestamp(),
                                eventName = UserEventType.DR_USER_INSTRUCTIONS_LINK.eventName,
                                device = Build.MODEL,
                                osVersion = "Android" + Build.VERSION.RELEASE,
                                yjCodes = arrayListOf(yjCode),
                                documentUrl = analyticsPostEvent.link,
                                attachmentDocumentId = analyticsPostEvent.attachmentDocumentId,
                                attachmentDocumentBranch = analyticsPostEvent.attachmentDocumentBranch
                            )
                        )

                        analyticsBody.analyticsBodyEvents = ArrayList()
                        analyticsBody.analyticsBodyEvents = analyticsEvents
                        drugSearchPresenter.sendAnalytics(analyticsBody)
                    }
                }
                UserEventType.DR_USER_RMP_LINK.eventName -> {
                    analyticsPostEvent.yjCode?.let { yjCode ->
                        trackRmpLink(yjCode)
                        analyticsEvents.add(
                            SafetyEvent(startTime = DateUtils2.currentTimestamp(),
                                eventName = UserEventType.DR_USER_RMP_LINK.eventName,
                                device = Build.MODEL,
                                osVersion = "Android" + Build.VERSION.RELEASE,
                                yjCodes = arrayListOf(yjCode),
                                rmpUrl = analyticsPostEvent.link,
                                attachmentDocumentId = analyticsPostEvent.attachmentDocumentId,
                                attachmentDocumentBranch = analyticsPostEvent.attachmentDocumentBranch
                            )
                        )

                        analyticsBody.analyticsBodyEvents = ArrayList()
                        analyticsBody.analyticsBodyEvents = analyticsEvents
                        drugSearchPresenter.sendAnalytics(analyticsBody)
                    }
                }
                UserEventType.DR_USER_OFFICIAL_WEBSITE_LINK.eventName -> {
                    analyticsPostEvent.yjCode?.let { yjCode ->
                        trackOfficialWebsiteLink(yjCode)
                        analyticsEvents.add(
                            SafetyEvent(startTime = DateUtils2.currentTimestamp(),
                                eventName = UserEventType.DR_USER_OFFICIAL_WEBSITE_LINK.eventName,
                                device = Build.MODEL,
                                osVersion = "Android" + Build.VERSION.RELEASE,
                                yjCodes = arrayListOf(yjCode),
                                officialWebsiteUrl = analyticsPostEvent.link,
                                attachmentDocumentId = analyticsPostEvent.attachmentDocumentId,
                                attachmentDocumentBranch = analyticsPostEvent.attachmentDocumentBranch
                            )
                        )

                        analyticsBody.analyticsBodyEvents = ArrayList()
                        analyticsBody.analyticsBodyEvents = analyticsEvents
                        drugSearchPresenter.sendAnalytics(analyticsBody)
                    }
                }
                UserEventType.DR_USER_INTERVIEW_LINK.eventName -> {
                    analyticsPostEvent.yjCode?.let { yjCode ->
                        trackInterviewLink(yjCode)
                        analyticsEvents.add(
                            SafetyEvent(startTime = DateUtils2.currentTimestamp(),
                                eventName = UserEventType.DR_USER_INTERVIEW_LINK.eventName,
                                device = Build.MODEL,
                                osVersion = "Android" + Build.VERSION.RELEASE,
                                yjCodes = arrayListOf(yjCode),
                                formUrl = analyticsPostEvent.link,
                                attachmentDocumentId = analyticsPostEvent.attachmentDocumentId,
                                attachmentDocumentBranch = analyticsPostEvent.attachmentDocumentBranch
                            )
                        )

                        analyticsBody.analyticsBodyEvents = ArrayList()
                        analyticsBody.analyticsBodyEvents = analyticsEvents
                        drugSearchPresenter.sendAnalytics(analyticsBody)
                    }
                }
                UserEventType.DR_USER_IMAGE.eventName -> {
                    analyticsPostEvent.yjCode?.let { yjCode ->
                        trackImageClick(yjCode)
                        analyticsEvents.add(
                            SafetyEvent(startTime = DateUtils2.currentTimestamp(),
                                eventName = UserEventType.DR_USER_IMAGE.eventName,
                                device = Build.MODEL,
                                osVersion = "Android" + Build.VERSION.RELEASE,
                                yjCodes = arrayListOf(yjCode),
                                imageUrl = analyticsPostEvent.link,
                                attachmentDocumentId = analyticsPostEvent.attachmentDocumentId,
                                attachmentDocumentBranch = analyticsPostEvent.attachmentDocumentBranch
                            )
                        )

                        analyticsBody.analyticsBodyEvents = ArrayList()
                        analyticsBody.analyticsBodyEvents = analyticsEvents
                        drugSearchPresenter.sendAnalytics(analyticsBody)
                    }
                }
                // Category and attachment each become a one-item list, or null when absent.
                UserEventType.DR_USER_OPEN_DRUG.eventName -> {
                    analyticsPostEvent.yjCode?.let { yjCode ->
                        trackOpenDrug(analyticsPostEvent.category, analyticsPostEvent.attachment, yjCode)
                        analyticsEvents.add(
                            SafetyEvent(startTime = DateUtils2.currentTimestamp(),
                                eventName = UserEventType.DR_USER_OPEN_DRUG.eventName,
                                device = Build.MODEL,
                                osVersion = "Android" + Build.VERSION.RELEASE,
                                yjCodes = arrayListOf(yjCode),
                                attachmentDocumentId = analyticsPostEvent.attachmentDocumentId,
                                attachmentDocumentBranch = analyticsPostEvent.attachmentDocumentBranch,
                                categories = analyticsPostEvent.category?.let { arrayListOf(it) },
                                attachments = analyticsPostEvent.attachment?.let { arrayListOf(it) }
                            )
                        )

                        analyticsBody.analyticsBodyEvents = ArrayList()
                        analyticsBody.analyticsBodyEvents = analyticsEvents
                        drugSearchPresenter.sendAnalytics(analyticsBody)
                    }
                }
                // Uses the same tag check as onExpandClick: drugs that match an original search
                // tag are not tracked.
                UserEventType.DS_USER_DRUG.eventName -> {
                    checkAttachmentTagged(analyticsPostEvent.attachmentDocumentId, analyticsPostEvent.attachmentDocumentBranch)
                    if (!attachmentTagged) {
                        analyticsPostEvent.yjCode?.let { yjCode ->
                            trackDrugView(yjCode)
                            analyticsEvents.add(
                                SafetyEvent(startTime = DateUtils2.currentTimestamp(),
                                    eventName = UserEventType.DS_USER_DRUG.eventName,
                                    device = Build.MODEL,
                                    osVersion = "Android" + Build.VERSION.RELEASE,
                                    yjCodes = arrayListOf(yjCode),
                                    attachmentDocumentId = analyticsPostEvent.attachmentDocumentId,
                                    attachmentDocumentBranch = analyticsPostEvent.attachmentDocumentBranch
                                )
                            )

                            analyticsBody.analyticsBodyEvents = ArrayList()
                            analyticsBody.analyticsBodyEvents = analyticsEvents
                            drugSearchPresenter.sendAnalytics(analyticsBody)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows a progress dialog and checks the link through ExternalLinkChecker. The callback hides
     * the dialog, then either opens the link or shows an unavailable-link alert.
     */
    private fun openAttachmentOnUi(link: String, isSubLink: Boolean) {
        showProgressDialog(true)
        context?.also { context ->
            ExternalLinkChecker.checkLink(context, link, isSubLink) { isAvailable ->
                showProgressDialog(false)
                if (isAvailable) {
                    openUrl(link)
                } else {
                    showUnavailableDialog(context)
                }
            }
        }
    }

    /**
     * Null or empty links are ignored; any other link opens with ACTION_VIEW.
     */
    private fun openUrl(link: String?) {
        if (!link.isNullOrEmpty()) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }
    }

    /**
     * Hides the progress dialog again and posts the alert to the UI thread, so it can be called
     * from the link-check callback. The alert's only button dismisses it.
     */
    private fun showUnavailableDialog(context: Context) {
        showProgressDialog(false)
        activity?.also { activity ->
            activity.runOnUiThread {
                CommonAlertDialog(context, 1)
                    .setYesListener { it.dismiss() }
                    .setContentText(activity.getString(R.string.DS_UNAVAILABLE_LINK))
                    .show()
            }
        }
    }

    /**
     * Shows the no-data layout for a null or empty list and the result list otherwise, never both
     * at once.
     */
    private fun updateEmptyView(drugDetails: List<Any?>?) {
        rlNoData.run {
            setVisible(
                drugDetails.isNullOrEmpty()
            )
        }
        rvDrugDetails.setVisible(!drugDetails.isNullOrEmpty())
    }

    /**
     * Holds the result of the last checkAttachmentTagged call; onExpandClick and the DS_USER_DRUG
     * event read it right after making that call.
     */
    private var attachmentTagged = false

    /**
     * A match needs both the id and the branch to equal a tag's. Kotlin == treats two nulls as
     * equal, so a null id and branch match a tag whose fields are also null. An empty originalTags
     * leaves the flag false.
     */
    private fun checkAttachmentTagged(attachmentDocumentId: String?, attachmentDocumentBranch: String?) {
        attachmentTagged = false
        for (item in originalTags) {
            if (attachmentDocumentId == item.attachmentDocumentId &&
                    attachmentDocumentBranch == item.attachmentDocumentBranch)
                attachmentTagged = true
        }
    }

    /**
     * The request's page is reset to 0 before it goes to the sort screen, and the current
     * condition is also passed separately as DRUG_REFINE_DATA. Request code 110 is the one
     * onActivityResult checks.
     */
    @OnClick(R.id.btnSort)
    fun sortData() {
        groupCondition.page = 0
        val intentRefine = Intent(context, DrugSortDataActivity::class.java)
        intentRefine.putExtra("GROUP_SEARCH_CONDITION_VALUE", groupCondition)
        intentRefine.putExtra("DRUG_REFINE_DATA", groupCondition.condition)
        startActivityForResult(intentRefine, 110)
    }

    /**
     * Each track helper sends its event name and yjCode through a different firebaseAnalytics
     * extension.
     */
    private fun trackRmpLink(yjCode: String) {
        firebaseAnalytics.logYjCodeSummary(UserEventType.DR_USER_RMP_LINK.eventName, yjCode)
    }

    private fun trackOfficialWebsiteLink(yjCode: String) {
        firebaseAnalytics.logYjCodeAction(UserEventType.DR_USER_OFFICIAL_WEBSITE_LINK.eventName, yjCode)
    }

    private fun trackInterviewLink(yjCode: String) {
        firebaseAnalytics.logYjCodeEvent(UserEventType.DR_USER_INTERVIEW_LINK.eventName, yjCode)
    }

    private fun trackImageClick(yjCode: String) {
        firebaseAnalytics.logYjCodeTarget(UserEventType.DR_USER_IMAGE.eventName,
            yjCode
        )
    }

    private fun trackInstructionsLink(yjCode: String) {
        firebaseAnalytics.logYjCodeDetail(UserEventType.DR_USER_INSTRUCTIONS_LINK.eventName,
            yjCode
        )
    }

    /**
     * The drug view is logged with the yjCode wrapped in a one-item list.
     */
    private fun trackDrugView(yjCode: String) {
        firebaseAnalytics.logDrugEvents(UserEventType.DS_USER_DRUG.eventName,
            arrayListOf(yjCode)
        )
    }

    private fun trackOpenDrug(category: String?, attachment: String?, yjCode: String) {
        firebaseAnalytics.logMultiFieldEvent(UserEventType.DR_USER_OPEN_DRUG.eventName, category, attachment, yjCode)
    }

    companion object {}

    /**
     * Serializable so that it can be put in intent extras as SEARCH_TYPE. Each type string equals
     * its constant's name.
     */
    enum class SearchType(var type: String): Serializable {
        BY_CODE("BY_CODE"),
        BY_KEYWORD("BY_KEYWORD"),
        BY_EFFECT_CODE("BY_EFFECT_CODE"),
        BY_GENERIC_FLAG("BY_GENERIC_FLAG"),
        BY_ATTACHMENT_ID_AND_BRAND("BY_ATTACHMENT_ID_AND_BRAND");
    }
}
