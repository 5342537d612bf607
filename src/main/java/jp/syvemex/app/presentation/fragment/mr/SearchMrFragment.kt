/*
 * Runs a doctor-profile (DrProfile) search screen with a keyword box, a search-history dropdown
 * and three single-choice condition pickers (hospital, department, job type), each opened as
 * SearchMrConditionActivity for a result. User input and picker results are stored in the
 * fragment's views and condition lists and passed to SearchMrPresenter through
 * onSearchTextChanged, setSearchCondition and loadDoctors. The presenter answers through the
 * SearchMrView callbacks, which fill or append to the result list, toggle the empty text and show
 * history. The flags ignoreResumeRefresh and searchWhenUnfocused change what the next search or
 * focus loss does. EventBus events are accepted only when their pager item names this fragment.
 */
package jp.syvemex.app.presentation.fragment.mr

import app.adapter.meeting.SearchHistoryAdapter
import app.adapter.meeting.SearchMrAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import app.constants.SearchConstants
import app.util.AppEnvironment
import app.widget.decoration.DividerDecoration
import app.di.FragmentNavigator
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.hideKeyboard
import jp.syvemex.app.common.extension.isNetworkConnected
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.setActionView
import jp.syvemex.app.common.extension.setEditTextValue
import jp.syvemex.app.common.extension.setMenuAction
import jp.syvemex.app.common.extension.setVisible as setNotifyVisible
import jp.syvemex.app.common.extension.attachEndlessScroll as setupEndlessScroll
import jp.syvemex.app.common.extension.unregisterEventBus
import jp.syvemex.app.domain.model.meeting.DrProfile
import app.meeting.model.SearchHistory
import jp.syvemex.app.presentation.activity.MainActivity
import jp.syvemex.app.presentation.activity.common.DrProfileContainerActivity
import jp.syvemex.app.presentation.activity.mr.SearchMrConditionActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.fragment.BaseOpeningPageFragment
import jp.syvemex.app.presentation.model.SearchCondition
import jp.syvemex.app.presentation.model.SearchMrCondition
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.CustomSearchView
import jp.syvemex.app.presentation.widget.EndlessScrollListener
import jp.syvemex.app.presentation.widget.TagView
import jp.syvemex.app.presentation.widget.WrapContentLinearLayoutManager
import app.event.mr.PagerHeaderState
import app.event.mr.PagerItemContainer
import event.NavigationEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.page.MrPagerItem
import app.meeting3.SearchMrPresenter
import app.meeting.view.SearchMrView

class SearchMrFragment : BaseOpeningPageFragment(), SearchMrView, BaseFragment.OuterHeaderBarListener {
    companion object {
        /**
         * Simple class name; the EventBus handlers compare it with event.pagerItem.fragmentName to
         * ignore events meant for other pager pages.
         */
        val NAME = SearchMrFragment::class.java.simpleName

        val tag: String
            get() = NAME

        /**
         * The fragment's arguments are exactly the MrPagerItem's bundle.
         */
        fun create(mrPagerItem: MrPagerItem): SearchMrFragment {
            return SearchMrFragment().apply { arguments = mrPagerItem.bundle }
        }
    }

    @Inject
    lateinit var presenter: SearchMrPresenter

    @BindView
    @JvmField var btnSearch: TextView? = null
    @BindView
    @JvmField var layoutSearchHistory: LinearLayout? = null
    @BindView
    lateinit var lineStart: View
    @BindView
    lateinit var mTag: TagView
    @BindView
    @JvmField var rvSearchHistory: RecyclerView? = null
    @BindView
    @JvmField var rvSearchMr: RecyclerView? = null
    @BindView
    @JvmField var svSearchText: CustomSearchView? = null
    @BindView
    lateinit var textEmpty: TextView
    @BindView
    @JvmField var tvDepartmentCondition: TextView? = null   //診療科
    @BindView
    @JvmField var tvHospitalCondition: TextView? = null     //病院名
    @BindView
    @JvmField var tvJobTypeCondition: TextView? = null      //職種

    private lateinit var searchMrAdapter: SearchMrAdapter
    private lateinit var searchHistoryAdapter: SearchHistoryAdapter

