/*
 * Shows a day-by-day list of web lectures inside a pager page, driven by a WebLectureListPresenter
 * that owns the lectures, the selected calendar day and the search parameters. The presenter is
 * attached in onViewCreated and detached in onDestroyView. In between it calls back through the
 * ResourceListView overrides to add or clear rows, show the empty label, toggle the loading row
 * and render filter chips. Event-bus messages tagged with this fragment's NAME trigger keyword
 * resets and header-bar setup, and the criteria screen returns new search parameters through
 * onActivityResult. A lazily inflated date picker, a click-absorbing overlay and the presenter's
 * loading flag are switched together, so paging and pull-to-refresh pause while the picker is
 * open.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import app.adapter.meeting.AdapterCallbacks
import app.meeting.view.ResourceListView
import app.widget.decoration.DividerDecoration
import app.di.FragmentNavigator
import app.event.mr.PagerHeaderState
import app.event.mr.PagerItemContainer
import app.event.mr.PagerItemHolder
import app.model2.WebLecture
import event.NavigationEvent
import app.page.MrPagerItem
import app.ui.module.WebLectureListPresenter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import java.util.Calendar

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.DateUtils2
import jp.syvemex.app.common.extension.addEndlessScrollListener
import jp.syvemex.app.common.extension.hideKeyboard
import jp.syvemex.app.common.extension.isNetworkConnected
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.setMenuItemActionLayout
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.common.extension.unregisterEventBus
import jp.syvemex.app.presentation.activity.weblecture.WebLectureCriteriaActivity
import jp.syvemex.app.presentation.activity.weblecture.WebLectureDetailActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.fragment.BaseOpeningPageFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.EndlessScrollListener
import jp.syvemex.app.presentation.widget.WrapContentLinearLayoutManager
import jp.syvemex.app.presentation.widget.datepicker.DatePickerView

import org.greenrobot.eventbus.ThreadMode

class ListWebLectureFragment : BaseOpeningPageFragment(), ResourceListView, BaseFragment.OuterHeaderBarListener {

    @BindView
    @JvmField
    var scrollFilter: HorizontalScrollView? = null

    @BindView
    @JvmField
    var filterContainer: LinearLayout? = null

    @BindView
    @JvmField
    var layoutFilters: RelativeLayout? = null

    @BindView
    @JvmField
    var rvWebLecture: RecyclerView? = null

    @BindView
    @JvmField
    var tvDate: TextView? = null

    @BindView
    @JvmField
    var layoutCalendar: LinearLayout? = null

    @BindView
    @JvmField
    var imbNextDay: ImageButton? = null

    @BindView
    @JvmField
    var imbPrevDay: ImageButton? = null

    @BindView
    @JvmField
    var viewStubPicker: ViewStub? = null

    @BindView
    @JvmField
    var viewOverlay: View? = null

    @BindView
    @JvmField
    var tvEmptyData: TextView? = null

    lateinit var presenter: WebLectureListPresenter

    private lateinit var listWebLectureAdapter: AdapterCallbacks

    /**
     * Set from PagerHeaderState.enabled and consumed once by setupOuterHeaderBar, which clears it
     * and resets the presenter's keywords.
     */
    private var pendingHeaderRefresh: Boolean = false

    /**
     * While true, taps on the calendar header are ignored.
     */
    private var isBlocked = false

    /**
     * A ViewStub can be inflated only once, so after the first inflation this flag switches
     * calendar taps from inflating to toggling the existing picker.
     */
    private var isDatePickerInflated: Boolean = false

    private var datePickerView: DatePickerView? = null

    /**
     * Null until initView attaches the endless-scroll listener; clearItems resets its loading
     * state so the next page can be requested.
     */
    private var pullRefreshHelper: EndlessScrollListener? = null

    override fun getStringRes(stringId: Int): String {
        // Returns an empty string when the fragment is detached and has no context.
        return context?.getString(stringId).orEmpty()
    }

    override fun getStringArray2(arrayId: Int): Array<String> {
        return resources.getStringArray(arrayId)
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showListWebLecture(this)
    }

    override fun refreshTarget(): RecyclerView? {
        return rvWebLecture
    }

    override fun isRefreshable(): Boolean {
        // Before injection the lateinit presenter is unset, so refresh is reported as allowed;
        // afterwards the presenter's loading flag decides, and the date-picker helpers turn that
        // flag off while the picker is open.
        return if (!::presenter.isInitialized) true else presenter.isLoadingEnabled()
    }

    override fun setupTvNotification(view: TextView?) {
        if (view != null) {
            setVisible(view, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateView(R.layout.fragment_web_lecture_list, false, true, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter must be attached before initView, which reads its lecture list and passes
        // it to the adapter as the callback target. initData runs last because its calls expect
        // the views and adapter to exist.
        presenter.attachView(this)
        baseOpeningPagePresenter.attachView(this)
        initView()
        registerEventBus(this)
        initData()
    }

    override fun onDestroyView() {
        // Detaching first stops the presenters from calling back into views that are about to be
        // released, and unregistering matches the registration in onViewCreated.
        presenter.detachView()
        baseOpeningPagePresenter.detachView()
        unregisterEventBus(this)
        super.onDestroyView()
    }

    fun refreshPresenter() {
        // The guard covers event-bus calls that can arrive before injection has set the presenter.
        if (::presenter.isInitialized) {
            presenter.resetKeywordsIfNeeded()
        }
    }

    override fun showItemList(listWebLecture: List<WebLecture>) {
        // Rows are handed to the adapter's addLectures; emptying the list for a new query goes
        // through showProgress4 instead.
        tvEmptyData?.visibility = View.GONE
        listWebLectureAdapter.addLectures(listWebLecture)
        view?.let { hideKeyboard(it) }
    }

    override fun hideProgress() {
        // Shows the empty-data label; showItemList hides it again when rows arrive.
        tvEmptyData?.visibility = View.VISIBLE
        view?.let { hideKeyboard(it) }
    }

    override fun showItem(webLecture: WebLecture) {
        openLectureDetail(webLecture.eventId)
    }

    override fun showProgress4() {
        listWebLectureAdapter.clearLectures()
    }

    fun clearFilterChips() {
        filterContainer?.removeAllViews()
        layoutFilters?.visibility = View.GONE
    }

    fun addFilterChip(filterText: String) {
        // Empty text adds nothing and leaves the filter bar's visibility unchanged.
        if (filterText.length == 0) return
        layoutFilters?.visibility = View.VISIBLE
        // getDimension already returns pixels, and applyDimension with COMPLEX_UNIT_PX passes the
        // value through unchanged. For example, 12dp on a 3x screen gives 36px, used both as the
        // chip's side padding and as the spacer's width.
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dimen_12dp), resources.displayMetrics).toInt()
        val tvFilter = TextView(context)
        tvFilter.gravity = Gravity.CENTER
        tvFilter.setPadding(margin, 0, margin, 0)
        tvFilter.setTextColor(tvFilter.resources.getColor(R.color.ap1001_white))
        tvFilter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        tvFilter.setTypeface(Typeface.DEFAULT_BOLD)
        tvFilter.background = tvFilter.resources.getDrawable(R.drawable.bg_wl_filter_text)
        tvFilter.text = filterText
        filterContainer?.addView(tvFilter)

        // Each chip is followed by a spacer of the same margin width, so chips never touch.
        val view = View(context)
        view.layoutParams = LinearLayout.LayoutParams(margin, LinearLayout.LayoutParams.MATCH_PARENT)
        filterContainer?.addView(view)
    }

    fun openLectureDetail(eventId: String) {
        startActivity(WebLectureDetailActivity.createIntent(context, eventId))
    }

    override fun setLoading(loading: Boolean) {
        // Posted to the list's message queue so the adapter change runs after any layout or scroll
        // pass in progress; nothing happens if the list view is null.
        rvWebLecture?.post { listWebLectureAdapter.setShowLoading(loading) }
    }

    fun initData() {
        // The date label is filled from the presenter's calendar before the filters are shown and
        // the saved search parameters are loaded.
        updateDateText()
        presenter.showFilters()
        presenter.loadSearchParams()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMrPageChange(event: PagerItemHolder) {
        // Every pager page receives these events, so only those naming this fragment are handled.
        if (NAME == event.pagerItem.fragmentName) {
            refreshPresenter()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMrTabReselected(event: PagerItemContainer) {
        if (NAME == event.pagerItem.fragmentName) {
            refreshPresenter()
        }
    }

    override fun clearItems() {
        if (pullRefreshHelper != null) {
            // Resetting the scroll helper lets the endless-scroll listener request pages again
            // after the list is emptied.
            pullRefreshHelper!!.resetLoading()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMrSetupHeaderBarChildren(event: PagerHeaderState) {
        if (NAME == event.pagerItem.fragmentName) {
            // The enabled flag is stored so the header setup below can apply the deferred keyword
            // reset.
            pendingHeaderRefresh = event.enabled
            setupOuterHeaderBar(event.headerBar, event.visible, event.selected)
        }
    }

    override fun setupOuterHeaderBar(headerBar: CommonToolbar, navigationRed: Boolean, displayAvatarImage: Boolean) {
        // Clearing the menu first keeps repeated setups from stacking duplicate items.
        headerBar.menu.clear()
        headerBar.setTitleText(R.string.WL_HEADER_TITLE)
        if (navigationRed) {
            headerBar.setNavigationIcon(R.drawable.header_navi_red)
        } else {
            headerBar.setNavigationIcon(R.drawable.header_navi)
        }
        headerBar.setNavigationOnClickListener { v ->
            val event = NavigationEvent()
            // The navigation event is posted only when some subscriber for it exists.
            if (EventBus.getDefault().hasSubscriberForEvent(NavigationEvent::class.java)) {
                EventBus.getDefault().post(event)
            }
        }
        headerBar.inflateMenu(R.menu.menu_search_wl)
        // Menu item 0 opens the search criteria screen, and item 1 calls openGroupMessageInfo. The
        // badge image inside item 1's action view is passed to setAvatarView.
        headerBar.setMenuItemActionLayout(0, R.layout.view_menu_search)
        headerBar.setMenuItemActionClickListener(0) { view -> openCriteriaScreen() }
        headerBar.setMenuItemActionLayout(1, R.layout.view_menu_airplane)
        headerBar.setMenuItemActionClickListener(1) { view -> openGroupMessageInfo() }

        val airplaneActionView = headerBar.menu.getItem(1).actionView
        val imvAirPlane = airplaneActionView?.findViewById<AppCompatImageView>(R.id.imv_badge_air_plane)
        setAvatarView(imvAirPlane)
        setAvatarVisible(displayAvatarImage)

        updateHeaderBarIfNeeded(headerBar)

        // The pending reset runs at most once per PagerHeaderState event that enabled it.
        if (pendingHeaderRefresh) {
            pendingHeaderRefresh = false
            if (::presenter.isInitialized) {
                presenter.resetKeywordsIfNeeded()
            }
        }
    }

    override fun onPullRefresh() {
        super.onPullRefresh()
        refreshIfNetworkAvailable()
    }

    private fun refreshIfNetworkAvailable() {
        // The context is read once into a local. When offline, the pull only runs the base class
        // behaviour and nothing is reloaded.
        val context = context
        if (context != null && isNetworkConnected(context)) {
            presenter.resetAndReload()
        }
    }

    fun updateDatePickerDates() {
        if (datePickerView != null) {
            datePickerView!!.setSelectedDate(presenter.calendar)
        }
    }

    private fun initView() {
        scrollFilter?.isVerticalScrollBarEnabled = false
        scrollFilter?.isHorizontalScrollBarEnabled = false

        val blankItemPaint = Paint()
        blankItemPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.wl_list_item_time_title_size), resources.displayMetrics)
        // The item width is the measured width of the widest time-range text plus 10dp on each
        // side. For example, 200px of text with 10dp at 30px gives 260px, which the adapter
        // receives.
        val itemWidth = blankItemPaint.measureText("99:99\u301c99:99").toInt() + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dimen_10dp), resources.displayMetrics).toInt() * 2
        listWebLectureAdapter = AdapterCallbacks(presenter.lectures, itemWidth, presenter)
        if (rvWebLecture != null) {
            val context = rvWebLecture!!.context
            val layoutManager = WrapContentLinearLayoutManager(context)
            rvWebLecture!!.layoutManager = layoutManager
            if (rvWebLecture != null) {
                // When scrolling reaches the end, the listener asks the presenter to refresh,
                // which loads further items.
                pullRefreshHelper = addEndlessScrollListener(rvWebLecture!!, { presenter.refresh() })
            } else {
                pullRefreshHelper = null
            }
            rvWebLecture!!.adapter = listWebLectureAdapter
            val decoration = DividerDecoration(1)
            decoration.setDrawable(ContextCompat.getDrawable(rvWebLecture!!.context, R.drawable.divider_common))
            rvWebLecture!!.addItemDecoration(decoration)
        }
    }

    fun updateDateText() {
        // When the calendar has no time or formatting returns null, the label is set to an empty
        // string.
        val formatDate = getString(R.string.MONTH_DATE_FORMAT_5)
        var date = ""
        val time = presenter.calendar.time
        if (time != null) {
            date = DateUtils2.formatDate(time, formatDate) ?: ""
        }
        tvDate?.text = date
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only successful results that carry data are handled; 1001 matches the request code used
        // by openCriteriaScreen.
        if (data != null && resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1001 -> {
                    val bundle = data.getBundleExtra("FILTER_BUNDLE")
                    if (bundle != null) {
                        // Without a bundle, the existing parameters are kept, but the filters are
                        // still re-rendered and the list reloaded.
                        presenter.searchParams.copyData(bundle)
                    }
                    presenter.showFilters()
                    presenter.resetAndReload()
                }
            }
        }
    }

    private fun openCriteriaScreen() {
        // The picker is hidden before leaving, so the overlay and loading state are restored on
        // return.
        hideDatePicker()
        startActivityForResult(WebLectureCriteriaActivity.createIntent(context, presenter.searchParams), 1001)
    }

    @OnClick
    fun onClickImbPrev() {
        presenter.previousDay()
    }

    @OnClick
    fun onClickImbNext() {
        presenter.nextDay()
    }

    @OnClick
    fun onClickClearFilter() {
        clearFilterChips()
        presenter.clearFilters()
    }

    @OnClick
    fun onClickLayoutCalendar() {
        view?.let { hideKeyboard(it) }
        if (isBlocked) return
        // There are three states: never inflated means inflate and show; visible means hide;
        // inflated but hidden means show it again through dismissDatePicker.
        if ( ! isDatePickerInflated) {
            showDatePicker()
        } else if (datePickerView != null && datePickerView!!.visibility == View.VISIBLE) {
            hideDatePicker()
        } else {
            dismissDatePicker()
        }
    }

    @OnClick
    fun onClickViewOverlay() {
        // Intentionally empty: the overlay consumes clicks while the date picker is shown.
    }

    private fun showDatePicker() {
        isDatePickerInflated = true
        // Inflating replaces the stub in the layout; the cast requires the stub's layout root to
        // be a DatePickerView.
        datePickerView = viewStubPicker?.inflate() as DatePickerView
        datePickerView!!.fragmentManager = childFragmentManager
        datePickerView!!.viewMode = DatePickerView.ViewMode.VIEW_CALENDAR_PICKER
        datePickerView!!.firstDayOfWeek = Calendar.SUNDAY
        datePickerView!!.onSelectedDateListener = ::onSelectedDateListener
        datePickerView!!.onTouchOutsideListener = ::onTouchOutsideDatePicker
        datePickerView!!.onDatePickerVisibilityChangedListener = ::onDatePickerVisibilityChangedListener
        datePickerView!!.initialize()
        // The picker opens on the presenter's current day.
        datePickerView!!.setSelectedDate(presenter.calendar)
        datePickerView!!.isFocusable = true
        datePickerView!!.isClickable = true
        hideOverlayAndDisableRefresh()
    }

    private fun onSelectedDateListener(date: Calendar) {
        // The presenter takes the chosen day first, then the picker closes and loading is
        // re-enabled.
        presenter.setDate(date)
        hideDatePicker()
    }

    private fun onTouchOutsideDatePicker() {
        hideDatePicker()
    }

    /**
     * The picker reports its own visibility changes. GONE runs the helper that hides the overlay
     * and re-enables loading, and any other value runs the one that shows the overlay and blocks
     * loading.
     */
    private fun onDatePickerVisibilityChangedListener(visibility: Int) {
        if (visibility != View.GONE)  {
            hideOverlayAndDisableRefresh()
        } else {
            showOverlayAndEnableRefresh()
        }
    }

    private fun hideOverlayAndDisableRefresh() {
        // The overlay is made visible to absorb taps, and both presenter loading and swipe refresh
        // are switched off.
        viewOverlay?.visibility = View.VISIBLE
        presenter.setLoadingEnabled(false)
        if (refreshLayout != null) {
            refreshLayout!!.isEnabled = false
        }
    }

    private fun showOverlayAndEnableRefresh() {
        if (viewOverlay != null) {
            // The overlay is removed 500 ms later, while loading and swipe refresh are re-enabled
            // immediately.
            viewOverlay!!.postDelayed(Runnable { viewOverlay?.visibility = View.GONE }, 500)
        }
        presenter.setLoadingEnabled(true)
        if (refreshLayout != null) {
            refreshLayout!!.isEnabled = true
        }
    }

    private fun hideDatePicker() {
        if (datePickerView != null) {
            // Does nothing when the picker was never inflated; otherwise it hides the picker and
            // restores the overlay and refresh state.
            datePickerView!!.hide()
            showOverlayAndEnableRefresh()
        }
    }

    private fun dismissDatePicker() {
        if (datePickerView != null) {
            // Shows an already inflated picker again and blocks loading the same way as the first
            // inflation.
            datePickerView!!.show()
            hideOverlayAndDisableRefresh()
        }
    }

    companion object {

        /**
         * The simple class name, matched against pager events and returned as the fragment tag.
         */
        val NAME = ListWebLectureFragment::class.java.simpleName

        fun newInstance(item: MrPagerItem): ListWebLectureFragment {
            val fragment = ListWebLectureFragment()
            // The new fragment takes its arguments straight from the pager item's bundle.
            fragment.arguments = item.bundle
            return fragment
        }

        fun getTag(): String {
            return NAME
        }
    }
}
