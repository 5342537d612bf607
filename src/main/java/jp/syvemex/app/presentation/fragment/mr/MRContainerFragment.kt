/*
 * Hosts the meeting tabs in a ViewPager2 joined to a TabLayout, and relays tab, header and badge
 * state to other screens over EventBus. onViewCreated attaches the presenter and registers for
 * events. The first onResume posts a delayed initializeOnResume, which builds the tabs from
 * ScreenMenu, applies any action in the arguments, sets viewInitialized and hides the cover.
 * tabItems is indexed by pager position and is shared with MainTabAdapter. Most event handlers
 * return early until viewInitialized is true, so events that arrive before then are dropped rather
 * than queued. Every post first checks that the event type has a subscriber.
 */
package jp.syvemex.app.presentation.fragment.mr

import adapter.MainTabAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import butterknife.BindView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.di.FragmentNavigator
import app.meeting.model.NotificationCounts
import event.CloseEvent
import event.DrJoyInfoListEvent
import event.MeetingConfirmedEvent
import event.NavigationEvent
import event.ReviewAcceptedEvent
import app.meeting.view.FilterView
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.isNetworkConnected
import jp.syvemex.app.common.extension.bindViews as markReady
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.setTabWidth
import jp.syvemex.app.common.extension.showConsentDialog
import jp.syvemex.app.common.extension.unregisterEventBus
import jp.syvemex.app.domain.model.BadgeType
import jp.syvemex.app.domain.model.OpeningPage
import jp.syvemex.app.presentation.activity.calendar.EditMeetingFrameActivity
import jp.syvemex.app.presentation.activity.mr.SettingMeetingRuleActivity
import jp.syvemex.app.presentation.fragment.ContainerBaseFragment
import jp.syvemex.app.presentation.fragment.MainFragment
import jp.syvemex.app.presentation.model.ItemTabBar
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.SettingViewMr
import app.main.model.BadgePairList
import app.main.model.FragmentRequest
import app.main.model.IntPair
import app.main.model.MainPagerItemHolder
import app.main.model.ToggleState
import app.event.mr.PagerFlag
import app.event.mr.PagerHeaderState
import app.event.mr.PagerItemContainer
import app.event.mr.PagerItemHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.page.MainPagerItem
import app.page.MrPagerItem
import app.meeting3.UnseenMeetingPresenter
import app.review.ui.ReviewDialog
import app.screenmenu.ScreenMenu
import app.util.AppEnvironment
import app.util.DimenConverter
import app.util.KeyboardUtils
import util.ReviewHelper as NetworkUtil
import app.util.logEventWithParams
import app.util.setBooleanPref

/**
 * As a FilterView, it receives notification counts from the presenter through showFilter.
 */
class MRContainerFragment : ContainerBaseFragment(), FilterView {
    companion object {
        /**
         * Matched against the fragmentName carried by FragmentRequest and MainPagerItemHolder
         * events, and stored in MainFragment.tabNameByName for each tab built here.
         */
        val NAME: String = MRContainerFragment::class.java.simpleName

        /**
         * The pager item's bundle becomes the arguments, which handleActionArguments reads once
         * the view is initialized and then clears.
         */
        fun create(mainPagerItem: MainPagerItem): MRContainerFragment {
            return MRContainerFragment().apply {
                arguments = mainPagerItem.bundle
            }
        }
    }

    /**
     * The bound views are nullable, so every use below goes through a safe call and does nothing
     * while a view is absent.
     */
    @BindView(R.id.vp_content)
    @JvmField
    var vpMrContainer: ViewPager2? = null

    @BindView(R.id.tab_layout)
    @JvmField
    var tabLayout: TabLayout? = null

    @BindView(R.id.cover_layout)
    @JvmField
    var coverLayout: View? = null

    @BindView(R.id.view_setting_mr)
    @JvmField
    var viewSettingMr: SettingViewMr? = null

    @Inject
    lateinit var presenter: UnseenMeetingPresenter