    /**
     * Copied from PagerHeaderState.enabled whenever a matching header event arrives.
     */
    private var fromMenuEvent: Boolean = false
    /**
     * Set to true just before launching a picker or the profile screen and cleared in onResume;
     * while true, performSearch(true) skips the full reset and re-runs the current text search.
     */
    private var ignoreResumeRefresh: Boolean = false
    /**
     * Returned by attachEndlessScroll on rvSearchMr; showEmptyResult resets its loading state so
     * later scrolls can load again.
     */
    private var loadMoreHelper: EndlessScrollListener? = null
    /**
     * When true, showSearchError ignores one call and then sets this back to false.
     */
    private var skipNextResume: Boolean = false
    // When false, losing focus with no input does not trigger an empty search once
    private var searchWhenUnfocused = true

    /**
     * Each list is cleared before a single add, so it holds zero or one entry; the List form feeds
     * joinConditionIds, toIdList and the search-button check.
     */
    private val hospitalConditions: MutableList<SearchCondition> = ArrayList()
    private val departmentConditions: MutableList<SearchCondition> = ArrayList()
    private val jobTypeConditions: MutableList<SearchCondition> = ArrayList()

    /**
     * Clearing focus also fires the edit text's focus listener with hasFocus false, which runs
     * updateSearchButtonVisibility(false) and can start an empty-text search.
     */
    private fun hideSearchHistory() {
        layoutSearchHistory?.visibility = View.GONE
        svSearchText?.editText?.let { editText ->
            editText.hideKeyboard()
            editText.clearFocus()
        }
    }

    /**
     * Builds a comma-separated id string, for example ids "A" and "B" give "A,B"; a null or empty
     * list gives "".
     */
    private fun joinConditionIds(items: List<SearchCondition>?): String {
        val builder = StringBuilder()
        items?.forEachIndexed { index, item ->
            builder.append(item.id)
            if (index != items.lastIndex) {
                builder.append(",")
            }
        }
        return builder.toString()
    }

    /**
     * A null id becomes "", so the result always has the same size as the input.
     */
    private fun toIdList(items: List<SearchCondition>): List<String> {
        return items.map { it.id ?: "" }
    }

