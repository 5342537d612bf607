/*
 * Shows a two-section list of meetings and their visitors, held by the injected
 * MeetingHistoryPresenter, with the first section loaded by loadRequestMeetings and the second by
 * fetchPastPage. The adapter is built on the presenter's own meetings list, so presenter loads and
 * adapter calls work on the same data. Pager events from EventBus are filtered by NAME and drive
 * header setup, reloads and the auto-refresh flag. Refresh is gated by needsRefresh,
 * headerInitialized and isViewActive. Paging fires from a scroll listener that tracks the last
 * position per section so each position loads only once. Results from started activities either
 * edit the adapter in place or store filters on the presenter and reload.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.google.android.material.floatingactionbutton.FloatingActionButton

import event.NavigationEvent

import app.event.mr.PagerHeaderState
import app.event.mr.PagerItemContainer
import app.event.mr.PagerItemHolder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import app.meeting3.MeetingHistoryPresenter

import javax.inject.Inject

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.bindViews
import jp.syvemex.app.common.extension.createStickyHeaderDecoration
import jp.syvemex.app.common.extension.forwardTouchEvent
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.setViewVisible
import jp.syvemex.app.common.extension.unregisterEventBus
import jp.syvemex.app.presentation.activity.meeting.ZalveVelActivity
import jp.syvemex.app.presentation.activity.meeting.PastMeetingDetailActivity
import jp.syvemex.app.presentation.activity.meeting.SelectDrJoinMeetingActivity
import jp.syvemex.app.presentation.adapter.holder.meeting.PastMeetingSeactionHeaderStickyHolder
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.fragment.BaseOpeningPageFragment
import jp.syvemex.app.presentation.widget.CommonToolbar

import app.widget.decoration.StickyHeaderDecoration

import org.greenrobot.eventbus.ThreadMode

import app.adapter.meeting.PastMeetingAdapter

import app.meeting.model.ReloadEvent

import app.page.MrPagerItem

import app.meeting.view.PermissionView

import app.di.FragmentNavigator

import app.util.AppEnvironment

class PastMeetingFragment : BaseOpeningPageFragment(), PermissionView, BaseFragment.OuterHeaderBarListener,
    PastMeetingAdapter.PastMeetingInteractor {

    companion object {
        /**
         * Compared with each pager event's fragmentName so only this page reacts.
         */
        val NAME: String = PastMeetingFragment::class.java.simpleName

        /**
         * Fragment arguments come straight from the pager item's bundle.
         */
        fun newInstance(mrPagerItem: MrPagerItem): PastMeetingFragment {
            val fragment = PastMeetingFragment()
            fragment.arguments = mrPagerItem.bundle
            return fragment
        }
    }

    /**
     * Created in initView; onSectionToggle dereferences it with !!, so it must not run before
     * initView.
     */
    private var stickyHeaderDecoration: StickyHeaderDecoration<PastMeetingSeactionHeaderStickyHolder>? = null
    /**
     * Taken from PagerHeaderState.enabled and cleared only when checkAutoRefresh actually
     * refreshes, so a blocked or offline attempt stays pending.
     */
    private var needsRefresh: Boolean = false
    /**
     * Set after the first header setup. Until then setupOuterHeaderBar runs checkAutoRefresh, and
     * fetchInitialData skips loading.
     */
    private var headerInitialized: Boolean = false
    /**
     * True only between onViewCreated and onDestroyView, so checkAutoRefresh cannot refresh a
     * torn-down view.
     */
    private var isViewActive: Boolean = false

    @BindView(R.id.fab_create_new_meeting)
    lateinit var fabCreateNewMeeting: FloatingActionButton

    @Inject
    lateinit var presenter: MeetingHistoryPresenter

    private var hasLoadedData: Boolean = false

    @BindView(R.id.rv_meeting_list)
    lateinit var rvMeetingList: RecyclerView

    @BindView(R.id.view_on_click_header)
    lateinit var viewOnClickHeader: View

    private lateinit var adapter: PastMeetingAdapter
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Last visible position at which section 0 paged. -1 means none, so the next qualifying scroll
     * always loads.
     */
    private var lastLoadFirstPosition: Int = -1
    private var lastLoadSecondPosition: Int = -1

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showPastMeeting(this)
    }

    override fun isRefreshable(): Boolean = true

    override fun refreshTarget(): RecyclerView = rvMeetingList

    /**
     * Presenters are attached before initData observes the opening page. initView runs before
     * EventBus registration so event handlers find the adapter, layout manager and decoration
     * already set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewActive = true
        presenter.attachView(this)
        baseOpeningPagePresenter.attachView(this)
        setFaScreenView("AP1127 \u9762\u4f1a\u5c65\u6b74")
        initView()
        registerEventBus(this)
        initData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflateView(R.layout.fragment_past_meeting, includeRefreshLayout = true)

    /**
     * Detaches and unregisters first so no presenter callback or event reaches the destroyed view.
     * The opening-page disposables are cleared here as well.
     */
    override fun onDestroyView() {
        presenter.detachView()
        baseOpeningPagePresenter.detachView()
        isViewActive = false
        baseOpeningPagePresenter.disposables.clear()
        unregisterEventBus(this)
        super.onDestroyView()
    }

    override fun setupTvNotification(view: TextView?) {
        if (view == null) return
        setViewVisible(view, false)
    }

    /**
     * Rebuilds the toolbar on every call: menu cleared and reinflated, item 0 given a custom
     * layout whose badge image becomes the avatar view.
     */
    override fun setupOuterHeaderBar(
        headerBar: CommonToolbar,
        isRegistered: Boolean,
        hasDrugRepresentative: Boolean,
    ) {
        headerBar.setTitleText(R.string.AP1027_TITLE)
        if (isRegistered) {
            headerBar.setNavigationIcon(R.drawable.header_navi_red)
        } else {
            headerBar.setNavigationIcon(R.drawable.header_navi)
        }
        headerBar.setNavigationOnClickListener { onNavigationClick(headerBar, it) }

        headerBar.menu.clear()
        headerBar.inflateMenu(R.menu.meeting_menu)
        headerBar.setMenuItemLayout(0, R.layout.view_menu_airplane)
        headerBar.setMenuItemClick(0, this::onHeaderMenuClick)
        val frAviationView: View? =
            headerBar.menu.getItem(0).actionView
        setAvatarView(frAviationView?.findViewById<AppCompatImageView>(R.id.imv_badge_air_plane))
        setAvatarVisible(hasDrugRepresentative)

        // Only the first header setup triggers the auto-refresh check. Later PagerHeaderState
        // events just update needsRefresh and the bar.
        if (!headerInitialized) {
            checkAutoRefresh()
        }
        updateHeaderBarIfNeeded(headerBar)
        headerInitialized = true
    }

    /**
     * Anything other than RESULT_OK with non-null data is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data == null || resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // Result of PastMeetingDetailActivity or SelectDrJoinMeetingActivity. presenter.count
            // and selectedIndex hold the section and position stored by onChildClick, and any null
            // among them or the user id skips the removal.
            100 -> {
                if (data.getBooleanExtra("DATA_IS_SEEN_REPORT", false)) {
                    val section: Int = presenter.count ?: return
                    val position: Int = presenter.selectedIndex ?: return
                    val officeUserId = presenter.currentUser.officeUserId ?: return
                    adapter.removeUnseenUser(section, position, officeUserId)
                }
            }

            // Result of ZalveVelActivity from a section 0 tap: reload section 0 from its first
            // page.
            101 -> presenter.loadRequestMeetings(true)
            // Filters are stored before the network check, so offline they still apply to the next
            // reload. Missing extras become an empty keyword or false.
            123 -> {
                presenter.requestKeyword = data.getStringExtra("MR_NAME_OR_MR_OFFICE_NAME") ?: ""
                presenter.pastKeyword = data.getStringExtra("PRODUCT_NAME") ?: ""
                presenter.requestFiltered = data.getBooleanExtra("HAD_MR_REPORT", false)
                presenter.pastFiltered = data.getBooleanExtra("HAD_QUESTION", false)
                if (!isNetworkAvailable()) {
                    showDialogNoInternet()
                    return
                }
                presenter.loadRequestMeetings(true)
            }
        }
    }

    override fun setPermissionGranted(granted: Boolean) = Unit

    /**
     * Pushes the presenter's current meetings into the adapter.
     */
    override fun showPermissionRationale() {
        hasLoadedData = true
        adapter.updateFirstTwoVisitors(presenter.meetings)
    }

    /**
     * Only a section 0 toggle on an empty list re-applies the sticky header decoration. Removing
     * first keeps a single instance attached.
     */
    override fun onSectionToggle(section: Int) {
        if (section == 0 && presenter.meetings.isEmpty()) {
            rvMeetingList.removeItemDecoration(stickyHeaderDecoration!!)
            rvMeetingList.addItemDecoration(stickyHeaderDecoration!!)
        }
    }

    override fun onPullRefresh() {
        super.onPullRefresh()
        reloadData()
    }

    /**
     * Reloads the past section from its first page only when the event's reload flag is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadFromResult(reloadEventBus: ReloadEvent) {
        if (reloadEventBus.reload) presenter.fetchPastPage(true)
    }

    /**
     * Offline it shows the dialog and leaves the paging positions untouched. Online it resets them
     * so scroll paging can fire again, then reloads section 0.
     */
    fun reloadData() {
        if (!isNetworkAvailable()) {
            showDialogNoInternet()
            return
        }
        resetLoadPositions()
        presenter.loadRequestMeetings(true)
    }

    /**
     * The meeting count is reloaded on every resume, not only on creation.
     */
    override fun onResume() {
        super.onResume()
        displayLimitedPermissionView()
        presenter.loadMeetingCount()
    }

    /**
     * Section and position are stored on the presenter before navigating so onActivityResult code
     * 100 can find the tapped visitor. Section 0 opens ZalveVelActivity with code 101. Other
     * sections open the detail screen with code 100, and only when the visitor id is non-empty.
     */
    override fun onChildClick(section: Int, position: Int) {
        if (!isNetworkAvailable()) {
            showDialogNoInternet()
            return
        }
        presenter.count = section
        presenter.selectedIndex = position

        val visitor = presenter.meetings[section].listMeetingVisitor!![position]
        if (section == 0) {
            context?.let { context ->
                startActivityForResult(
                    ZalveVelActivity.createIntent(
                        context,
                        visitor.id, visitor.meetingId
                    ), 101
                )
            }
        } else if (!visitor.id.isNullOrEmpty()) {
            startActivityForResultIgnoreNetwork(
                PastMeetingDetailActivity.createIntent(
                    context,
                    visitor.meetingId!!, visitor.id!!
                ), 100
            )
        }
    }

    /**
     * All four conditions must hold. If refreshing is blocked, needsRefresh stays true for a later
     * call. The refresh goes through onPullRefresh, which reloads via reloadData and so checks the
     * network again.
     */
    private fun checkAutoRefresh() {
        if (isViewActive && needsRefresh && isNetworkAvailable() && context != null) {
            if (!AppEnvironment.application.isRefreshBlocked()) {
                needsRefresh = false
                presenter.resetPaging()
                resetLoadPositions()
                onPullRefresh()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMrPageChange(event: PagerItemHolder) {
        // Every pager fragment receives these events. The NAME comparison makes only the matching
        // page react.
        if (NAME == event.pagerItem.fragmentName) {
            reloadData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMrTabReselected(event: PagerItemContainer) {
        if (NAME == event.pagerItem.fragmentName) {
            onTabReselected()
        }
    }

    /**
     * needsRefresh is set before setupOuterHeaderBar, so the first header setup's checkAutoRefresh
     * sees the event's value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMrSetupHeaderBarChildren(event: PagerHeaderState) {
        if (NAME == event.pagerItem.fragmentName) {
            needsRefresh = event.enabled
            setupOuterHeaderBar(
                event.headerBar, event.visible,
                event.selected
            )
        }
    }

    /**
     * Tab reselection has no effect on this page.
     */
    fun onTabReselected() = Unit

    /**
     * fetchInitialData runs as the opening-page callback. The auto-refresh check follows
     * immediately, and both can lead to a load.
     */
    fun initData() {
        baseOpeningPagePresenter.observeOpeningPage(third1 = { fetchInitialData() })
        checkAutoRefresh()
    }

    /**
     * Uses request code 100, so its result goes through the same branch as the detail screen.
     */
    private fun openSelectDrJoinMeeting() {
        startActivityForResult(
            SelectDrJoinMeetingActivity.createIntent(context), 100
        )
    }

    @OnClick
    fun onFabClick() {
        openSelectDrJoinMeeting()
    }

    /**
     * Posts a NavigationEvent only when some subscriber is registered for it.
     */
    private fun onNavigationClick(toolbar: CommonToolbar, v: View) {
        val navigationEvent = NavigationEvent()
        if (EventBus.getDefault().hasSubscriberForEvent(NavigationEvent::class.java)) {
            EventBus.getDefault().post(navigationEvent)
        }
    }

    private fun onHeaderMenuClick(view: View) {
        openGroupMessageInfo()
    }

    private fun resetLoadPositions() {
        lastLoadFirstPosition = -1
        lastLoadSecondPosition = -1
    }

    /**
     * Paging state is reset on both branches, but a first-page load happens only when online and
     * after header setup. Otherwise loading is left to checkAutoRefresh or a later reload. The
     * disposables are cleared after either branch.
     */
    private fun fetchInitialData() {
        if (isNetworkAvailable()) {
            presenter.resetPaging()
            resetLoadPositions()
            if (headerInitialized) {
                presenter.loadRequestMeetings(true)
            }
        } else {
            showDialogNoInternet()
            presenter.resetPaging()
            resetLoadPositions()
        }
        baseOpeningPagePresenter.disposables.clear()
    }

    /**
     * ensureMeetings runs before the adapter is built, because the adapter is given
     * presenter.meetings itself. The cast requires the list's layout manager to be a
     * LinearLayoutManager.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        bindViews(this)
        presenter.ensureMeetings()
        adapter = PastMeetingAdapter(
            presenter.meetings,
            this
        )
        rvMeetingList.adapter = adapter
        layoutManager = rvMeetingList.layoutManager as LinearLayoutManager
        stickyHeaderDecoration = rvMeetingList.createStickyHeaderDecoration()
        viewOnClickHeader.setOnTouchListener { view, event ->
            onHeaderTouch(view, event)
        }
        rvMeetingList.addOnScrollListener(scrollListener)
    }

    /**
     * Always returns true, so the overlay keeps the gesture.
     */
    private fun onHeaderTouch(view: View, event: MotionEvent): Boolean {
        // The overlay consumes every touch and forwards the whole gesture to the list, so a header
        // tap reaches the list once, press and release.
        rvMeetingList.forwardTouchEvent(event)
        return true
    }

    // Loads the next page of a section once its end is reached and its last page was full (20 visitors).
    private var scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val firstVisiblePos: Int = layoutManager.findFirstVisibleItemPosition()
            val lastCompletelyVisibleItemPosition: Int = layoutManager.findLastVisibleItemPosition()
            // Span of visible items. The range < total checks below require that not everything is
            // visible at once.
            val range: Int = lastCompletelyVisibleItemPosition - firstVisiblePos
            val total: Int = layoutManager.itemCount
            // Section 0 pages only while it is expanded, not ended, and its visitor count is a
            // multiple of 20. While this holds, the early return below means section 1 is never
            // checked.
            if (adapter.isSectionExpanded(0) && !presenter.requestEnd
                && presenter.meetings[0].listMeetingVisitor!!.size % 20 == 0
            ) {
                // Example: 45 items with section 1 collapsed gives target 43, so loading fires
                // when the last visible position is 44. With section 1 expanded to 20 visitors and
                // 65 items, target is still 43, which puts the trigger just past section 0's end.
                val preLastChild: Int = lastCompletelyVisibleItemPosition - 1
                val target: Int
                if (!adapter.isSectionExpanded(1)) {
                    target = total - 2
                } else {
                    target =
                        total - 2 - presenter.meetings[1].listMeetingVisitor!!.size
                }
                if (preLastChild == target) {
                    // Loads once per trigger position. reloadData and the refresh paths reset this
                    // to -1.
                    if (lastLoadFirstPosition != lastCompletelyVisibleItemPosition && range < total) {
                        if (!isNetworkAvailable()) return
                        rvMeetingList.smoothScrollBy(0, 0)
                        presenter.loadRequestMeetings(false)
                        lastLoadFirstPosition = lastCompletelyVisibleItemPosition
                    }
                }
                return
            }
            // Section 1 is at the end of the list, so its trigger is the last item being visible.
            if (adapter.isSectionExpanded(1) && !presenter.pastEnd
                && presenter.meetings[1].listMeetingVisitor!!.size % 20 == 0
            ) {
                if (lastCompletelyVisibleItemPosition == total - 1) {
                    // Same once-per-position guard as section 0, using its own tracker.
                    if (lastLoadSecondPosition != lastCompletelyVisibleItemPosition && range < total) {
                        if (!isNetworkAvailable()) return
                        rvMeetingList.smoothScrollBy(0, 0)
                        presenter.fetchPastPage(false)
                        lastLoadSecondPosition = lastCompletelyVisibleItemPosition
                    }
                }
            }
        }
    }
}