    /**
     * Stays null until setupViewPager builds the tabs, so lookups by fragment name return null and
     * are skipped until then.
     */
    private var pagerAdapter: MainTabAdapter? = null
    /**
     * Set true only at the end of initializeOnResume and reset in onDestroyView; it gates the
     * event handlers and header updates.
     */
    private var viewInitialized = false
    /**
     * True while the last DrJoyInfoListEvent count was above zero; it picks the red navigation
     * icon and is carried in every PagerHeaderState.
     */
    private var hasCalmeLioInfo = false
    private var showAirplaneBadge = false
    /**
     * Pager position i shows tabItems[i]. The same list is passed to MainTabAdapter, so it must be
     * cleared and refilled in place, never replaced.
     */
    private val tabItems = ArrayList<MrPagerItem>()
    /**
     * Runs on the main looper so the delayed review dialog shows on the UI thread; pending
     * callbacks are removed in onDestroyView.
     */
    private val reviewHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateView(R.layout.fragment_mr_container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.attachView(this)
        // Page selections reported by the presenter go to handlePageSelected, which records the
        // tab and logs analytics.
        presenter.pageSelectListener = { position -> handlePageSelected(position) }

        registerEventBus()
        presenter.listenUnseenMeetings(500L)
        presenter.observeNetworkStatus()
    }

    override fun onResume() {
        super.onResume()

        // Initialization runs 100 ms after resume and only while viewInitialized is false, so
        // later resumes of the same view do not rebuild the pager; after onDestroyView, the next
        // resume builds it again.
        if (!viewInitialized) {
            vpMrContainer?.postDelayed({ initializeOnResume() }, 100)
        }
    }

    override fun onDestroyView() {
        // Pending review-dialog callbacks are dropped first, so none of them fires after the view
        // is gone.
        reviewHandler.removeCallbacksAndMessages(null)
        viewInitialized = false
        presenter.detachView()
        unregisterEventBus()
        super.onDestroyView()
    }

    private fun initializeOnResume() {
        // The pager and tabs are built before the arguments are handled, because the actions set
        // the current item and look up tab positions.
        initView()
        markReady()
        handleActionArguments(arguments)
        viewInitialized = true
        coverLayout?.visibility = View.GONE
    }

    private fun handleActionArguments(arguments: Bundle?) {
        // With ACTION_UPDATE_OPENING_PAGE and meetingPage 3, pageIndex becomes 3 and the pager
        // jumps there without animation; if there is no opening page, the index is 0 and the
        // consent dialog is shown.
        when (arguments?.getString("EXTRA_ACTION")) {
            "ACTION_UPDATE_OPENING_PAGE" -> {
                val openingPage = arguments?.getParcelable<OpeningPage>("EXTRA_OPENING_PAGE")
                val pageIndex = openingPage?.meetingPage ?: 0
                // Written to the inherited pageIndex field, which the local val shadows, hence the
                // explicit this.
                this.pageIndex = pageIndex

                if (hasViewPager()) {
                    vpMrContainer?.setCurrentItem(pageIndex, false)
                }

                if (pageIndex == 0) {
                    context?.showConsentDialog()
                }
            }

            "ACTION_OPEN_SEARCH_MR_PAGE" -> {
                // The search action always uses position 2, whatever order ScreenMenu gives the
                // tabs.
                pageIndex = 2
                vpMrContainer?.setCurrentItem(2, false)
            }

            "ACTION_REDIRECT_MEETING" -> {
                // Nothing changes if the adapter is not built or has no meeting list tab.
                pagerAdapter?.getPosition(MeetingListFragment.NAME)?.toInt()?.let { position ->
                    vpMrContainer?.setCurrentItem(position, false)
                }
            }
        }
        // Clearing the bundle stops the same action from running again when this method is called
        // later with the same arguments.
        arguments?.clear()
    }

    private fun handlePageSelected(position: Int) {
        selectTab(position)
        trackPageAnalytics(position)
    }