    /**
     * Wires all view listeners; it reads presenter data, so it has to run after presenter.onAttach
     * in onViewCreated.
     */
    private fun initView() {
        svSearchText?.run {
            // Keyboard search action: it searches the typed query, then drops focus, which also
            // hides the history through the focus listener.
            setupActionSearch { query ->
                MainActivity.setOpeningDetail(false)
                presenter.onSearchTextChanged(query)
                editText.hideKeyboard()
                editText.clearFocus()
            }
            setOnClickListener {
                if (isIconified) {
                    isIconified = false
                }
            }
            // Gaining focus asks the presenter for history, and losing focus hides the dropdown;
            // in both cases the search button is re-evaluated.
            editText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    presenter.getSearchHistory()
                } else {
                    layoutSearchHistory?.visibility = View.GONE
                }
                updateSearchButtonVisibility(hasFocus)
            }
        }

        // Built over presenter.getItems(); showSearchError later notifies this adapter and checks
        // that same presenter list for emptiness.
        searchHistoryAdapter = SearchHistoryAdapter(presenter.getItems(), ::onClickSearchHistoryItem)
        rvSearchHistory?.adapter = searchHistoryAdapter
        rvSearchHistory?.addItemDecoration(DividerDecoration(DividerItemDecoration.VERTICAL).apply {
            setDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.divider_common) })
        })

        // Closing the tag view reloads the first page with refresh and reloadSearchItems both
        // true.
        mTag.setOnCloseClickListener {
            presenter.loadDoctors(true, false, refresh = true, reloadSearchItems = true)
        }

        searchMrAdapter = SearchMrAdapter(presenter.getDoctors(), presenter)
        rvSearchMr?.run {
            layoutManager = WrapContentLinearLayoutManager(context)
            // When the endless scroll listener fires, loadDoctors(false, false) fetches the next
            // page, and showSearchResult appends it.
            loadMoreHelper = rvSearchMr?.setupEndlessScroll({
                presenter.loadDoctors(false, false)
            })
            adapter = searchMrAdapter
            addItemDecoration(DividerDecoration(DividerItemDecoration.VERTICAL).apply {
                setDrawable(ContextCompat.getDrawable(this@run.context, R.drawable.divider_common_padding_12))
            })
        }
        lineStart.visibility = View.VISIBLE
        // Each picker hides the history, marks the next resume as not clearing, passes the
        // currently chosen ids plus type code 1, 2 or 3, and uses request code 101, 102 or 103 so
        // onActivityResult can tell the results apart.
        tvHospitalCondition?.setOnClickListener {
            hideSearchHistory()
            ignoreResumeRefresh = true

            val intent = SearchMrConditionActivity.createIntent(context, toIdList(hospitalConditions), 1)
            startActivityForResult(intent, 101)
        }
        tvDepartmentCondition?.setOnClickListener {
            hideSearchHistory()
            ignoreResumeRefresh = true

            val intent = SearchMrConditionActivity.createIntent(context, toIdList(departmentConditions), 2)
            startActivityForResult(intent, 102)
        }
        tvJobTypeCondition?.setOnClickListener {
            hideSearchHistory()
            ignoreResumeRefresh = true

            val intent = SearchMrConditionActivity.createIntent(context, toIdList(jobTypeConditions), 3, false)
            startActivityForResult(intent, 103)
        }
        // Runs a search with whatever text is in the box, including conditions already pushed to
        // the presenter.
        btnSearch?.setOnClickListener {
            AppEnvironment.application.onSearchRequested()
            presenter.onSearchTextChanged(svSearchText?.editText?.text.toString())
        }
    }

    /**
     * Fills the box with the chosen entry and puts the cursor at its end, e.g. "abc" gives
     * selection 3 and null gives 0, before searching that text.
     */
    private fun onClickSearchHistoryItem(searchHistory: SearchHistory) {
        layoutSearchHistory?.visibility = View.GONE
        svSearchText?.editText?.let { editText ->
            editText.hideKeyboard()
            editText.setEditTextValue(searchHistory.searchText)
            editText.setSelection(searchHistory.searchText?.length ?: 0)
            editText.clearFocus()
        }
        presenter.onSearchTextChanged(searchHistory.searchText)
        updateSearchButtonVisibility(false)
    }

    /**
     * Does nothing without a network connection. The clearing branch runs only when no picker or
     * profile screen was just opened: it resets text, labels and condition lists, then pushes the
     * empty condition and reloads from the first page.
     */
    private fun performSearch(isClear: Boolean) {
        if (context?.isNetworkConnected() == true) {
            if (isClear && !ignoreResumeRefresh) {
                ignoreResumeRefresh = false
                svSearchText?.editText?.setEditTextValue(null)
                tvHospitalCondition?.text = getString(R.string.lbl_default_hospital)
                tvDepartmentCondition?.text = getString(R.string.lbl_default_department)
                tvJobTypeCondition?.text = getString(R.string.lbl_default_job_type)

                hospitalConditions.clear()
                departmentConditions.clear()
                jobTypeConditions.clear()

                btnSearch?.visibility = View.GONE
                presenter.setSearchText(svSearchText?.editText?.text?.toString().orEmpty())
                // Has to come after the lists are cleared so that the condition sent to the
                // presenter carries empty id strings.
                showSearchEmpty()
                // Passes isClear through, so showSearchResult also clears the tags and the text
                // box.
                presenter.loadDoctors(true, isClear, refresh = true, reloadSearchItems = false)
            } else {
                // Searches the current text and leaves the conditions as they are.
                presenter.onSearchTextChanged(svSearchText?.editText?.text?.toString().orEmpty())
            }
        }
    }

    /**
     * A missing bundle or extra falls back to a default SearchMrCondition. Only a result that
     * differs from the default shows and clears the tag view and hides the divider line, but the
     * presenter receives the condition in every case.
     */
    private fun handleConditionResult(data: Intent) {
        val extraData = data.getBundleExtra(SearchConstants.extraSearchBundleKey)?.getParcelable<SearchMrCondition>(SearchConstants.extraSearchDataKey)
                ?: SearchMrCondition()
        if (extraData != SearchMrCondition()) {
            mTag.visibility = View.VISIBLE
            mTag.clearTags()
            lineStart.visibility = View.GONE
        }
        presenter.applySearchCondition(extraData)
    }

    /**
     * The button shows when there is text or any condition. Otherwise it hides, and a focus loss
     * triggers an empty-text search unless searchWhenUnfocused is false; that flag suppresses
     * exactly one such search and is then restored to true.
     */
    private fun updateSearchButtonVisibility(isFocus: Boolean) {
        if (!svSearchText?.editText?.text.isNullOrEmpty() || hospitalConditions.isNotEmpty() || departmentConditions.isNotEmpty() || jobTypeConditions.isNotEmpty()) {
            btnSearch?.visibility = View.VISIBLE
        } else {
            if (!isFocus && searchWhenUnfocused) {
                presenter.onSearchTextChanged("")
            }
            if (!searchWhenUnfocused) searchWhenUnfocused = true
            btnSearch?.visibility = View.GONE
        }
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSearchMr(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateView(R.layout.fragment_search_mr, includeToolbar = true)
    }

    /**
     * Order matters: presenters attach before initView reads their data, and the event bus is
     * registered before initData runs the first search.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onAttach(this)
        baseOpeningPagePresenter.attachView(this)

        setFaScreenView("AP1102 取引先を探す")

        initView()

        registerEventBus(this)
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Any result from the launched screen has already been handled by now, so the next
        // clearing search may reset the inputs again.
        ignoreResumeRefresh = false
    }

    override fun isRefreshable(): Boolean = true

    override fun refreshTarget(): RecyclerView? = rvSearchMr

    /**
     * Pull-to-refresh and a returning profile screen both re-run the current search without
     * clearing inputs.
     */
    override fun onPullRefresh() {
        super.onPullRefresh()
        AppEnvironment.application.onSearchRequested()
        performSearch(false)
    }

    /**
     * Detaches in the same order as the attach in onViewCreated, and unregisters from EventBus
     * before the views go away.
     */
    override fun onDestroyView() {
        presenter.onDettach()
        baseOpeningPagePresenter.detachView()
        unregisterEventBus(this)
        super.onDestroyView()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initData() {
        // When the opening page is observed, the search is fully reset, and then the presenter's
        // disposables are cleared.
        baseOpeningPagePresenter.observeOpeningPage(second1 = {
            performSearch(true)
            baseOpeningPagePresenter.disposables.clear()
        })
        // Pressing down while the history overlay is visible hides it; a release calls
        // performClick for accessibility, and the view's own onTouchEvent result is returned.
        layoutSearchHistory?.setOnTouchListener { view, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (layoutSearchHistory != null && layoutSearchHistory?.visibility == View.VISIBLE) {
                        hideSearchHistory()
                    }
                }
                MotionEvent.ACTION_UP -> {
                    view?.performClick()
                }
            }
            view?.onTouchEvent(event) ?: true
        }
        // First load: a non-clearing search with whatever text and conditions are present.
        performSearch(false)
    }

    override fun setSearchLoading(isLoading: Boolean) {
        // Posted so that the footer change runs on a later main-loop pass, not inside a scroll or
        // layout callback.
        rvSearchMr?.post { searchMrAdapter.setLoadingFooter(isLoading) }
    }

    override fun showResultCount(position: Int) {
        // Partial update with the payload "KEY_PIN_STATE", so only that row rebinds and it is not
        // fully redrawn.
        searchMrAdapter.notifyItemChanged(position, "KEY_PIN_STATE")
    }

    /**
     * The divider line shows only when the presenter has no search words. A forced reload replaces
     * the list and scrolls to the top, while any other call appends a page. isEmpty swaps the list
     * for the empty-result text, and merged-keyword or clear results hide the tags; clear also
     * empties the text box.
     */
    override fun showSearchResult(listMr: List<DrProfile>, result: DiffUtil.DiffResult?, keyword: String?, searchData: SearchMrCondition, isEmpty: Boolean, isForceReload: Boolean, isClear: Boolean, isMergerKeywork: Boolean, isLoadMore: Boolean) {
        if (presenter.getSearchWordCount() == 0) {
            lineStart.visibility = View.VISIBLE
        } else {
            lineStart.visibility = View.GONE
        }
        if (isForceReload) {
            searchMrAdapter.setItems(listMr)
            rvSearchMr?.scrollToPosition(0)
        } else {
            searchMrAdapter.addItems(listMr)
        }

        if (isEmpty) {
            textEmpty.text = resources.getString(R.string.AP1002_LBL_3)
            textEmpty.visibility = View.VISIBLE
            rvSearchMr?.visibility = View.GONE
        } else {
            textEmpty.visibility = View.GONE
            rvSearchMr?.visibility = View.VISIBLE
        }

        if (isMergerKeywork) {
            mTag.clearTags()
            mTag.visibility = View.GONE
        }
        if (isClear) {
            mTag.clearTags()
            mTag.visibility = View.GONE
            svSearchText?.editText?.text?.clear()
        }
    }

    /**
     * A login-origin header gets the red navigation icon. Menu item 0 is replaced by the airplane
     * action view, whose badge image becomes the avatar view.
     */
    override fun setupOuterHeaderBar(headerBar: CommonToolbar, isFromLogin: Boolean, isNotificationVisible: Boolean) {
        headerBar.setTitleText(R.string.AP1002_TITLE)
        if (isFromLogin) {
            headerBar.setNavigationIcon(R.drawable.header_navi_red)
        } else {
            headerBar.setNavigationIcon(R.drawable.header_navi)
        }

        headerBar.setNavigationOnClickListener {
            val event = NavigationEvent()
            // The event is posted only when a subscriber exists; onSideMenuToogleEvent in this
            // fragment is one of them while it is registered.
            if (EventBus.getDefault().hasSubscriberForEvent(NavigationEvent::class.java)) {
                EventBus.getDefault().post(event)
            }
        }
        headerBar.menu.clear()
        headerBar.inflateMenu(R.menu.meeting_menu)
        headerBar.setActionView(0, R.layout.view_menu_airplane)
        headerBar.setMenuAction(0) {
            openGroupMessageInfo()
        }
        val actionView = headerBar.menu.getItem(0).actionView
        setAvatarView(actionView?.findViewById<AppCompatImageView>(R.id.imv_badge_air_plane))
        setAvatarVisible(isGroupMessageVisible = isNotificationVisible)
        updateHeaderBarIfNeeded(headerBar)
    }

    override fun setupTvNotification(tvNotification: TextView?) {
        // The notification text view is always hidden on this screen.
        tvNotification?.setNotifyVisible(false)
    }

    /**
     * Empty history hides the tag view, while a non-empty list only sets the tags and leaves
     * visibility unchanged.
     */
    override fun showSearchHistory(listTag: ArrayList<String>) {
        mTag.setTags(listTag)
        if (listTag.isEmpty()) {
            mTag.visibility = View.GONE
        }
    }

    override fun hideSearchResultList() {
    }

    /**
     * Sends the current condition ids to the presenter, e.g. a hospital with id "H1" and no other
     * picks gives officeId "H1", fieldId "" and jobType "".
     */
    override fun showSearchEmpty() {
        val condition = SearchMrCondition()
        condition.officeId = joinConditionIds(hospitalConditions)
        condition.fieldId = joinConditionIds(departmentConditions)
        condition.jobType = joinConditionIds(jobTypeConditions)

        presenter.setSearchCondition(condition)
    }

    override fun showEmptyResult() {
        loadMoreHelper?.resetLoading()
    }

    /**
     * Opens the profile screen for the given user id. Setting the flag keeps the inputs on return,
     * and the SearchConstants.requestCode result refreshes the list through onPullRefresh.
     */
    override fun showKeyword(officeUserId: String?) {
        MainActivity.setOpeningDetail(true)
        val intent = DrProfileContainerActivity.createIntent(context, officeUserId)
        ignoreResumeRefresh = true
        startActivityForResultIgnoreNetwork(intent, SearchConstants.requestCode)
    }

    /**
     * Re-renders the history dropdown and shows it only when the presenter holds at least one
     * item.
     */
    override fun showSearchError() {
        if (!skipNextResume) {
            searchHistoryAdapter.notifyDataSetChanged()
            if (presenter.getItems().size > 0) {
                layoutSearchHistory?.visibility = View.VISIBLE
            } else {
                layoutSearchHistory?.visibility = View.GONE
            }
        } else {
            skipNextResume = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results that carry data and RESULT_OK are handled, so a cancelled picker leaves the
        // conditions unchanged.
        data?.let {
            if (resultCode == Activity.RESULT_OK) {
                MainActivity.setOpeningDetail(false)
                when (requestCode) {
                    SearchConstants.limit -> {
                        handleConditionResult(data)
                    }
                    SearchConstants.requestCode -> {
                        onPullRefresh()
                    }
                    // Handled the same way as SearchConstants.limit.
                    2108 -> {
                        handleConditionResult(data)
                    }
                    // The picked hospital replaces any earlier one, and a null pick restores the
                    // default label; the button is then re-evaluated as unfocused.
                    101 -> {
                        val searchCondition = data.getParcelableExtra<SearchCondition>("KEY_RETURN_OBJECT")
                        hospitalConditions.clear()
                        if (searchCondition != null) {
                            tvHospitalCondition?.text = searchCondition.name
                            hospitalConditions.add(searchCondition)
                        } else {
                            tvHospitalCondition?.text = getString(R.string.lbl_default_hospital)
                        }
                        updateSearchButtonVisibility(false)
                    }
                    102 -> {
                        val searchCondition = data.getParcelableExtra<SearchCondition>("KEY_RETURN_OBJECT")
                        departmentConditions.clear()
                        if (searchCondition != null) {
                            tvDepartmentCondition?.text = searchCondition.name
                            departmentConditions.add(searchCondition)
                        } else {
                            tvDepartmentCondition?.text = getString(R.string.lbl_default_department)
                        }
                        updateSearchButtonVisibility(false)
                    }
                    103 -> {
                        val searchCondition = data.getParcelableExtra<SearchCondition>("KEY_RETURN_OBJECT")
                        // A result carrying "KEY_RETURN_LIST_OBJECT" returns early and leaves the
                        // job-type state as it was.
                        if (data.hasExtra("KEY_RETURN_LIST_OBJECT")) {
                            return
                        }

                        jobTypeConditions.clear()
                        if (searchCondition != null) {
                            // Only the id "J0001" keeps the department picker usable; any other
                            // job type also clears the department choice, resets its label and
                            // disables it.
                            if (searchCondition.id == "J0001") {
                                tvDepartmentCondition?.isEnabled = true
                            } else {
                                departmentConditions.clear()
                                tvDepartmentCondition?.isEnabled = false
                                tvDepartmentCondition?.text = getString(R.string.lbl_default_department)
                            }

                            tvJobTypeCondition?.text = searchCondition.name
                            jobTypeConditions.add(searchCondition)
                        } else {
                            // Clearing the job type re-enables the department picker but keeps any
                            // department already chosen.
                            tvJobTypeCondition?.text = getString(R.string.lbl_default_job_type)
                            tvDepartmentCondition?.isEnabled = true
                        }
                        updateSearchButtonVisibility(false)
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMrSetupHeaderBarChildren(event: PagerHeaderState) {
        // Several pages share these events, so only the page whose fragment name matches this NAME
        // reacts.
        if (NAME == event.pagerItem.fragmentName) {
            // The header is built with event.visible as isFromLogin and event.selected as
            // notification visibility.
            fromMenuEvent = event.enabled
            setupOuterHeaderBar(event.headerBar, event.visible, event.selected)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMrTabReselected(event: PagerItemContainer) {
        // Reselecting this page's tab scrolls the results to the top.
        if (NAME == event.pagerItem.fragmentName) {
            scrollToTop()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSideMenuToogleEvent(event: NavigationEvent) {
        // When the side menu toggles while the search box is focused or the history is showing,
        // the empty search that the coming focus loss would trigger is suppressed, and the history
        // is hidden 300 ms later.
        if (svSearchText?.editText?.isFocused == true || layoutSearchHistory?.visibility == View.VISIBLE) {
            searchWhenUnfocused = false
            Handler().postDelayed({
                hideSearchHistory()
            }, 300L)
        }
    }

    fun scrollToTop() {
        // Guarded by isAdded, so a reselect event arriving while the fragment is detached does
        // nothing.
        if (isAdded) {
            rvSearchMr?.scrollToPosition(0)
        }
    }
}