    private fun trackPageAnalytics(position: Int) {
        val fragmentName = pagerAdapter?.getPageItem(position)?.fragmentName
        // Only the search tab logs an analytics event.
        if (fragmentName == SearchMrFragment.NAME) {
            firebaseAnalytics.logEventWithParams("fa_ap1102_appli_meibo")
        }
    }

    private fun hasViewPager(): Boolean = vpMrContainer != null

    /**
     * Index out of range for tabItems throws here, so callers must pass a position within the
     * pager's item count.
     */
    private fun selectTab(index: Int) {
        activity?.let { KeyboardUtils.hideKeyboard(it) }
        // Key 1 is the same literal that onEventMainResume checks in intPair.first.
        MainFragment.tabIndexByFragmentId[1] = index
        putPageIndex(1, index)
        val pagerItemHolder = PagerItemHolder(tabItems[index])
        if (EventBus.getDefault().hasSubscriberForEvent(PagerItemHolder::class.java)) {
            EventBus.getDefault().post(pagerItemHolder)
        }
    }

    private fun initView() {
        vpMrContainer?.setupViewPager()
        viewSettingMr?.apply {
            onClickCreateMeetingListener = { openEditMeetingFrame(this) }
            onClickSettingMeetingListener = { openSettingMeetingRule(this) }
            onVisibilityChangedListener = { visible -> dispatchVisibilityChanged(visible) }
        }

        // Fires 200 ms later; by then viewInitialized has been set, which updateHeaderBar
        // requires.
        vpMrContainer?.postDelayed({
            refreshHeader()
        }, 200)
    }

    private fun refreshHeader() {
        updateHeaderBar()
    }

    private fun setCalmeLioInfoCount(count: Int) {
        // The flag is stored even before initialization, so the header built later still reflects
        // it.
        hasCalmeLioInfo = count > 0
        if (!viewInitialized) return
        // Passes true, so a count change always leaves the menu enabled.
        updateHeaderBar(true)
    }

    private fun setShowAirplaneBadge(enable: Boolean) {
        showAirplaneBadge = enable
        if (!viewInitialized) return
        // Passes false, so while the web lecture or past meeting tab is current, a toggle event
        // disables the menu; other tabs keep it enabled.
        updateHeaderBar(false)
    }

    // isEnable only applies to the web lecture and past meeting tabs; other tabs are always enabled.
    private fun updateHeaderBar(isEnable: Boolean = true) {
        // The presenter check covers calls that come before injection, and the viewInitialized
        // check covers calls that come before the tabs exist.
        if (!this::presenter.isInitialized || !viewInitialized) return
        val index = vpMrContainer?.currentItem ?: return
        val fragmentName = tabItems[index].fragmentName
        // For example, on PastMeetingFragment with isEnable false, enableMenu is false; on
        // MeetingListFragment it is true either way.
        val enableMenu = if (fragmentName == ListWebLectureFragment.NAME ||
            fragmentName == PastMeetingFragment.NAME
        ) {
            isEnable
        } else {
            true
        }

        val headerState = headerBar?.let { headerBar ->
            PagerHeaderState(
                tabItems[index],
                enableMenu,
                headerBar,
                hasCalmeLioInfo,
                showAirplaneBadge
            )
        }
        if (EventBus.getDefault().hasSubscriberForEvent(PagerHeaderState::class.java)) {
            EventBus.getDefault().post(headerState)
        }
    }

    /**
     * Public entry that asks the current tab's subscribers to refresh, by posting a
     * PagerItemContainer for the item under the pager's current position.
     */
    fun postRefreshEvent() {
        if (!this::presenter.isInitialized || !viewInitialized) return
        vpMrContainer?.let { container ->
            val pagerItemContainer = PagerItemContainer(tabItems[container.currentItem])
            if (EventBus.getDefault().hasSubscriberForEvent(PagerItemContainer::class.java)) {
                EventBus.getDefault().post(pagerItemContainer)
            }
        }
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showMRContainer(this)
    }

    /**
     * The badge total is posted even before initialization, so the main badge stays current; the
     * tab red dots need the tabs, hence the early return after.
     */
    override fun showFilter(meetingFirebaseEntity: NotificationCounts) {
        val badgePairList = BadgePairList(
            BadgeType.MEETING to meetingFirebaseEntity.badgeCount
        )
        if (EventBus.getDefault().hasSubscriberForEvent(BadgePairList::class.java)) {
            EventBus.getDefault().post(badgePairList)
        }
        if (!viewInitialized) return
        // For example, an unseenMeetingCount of 2 shows the dot on the meeting list tab, and a
        // reportUnprocessCount of 0 hides it on the past meeting tab.
        getTabBarByFragmentName(MeetingListFragment.NAME)?.setVisibleRedDot(
            meetingFirebaseEntity.unseenMeetingCount > 0
        )
        getTabBarByFragmentName(PastMeetingFragment.NAME)?.setVisibleRedDot(
            meetingFirebaseEntity.reportUnprocessCount > 0
        )
    }

    /**
     * Null when the tab is missing or its custom view is not the ItemTabBar set in setupTabLayout.
     */
    private fun getTabBarAt(position: Int): ItemTabBar? =
        (tabLayout?.getTabAt(position)?.customView as? ItemTabBar)

    private fun getTabBarByFragmentName(fragmentName: String): ItemTabBar? {
        return pagerAdapter?.getPosition(fragmentName)?.let { position ->
            getTabBarAt(position.toInt())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHasChangeListMeetingNotRated(closeEvent: CloseEvent) {
        if (!viewInitialized) return
        pagerAdapter?.getPosition(MeetingListFragment.NAME)?.toInt()?.let { position ->
            if (vpMrContainer?.currentItem == position) {
                val pagerItemHolder = PagerItemHolder(tabItems[position])
                if (EventBus.getDefault().hasSubscriberForEvent(PagerItemHolder::class.java)) {
                    EventBus.getDefault().post(pagerItemHolder)
                }
            } else {
                vpMrContainer?.setCurrentItem(position, false)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConfirmRequestMeetingSuccessEvent(meetingConfirmedEvent: MeetingConfirmedEvent) {
        if (!viewInitialized) return
        pagerAdapter?.getPosition(MeetingListFragment.NAME)?.toInt()?.let { position ->
            if (vpMrContainer?.currentItem == position) {
                val pagerItemHolder = PagerItemHolder(tabItems[position])
                if (EventBus.getDefault().hasSubscriberForEvent(PagerItemHolder::class.java)) {
                    EventBus.getDefault().post(pagerItemHolder)
                }
            } else {
                vpMrContainer?.setCurrentItem(position, false)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCalmeLioInfoListEvent(calmeLioInfoListEvent: DrJoyInfoListEvent) {
        setCalmeLioInfoCount(calmeLioInfoListEvent.count)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainUpdateBadgeAirplane(toggleState: ToggleState) {
        setShowAirplaneBadge(toggleState.enabled)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainTabReselected(fragmentRequest: FragmentRequest) {
        if (!viewInitialized) return
        // A reselection of this container in the main tab bar refreshes the current inner tab.
        if (NAME == fragmentRequest.fragmentName) {
            postRefreshEvent()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainPageChange(mainPagerItemHolder: MainPagerItemHolder) {
        if (!viewInitialized) return
        // When the main pager switches to this container, the header is rebuilt and any action in
        // that item's bundle is applied.
        if (NAME == mainPagerItemHolder.mainPagerItem.fragmentName) {
            updateHeaderBar()
            handleActionArguments(mainPagerItemHolder.mainPagerItem.bundle)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainResume(intPair: IntPair) {
        if (!viewInitialized) return
        // Only slot 1 triggers checkUnsubscribe.
        if (intPair.first == 1) {
            checkUnsubscribe()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCountingReviewAcceptedMeeting(reviewAcceptedEvent: ReviewAcceptedEvent) {
        if (!viewInitialized) return
        val user = AppEnvironment.getApplication().currentUser
        val userid = user?.officeUserId
        // The key is prefixed with officeUserId; with no user, the template writes "null" as the
        // prefix.
        val isReviewCountKey = "${userid}prefs_review_count"
        // The context is captured now and reused after the 3-second delay.
        context?.let { context ->
            if (NetworkUtil.countToRequestReview(context, isReviewCountKey)) {
                // The review dialog appears 3 seconds later, using the context captured now,
                // unless the view is destroyed first.
                reviewHandler.postDelayed({ showReviewDialog(context, userid) }, 3000)
            }
        }
    }

    private fun showReviewDialog(context: Context, userid: String?) {
        ReviewDialog(context).show()
        // Records under the per-user key that the review dialog was shown.
        setBooleanPref(context, "${userid}prefs_is_showed_review", true)
    }

    private fun openEditMeetingFrame(settingView: SettingViewMr) {
        // After the activity is started, the same network check as the settings button toggles the
        // settings panel.
        startActivityIgnoreNetwork(Intent(settingView.context, EditMeetingFrameActivity::class.java))
        checkNetworkAndCreateMeeting()
    }

    private fun openSettingMeetingRule(settingView: SettingViewMr) {
        startActivityIgnoreNetwork(Intent(settingView.context, SettingMeetingRuleActivity::class.java))
        checkNetworkAndOpenSettings()
    }

    fun checkNetworkAndCreateMeeting() {
        // The panel can always be closed while it is visible; opening it needs a network
        // connection, otherwise the no-internet dialog appears.
        if (viewSettingMr?.isVisibleState() == true || context?.isNetworkConnected() == true) {
            viewSettingMr?.toggleVisibility()
        } else {
            showDialogNoInternet()
        }
    }

    fun checkNetworkAndOpenSettings() {
        if (viewSettingMr?.isVisibleState() == true || context?.isNetworkConnected() == true) {
            viewSettingMr?.toggleVisibility()
        } else {
            showDialogNoInternet()
        }
    }

    private fun dispatchVisibilityChanged(visible: Boolean) {
        val pagerFlag = PagerFlag(visible)
        if (EventBus.getDefault().hasSubscriberForEvent(PagerFlag::class.java)) {
            EventBus.getDefault().post(pagerFlag)
        }
    }

    private fun ViewPager2.setupViewPager() {
        // Measures tab titles at 15sp; the same paint's text size is applied to each tab title
        // below, so measured and drawn widths match.
        val tabWidthCal = Paint().apply {
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                15f,
                this@MRContainerFragment.resources.displayMetrics
            )
        }

        // Clearing first keeps a rebuild after the view is recreated from duplicating tabs or
        // leaving stale positions.
        pagerAdapter?.clearItems()
        tabItems.clear()
        ScreenMenu.buildMeetingItems().forEach { menuItem ->
            addTab(menuItem.fragmentName, tabWidthCal)
        }

        pagerAdapter = MainTabAdapter(this@MRContainerFragment, tabItems)

        adapter = pagerAdapter
        // Every page is kept alive offscreen, and swiping is disabled, so pages change only
        // through the tabs or code.
        offscreenPageLimit = tabItems.size
        isUserInputEnabled = false

        registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Unlike updateHeaderBar, a page change always posts the header with the menu
                // enabled.
                val headerState = headerBar?.let { headerBar ->
                    PagerHeaderState(
                        tabItems[position],
                        true,
                        headerBar,
                        hasCalmeLioInfo,
                        showAirplaneBadge
                    )
                }
                if (EventBus.getDefault().hasSubscriberForEvent(PagerHeaderState::class.java)) {
                    EventBus.getDefault().post(headerState)
                }
                presenter.updateSelectedTab(position)
            }
        })

        tabLayout?.let { setupTabLayout(it, this) }
    }

    private fun addTab(name: String, tabWidthCal: Paint) {
        // The index is recorded before the add, so it equals the tab's position; the third tab
        // added gets 2.
        MainFragment.tabIndexByName[name] = tabItems.size
        MainFragment.tabNameByName[name] = NAME
        tabItems.add(MrPagerItem(name, resources, tabWidthCal))
    }

    private fun setupTabLayout(tabLayout: TabLayout, viewPager: ViewPager2) {
        // The labels set here are replaced by the ItemTabBar custom views below.
        TabLayoutMediator(tabLayout, viewPager, true, false) { tab, position ->
            setTabLabel(tab, position)
        }.attach()

        val reservedWidth = pagerAdapter?.getTotalTabWidth() ?: 0f
        val padding = resources.getDimension(R.dimen.dimen_8dp).toInt() * 2
        val deviceWidth = DimenConverter.getScreenWidth()
        // tabSurplus is the screen width left over after the measured titles and 16dp-style
        // padding per tab (twice dimen_8dp).
        val tabSurplus = deviceWidth - reservedWidth - tabItems.size * padding

        repeat(tabItems.size) { position ->
            tabLayout.getTabAt(position)?.let { tab ->
                tab.customView = ItemTabBar(tabLayout.context, R.layout.item_tab_bar_cm).apply {
                    setData(tabItems[position].title ?: "", false)
                    tvTitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabItems[position].paint.textSize)
                    when (tabItems[position].fragmentName) {
                        MeetingListFragment.NAME -> setVisibleRedDot((presenter.unseenMeetingInfo?.unseenMeetingCount ?: 0) > 0)
                        PastMeetingFragment.NAME -> setVisibleRedDot((presenter.unseenMeetingInfo?.reportUnprocessCount ?: 0) > 0)
                    }
                }
            }
            setTabWidth(
                tabLayout,
                position,
                calculateTabWidth(
                    tabItems[position].tabTitleWidth ?: 0f,
                    reservedWidth,
                    tabSurplus,
                    tabItems.size,
                    padding
                )
            )
        }
    }

    // Shares the surplus width among the tabs, giving more of it to tabs with shorter titles.
    private fun calculateTabWidth(
        titleTextWidth: Float,
        reservedWidth: Float,
        tabSurplus: Float,
        tabSize: Int,
        padding: Int
    ): Int {
        // Example: titles of 100 and 200 px give reserved 300; with padding 32 and a 1080 px
        // screen, the surplus is 716. The first tab gets 100 + 716×0.667 + 32 ≈ 609 px and the
        // second 200 + 716×0.333 + 32 ≈ 470 px, together about the screen width. This needs at
        // least two tabs, because one tab makes the divisor zero.
        val widthRate = 1 - (titleTextWidth / reservedWidth)
        val surplusRate = tabSurplus * widthRate / (tabSize - 1)
        return (titleTextWidth + surplusRate + padding).toInt()
    }

    private fun setTabLabel(tab: TabLayout.Tab, position: Int) {
        // Text used only until the custom view is set.
        tab.text = "Tab ${position + 1}"
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.apply {
            setVisibility(View.VISIBLE)
            setTitleText(R.string.WL_HEADER_TITLE)
            // The red icon shows while hasCalmeLioInfo is true; that value is read only when the
            // header is set up.
            if (hasCalmeLioInfo)
                setNavigationIcon(R.drawable.header_navi_red)
            else
                setNavigationIcon(R.drawable.header_navi)
            // A click is forwarded as a NavigationEvent for whoever handles the navigation drawer
            // or menu.
            setNavigationOnClickListener {
                val navigationEvent = NavigationEvent()
                if (EventBus.getDefault().hasSubscriberForEvent(NavigationEvent::class.java)) {
                    EventBus.getDefault().post(navigationEvent)
                }
            }
        }
    }
}
