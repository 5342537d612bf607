/*
 * Runs the app's main screen: a five-page ViewPager2 with a custom tab strip and a start-side
 * navigation drawer, and implements the HomePresenter view callbacks. Pages are addressed by
 * fragment name. addTab records each name's position in shared companion maps, and navigation
 * helpers write an "EXTRA_ACTION" into that page's adapter Bundle before switching to it. Other
 * screens are reached through the default EventBus: this fragment posts events only when a
 * subscriber exists, and it reacts to the subscribed events further down. onViewCreated fixes the
 * setup order: attach the presenter, build the pager, register on the bus, then handle the opening
 * page from the activity intent.
 */
package jp.syvemex.app.presentation.fragment

import jp.syvemex.app.common.showWebMeetingDialog
import jp.syvemex.app.common.closeRoom
import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.text.format.DateUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager2.widget.ViewPager2
import adapter.MainPagerAdapter
import butterknife.BindView
import butterknife.OnClick
import callback.WebMeetingRequestView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import event.UsageConfirmedEvent
import app.content.change.NotificationInfo as DeepLinkInfo
import app.di.FragmentNavigator
import event.AcceptWMEvent
import event.HasCheckDisplayRatingEvent
import event.InvitationNotificationEvent
import event.NavigationEvent
import event.OpenDrJoyAppEvent
import event.RedirectGroupEvent
import event.RejectWMEvent
import event.ScreenLogEvent
import event.ShiftRequestEvent
import event.ShowDrugScreenEvent
import event.ShowReviewDialogEvent
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.getCurrentDate
import jp.syvemex.app.common.extension.getCurrentOfficeUserId
import jp.syvemex.app.common.extension.getCurrentUser
import jp.syvemex.app.common.extension.isNotificationUri
import jp.syvemex.app.common.extension.isQrInviteUri
import jp.syvemex.app.common.extension.isTrue
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.setViewVisible
import jp.syvemex.app.common.extension.setupDrawer
import jp.syvemex.app.common.extension.showOptionDialog
import jp.syvemex.app.common.extension.unregisterEventBus
import jp.syvemex.app.data.repository.api.error.ApiException
import jp.syvemex.app.domain.model.BadgeType
import jp.syvemex.app.domain.model.OpeningPage
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.webmeeting.WMRoomRQ
import jp.syvemex.app.presentation.activity.QRCodeInvitationActivity
import jp.syvemex.app.presentation.activity.common.BusinessCardRejectedActivity
import jp.syvemex.app.presentation.activity.common.HospitalInfoContainerActivity
import jp.syvemex.app.presentation.activity.group.MrAcceptActivity
import jp.syvemex.app.presentation.activity.mr.RequiredEvaluationActivity
import jp.syvemex.app.presentation.activity.weblecture.WebLectureDetailActivity
import jp.syvemex.app.presentation.fragment.calendar.CalendarFragment
import jp.syvemex.app.presentation.fragment.drugsearch.DrugSearchContainerFragment
import jp.syvemex.app.presentation.fragment.quarino.QuariNoFragment
import jp.syvemex.app.presentation.fragment.mr.MRContainerFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.FTabItemView
import log.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.page.MainPagerItem
import app.group.contents.HomePresenter
import app.review.ui.ReviewDialog
import ui.event.SessionEvent
import app.main.model.BadgeList
import app.main.model.BadgePairList
import app.main.model.CounterState
import app.main.model.FragmentNameHolder
import app.main.model.FragmentRequest
import app.main.model.IntPair
import app.main.model.MainPagerItemHolder
import app.main.model.Placeholder
import app.main.model.ToggleState
import app.model4.FileItem as UploadFile
import app.usecase2.OpeningPageUseCase
import util.AppHolder
import util.ReviewHelper
import app.util.UploadSettings
import app.util.getStringPref
import app.util.setBooleanPref
import app.util.setLongPref
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

/**
 * Receives the presenter's results through WebMeetingRequestView and watches its own drawer
 * through DrawerListener so it can report when the drawer closes.
 */
class MainFragment : BaseOpeningPageFragment(), WebMeetingRequestView, DrawerLayout.DrawerListener {
    /**
     * Each tab carries an FTabItemView as its custom view, installed in setupTabLayout. Badge and
     * warning updates find a tab by position through this layout.
     */
    @BindView
    lateinit var tabLayout: TabLayout

    @BindView
    lateinit var vpMain: ViewPager2

    @BindView
    lateinit var drawerLayout: DrawerLayout

    /**
     * Nullable, so initView resizes the menu only when the view is present.
     */
    @BindView
    @JvmField
    var layoutMenu: View? = null

    /**
     * Shown or hidden by onEventShowStatusListMr, depending on whether the CounterState count is
     * above zero.
     */
    @BindView
    @JvmField
    var vSpecial: View? = null

    lateinit var component: OpeningPageUseCase
    /**
     * onShowDrugScreen checks isInitialized before using this field, because that subscriber can
     * run when the presenter has not been set.
     */
    lateinit var presenter: HomePresenter
    /**
     * The list order equals the pager position, so tabItems[i] describes page i. setupPager clears
     * and refills it.
     */
    private val tabItems = ArrayList<MainPagerItem>()
    private var pagerAdapter: MainPagerAdapter? = null
    /**
     * Holds the delayed presenter check posted in initData so that onDestroy can remove it if it
     * has not run yet.
     */
    private var pendingRunnable: Runnable? = null
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment, so
     * postDelayed runs its work on that thread.
     */
    private val handler = Handler()
    /**
     * Keeps the most recent new-published-drugs dialog so that setTimesText and show can be called
     * on it after it is built.
     */
    private var currentDialog: CommonAlertDialog? = null

    /**
     * These members live in the companion object, so every MainFragment instance shares them and
     * they outlive any one fragment.
     */
    companion object {
        val TAG: String = MainFragment::class.java.simpleName

        /**
         * Set by onPageSelectedInternal and applyOpeningPageBundle. Other classes can read it but
         * cannot change it.
         */
        var currentTabIndex: Int = 0
            private set

        /**
         * In the shown code the key is the top-tab index and the value is the sub-page index
         * inside that tab, taken from OpeningPage.split().second.
         */
        val tabIndexByFragmentId: HashMap<Int, Int> = HashMap()

        /**
         * Maps a fragment name to its pager position. addTab fills it from the list size, so the
         * first tab added is 0.
         */
        val tabIndexByName: HashMap<String, Int> = HashMap()

        /**
         * addTab stores TAG as the value for every name.
         */
        val tabNameByName: HashMap<String, String> = HashMap()

        /**
         * Returns true only when topTab is non-null, equals the current tab index, and the
         * sub-page stored for that tab equals page. Example: with currentTabIndex 2 and map {2→1},
         * (2,1) gives true, (2,0) gives false and (null,1) gives false. If no sub-page is stored,
         * a null page matches.
         */
        fun isCurrentPage(topTab: Int?, page: Int?): Boolean {
            val current = currentTabIndex
            return topTab != null && current == topTab && tabIndexByFragmentId[currentTabIndex] == page
        }
    }

    private fun setupTabLayout() {
        // attach() must run before getTabAt, because the mediator creates one tab per adapter
        // page. The configure lambda is empty because each tab gets a custom view right after. The
        // two flags are autoRefresh true and smoothScroll false.
        TabLayoutMediator(tabLayout, vpMain, true, false) { _, _ -> }.attach()
        tabLayout.run {
            for (i in 0 until tabItems.size) {
                getTabAt(i)?.setCustomView(
                    FTabItemView.newInstance(
                        context, tabItems[i].fragmentName
                    )
                )
            }
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Reselecting a tab posts a FragmentRequest with the tab's name and its warning
                // flag so the page can react. Reselecting the QuariNo tab also runs
                // selectQuariNoTab.
                override fun onTabReselected(tab: TabLayout.Tab) {
                    if (tabItems[tab.position].fragmentName == QuariNoFragment.NAME) {
                        selectQuariNoTab()
                    }
                    val tabView = getTabItemView(tab.position)
                    val request = FragmentRequest(
                        tabItems[tab.position].fragmentName,
                        tabView?.isShowWarning
                    )
                    // greenrobot EventBus posts a NoSubscriberEvent and logs when no one is
                    // listening. Checking hasSubscriberForEvent first avoids that. The same guard
                    // wraps every post in this class.
                    if (EventBus.getDefault().hasSubscriberForEvent(
                            FragmentRequest::class.java
                        )
                    ) {
                        EventBus.getDefault().post(request)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                // The mediator already moves the pager. This callback only announces the selected
                // page name as a FragmentNameHolder.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val tabRequest = FragmentNameHolder(tabItems[tab.position].fragmentName)
                    if (EventBus.getDefault().hasSubscriberForEvent(
                            FragmentNameHolder::class.java
                        )
                    ) {
                        EventBus.getDefault().post(tabRequest)
                    }
                }
            })
        }
    }

    /**
     * Clearing the adapter and tabItems first lets this method run again without creating
     * duplicate tabs. The resulting positions are QuariNo 0, MR 1, DrugSearch 2, CM 3 and Calendar
     * 4.
     */
    private fun setupPager() {
        pagerAdapter?.clearItems()
        tabItems.clear()
        addTab(QuariNoFragment.NAME)
        addTab(MRContainerFragment.NAME)
        addTab(DrugSearchContainerFragment.NAME)
        addTab(CMContainerFragment.NAME)
        addTab(CalendarFragment.NAME)

        pagerAdapter = MainPagerAdapter(this, tabItems)
        vpMain.run {
            adapter = pagerAdapter
            // Setting the limit to the tab count keeps all five pages alive once they are created,
            // instead of rebuilding them when the user moves away.
            offscreenPageLimit = tabItems.size
            // Swiping is turned off, so only tab taps or setCurrentItem calls in this class change
            // the page.
            isUserInputEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Page selection goes to the presenter. onPageSelectedInternal runs only
                    // through the listener registered in onViewCreated.
                    presenter.onPageSelectedHook(position)
                }
            })
        }
        // Must run after the adapter is assigned, because TabLayoutMediator.attach throws when the
        // ViewPager2 has no adapter.
        setupTabLayout()
    }

    /**
     * Records the new index in the shared companion state, tells listeners which item is now
     * shown, and then runs page-specific side effects.
     */
    private fun onPageSelectedInternal(position: Int) {
        currentTabIndex = position

        val item = tabItems[position]
        val request = MainPagerItemHolder(item)
        if (EventBus.getDefault().hasSubscriberForEvent(
                MainPagerItemHolder::class.java
            )
        ) {
            EventBus.getDefault().post(request)
        }

        // Selecting QuariNo marks its preference and refreshes its tab. Selecting CM posts a
        // ScreenLogEvent. The other pages have no extra work here.
        when (tabItems[position].fragmentName) {
            QuariNoFragment.NAME -> {
                selectQuariNoTab()
            }
            CMContainerFragment.NAME -> {
                val event = ScreenLogEvent()
                if (EventBus.getDefault().hasSubscriberForEvent(
                        ScreenLogEvent::class.java
                    )
                ) {
                    EventBus.getDefault().post(event)
                }
            }
        }
    }

    private fun addTab(name: String) {
        tabIndexByName[name] = tabItems.size
        tabNameByName[name] = TAG
        tabItems.add(MainPagerItem(name))
    }

    /**
     * The as? cast gives null when the position has no tab or the custom view is not an
     * FTabItemView.
     */
    private fun getTabItemView(position: Int): FTabItemView? {
        return tabLayout.getTabAt(position)?.customView as? FTabItemView
    }

    /**
     * Gives null when the adapter is not built yet or does not know the name.
     */
    private fun getTabItemViewByName(name: String): FTabItemView? {
        return pagerAdapter?.getPositionOf(name)?.let { position ->
            getTabItemView(position)
        }
    }

    /**
     * The name of the boolean preference is itself read from the
     * OPEN_FIRST_GOOGLE_SLIDE_SCREEN_KEY preference, and that boolean is then set to true. After
     * that the QuariNo tab view is refreshed. Tab selection, tab reselection and opening-page
     * handling all call this method.
     */
    private fun selectQuariNoTab() {
        context?.let {
            var key = getStringPref(it, "OPEN_FIRST_GOOGLE_SLIDE_SCREEN_KEY")
            if (key == null) {
                key = ""
            }
            setBooleanPref(it, key, true)
        }

        val quariNoTabItemView = getTabItemViewByName(QuariNoFragment.NAME)
        quariNoTabItemView?.refresh()
    }

    /**
     * Injection is handed to the navigator's showMain, which receives this fragment.
     */
    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showMain(this)
    }

    /**
     * Shows the MR page with a request to open its search. The drawer is closed first if it is
     * open.
     */
    fun openMrSearchPage() {
        pagerAdapter?.getPositionOf(MRContainerFragment.NAME)
            ?.let { position: Int ->
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.closeDrawer(Gravity.START)
                }
                // The action is written into the page's Bundle before switching, so it is already
                // there when the page is told it was selected.
                pagerAdapter?.getBundleByName(MRContainerFragment.NAME)?.putString(
                    "EXTRA_ACTION", "ACTION_OPEN_SEARCH_MR_PAGE"
                )
                // ViewPager2 does not fire onPageSelected when asked for the current item. When MR
                // is already shown, the MainPagerItemHolder is posted directly so the page still
                // reads the new action.
                if (vpMain.currentItem != position) {
                    vpMain.setCurrentItem(position, false)
                } else {
                    val entry = tabItems[position]
                    val request = MainPagerItemHolder(entry)
                    if (EventBus.getDefault().hasSubscriberForEvent(
                            MainPagerItemHolder::class.java
                        )
                    ) {
                        EventBus.getDefault().post(request)
                    }
                }
            }
    }

    /**
     * Publishes the drawer on AppHolder.app for use elsewhere. onDestroyView clears that reference
     * only if it still points to this drawer.
     */
    private fun initView() {
        drawerLayout.addDrawerListener(this)
        AppHolder.app.drawerLayout = drawerLayout

        // minWidth is 640dp in pixels. Example: at density 2.0 and 1600px width, minWidth is 1280
        // and 1440 > 1280, so the menu becomes min(1066.67, 1280), which gives 1066px. At density
        // 3.0 and 1080px width, 972 is not above 1920, so the menu is left alone.
        val minWidth = (640 * resources.displayMetrics.density).toDouble()
        if ((resources.displayMetrics.widthPixels * 0.9) > minWidth) {
            layoutMenu?.run {
                val wma = (resources.displayMetrics.widthPixels * 0.6666666666666666) // is 2/3
                val width = if (wma > minWidth) minWidth else wma
                layoutParams?.width = width.toInt()
                requestLayout()
            }
        }
        // The pager is built last, after the drawer is in place.
        setupPager()
    }

    private fun initData() {
        presenter.syncUserRoomList()
        presenter.loadMasterData(context)

        // Reads the OpeningPage from the activity extras and falls back to a default OpeningPage()
        // when it is missing.
        val page: OpeningPage = if (activity?.intent?.extras?.getParcelable<OpeningPage>(
                "OPENING_PAGE"
            ) == null
        ) OpeningPage() else activity?.intent?.extras?.getParcelable<OpeningPage>(
            "OPENING_PAGE"
        )!!
        // At startup needUpdate is false. The as? cast turns a missing or differently typed
        // NOTIFICATION_INFO extra into null.
        handleOpeningPage(
            page, false,
            activity?.intent?.extras?.getSerializable("NOTIFICATION_INFO") as? DeepLinkInfo
        )

        setupDrawer(this)

        val app = AppHolder.app
        // Fetches new published drugs only when a user is logged in and the app-wide flag says
        // they have not been checked yet.
        if (app.user != null && !app.newPublishedDrugsChecked) {
            getNewPublishedDrugs()
        }

        context?.let { ctx ->
            pendingRunnable = Runnable { presenter.runDelayedCheck(ctx) }
            handler.postDelayed(pendingRunnable!!, 3000)
        }

        // onStart calls this again, so session data also reloads each time the fragment becomes
        // visible.
        presenter.loadSessionData()
        presenter.syncReadHospital()
        presenter.checkBusinessCard()

    }

    /**
     * Used by the dialog's cancel path. It clears both flags but, unlike
     * confirmNewPublishedDrugsAndOpen, does not navigate.
     */
    private fun disableNewPublishedDrugs() {
        val app = AppHolder.app
        app.newPublishedDrugsShown = false
        app.newPublishedDrugsPending = false
    }

    /**
     * Writes the update action and the notification into the CM page's Bundle, switches to CM if
     * it is not shown, and then posts a SessionEvent with the same deep-link info.
     */
    private fun handleRedirectGroup(deepLinkInfo: DeepLinkInfo) {
        pagerAdapter?.run {
            val bundle = getBundleByName(CMContainerFragment.NAME)
            bundle?.let {
                with(it) {
                    putString("EXTRA_ACTION", "ACTION_UPDATE_OPENING_PAGE")
                    putSerializable("EXTRA_NOTIFICATION", deepLinkInfo)
                }
            }
        }
        pagerAdapter?.run {
            getPositionOf(CMContainerFragment.NAME)?.let { position: Int ->
                if (vpMain.currentItem != position) {
                    vpMain.setCurrentItem(position, false)
                }
            }
        }
        val event = SessionEvent(deepLinkInfo)
        if (EventBus.getDefault().hasSubscriberForEvent(SessionEvent::class.java)) {
            EventBus.getDefault().post(event)
        }
    }

    /**
     * Opens the invitation screen for the user's officeId, or for an empty id when no user is
     * logged in.
     */
    private fun handleRedirectQr(deepLinkInfo: DeepLinkInfo) {
        startActivity(
            QRCodeInvitationActivity.createIntent(
                context,
                AppHolder.app.user?.officeId ?: ""
            )
        )
    }

    @OnClick
    fun onClickInviteQr() {
        val ctx = context
        startActivity(
            QRCodeInvitationActivity.createIntent(
                ctx,
                AppHolder.app.user?.officeId ?: ""
            )
        )
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

    }

    override fun onDrawerOpened(drawerView: View) {

    }

    /**
     * Posts NavigationEvent(true). onSideMenuToogleEvent ignores events with isOpen true, so this
     * post does not toggle the drawer again.
     */
    override fun onDrawerClosed(drawerView: View) {
        val event = NavigationEvent(true)
        if (EventBus.getDefault().hasSubscriberForEvent(
                NavigationEvent::class.java
            )
        ) {
            EventBus.getDefault().post(event)
        }
    }

    override fun onDrawerStateChanged(newState: Int) {

    }

    /**
     * On every launch except the first, resets this user's "prefs_is_showed_review" flag to false.
     * The key starts with officeUserId, and Kotlin writes the text "null" there when no user
     * exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            if (!ReviewHelper.isFirstLaunch(it)) {
                setBooleanPref(it, "${AppHolder.app.user?.officeUserId}prefs_is_showed_review", false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_main, false, false)
    }

    override fun onStart() {
        super.onStart()
        presenter.loadSessionData()
    }

    /**
     * If the activity intent carries a notification or QR-invite URI, that URI is handled.
     * Otherwise the current tab state is rebroadcast and pending app work is run.
     */
    override fun onResume() {
        super.onResume()
        presenter.loadUserMaster()

        val uri = activity?.intent?.data
        if (uri != null && uri.isNotificationUri) {
            // The URI is cleared before it is handled so the same deep link is not processed again
            // on the next resume.
            activity?.intent?.data = null
            handleRedirectGroup(DeepLinkInfo.fromUri(uri))
        } else if (uri != null && uri.isQrInviteUri) {
            activity?.intent?.data = null
            handleRedirectQr(DeepLinkInfo.fromUri(uri))
        } else {
            // handle tab change in app if need
            val index = currentTabIndex
            val pageIndexOfFragment = tabIndexByFragmentId[index]
            // A tab with no stored sub-page is reported with sub-page 0.
            val integerPair = IntPair(index, pageIndexOfFragment ?: 0)
            if (EventBus.getDefault().hasSubscriberForEvent(
                    IntPair::class.java
                )
            ) {
                EventBus.getDefault().post(integerPair)
            }

            val app = AppHolder.app
            // Each pending flag on AppHolder.app causes one presenter reload while the fragment is
            // resumed.
            if (app.bannerPending) {
                presenter.loadBannerData()
            }


            if (app.webMeetingPending) {
                presenter.syncWebMeetingRoom()
            }

            // This fragment subscribes to HasCheckDisplayRatingEvent itself, so this post leads to
            // onHasCheckDisplayRating calling presenter.checkDisplayRating(true).
            if (app.ratingPending) {
                val ratingEvent = HasCheckDisplayRatingEvent()
                if (EventBus.getDefault().hasSubscriberForEvent(
                        HasCheckDisplayRatingEvent::class.java
                    )
                ) {
                    EventBus.getDefault().post(ratingEvent)
                }
            }
        }
    }

    /**
     * Saves the current tab and its sub-page, defaulting to 0, through putPageIndex before the
     * fragment stops.
     */
    override fun onStop() {
        val index = currentTabIndex
        val pageIndexOfFragment = tabIndexByFragmentId[index]
        putPageIndex(index, pageIndexOfFragment ?: 0)
        super.onStop()
    }

    /**
     * The presenter is attached and the page listener is set before initView builds the pager. The
     * bus is registered only after that, because the subscriber methods use pagerAdapter, vpMain
     * and the tab views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        presenter.setPageRequestListener { integer: Int -> onPageSelectedInternal(integer) }
        initView()
        registerEventBus(this)
        initData()
        requestNotificationPermission()
    }

    /**
     * Undoes onViewCreated. The === check clears the shared drawer only when it is still this
     * fragment's drawer.
     */
    override fun onDestroyView() {
        presenter.detachView()
        unregisterEventBus(this)
        drawerLayout.removeDrawerListener(this)
        if (AppHolder.app.drawerLayout === drawerLayout) {
            AppHolder.app.drawerLayout = null
        }
        Room.CREATOR.clearPinCache()
        super.onDestroyView()
    }

    /**
     * Removes the 3-second check if it has not fired yet.
     */
    override fun onDestroy() {
        pendingRunnable?.let { handler.removeCallbacks(it) }
        super.onDestroy()
    }

    override fun showRoomClosed() {
        calmelioApplication().closeRoom()
    }

    /**
     * Confirming the dialog opens the business-card-rejected screen and sets the app-wide flag.
     */
    override fun showRoomEmpty() {
        showOptionDialog(this, R.string.RE0032_BUSINESS_CARD_REJECTED) { dialog ->
            dialog.dismiss()
            startActivity(BusinessCardRejectedActivity.createIntent(context))
            AppHolder.app.businessCardRejected = true
        }
    }

    /**
     * Relays the visibility as a ToggleState to whichever screen subscribes to it.
     */
    override fun setRoomVisible(visible: Boolean) {
        val event = ToggleState(visible)
        if (EventBus.getDefault().hasSubscriberForEvent(
                ToggleState::class.java
            )
        ) {
            EventBus.getDefault().post(event)
        }
    }

    /**
     * A refresh clears the app's pending-refresh flag even when rooms is null. A null list returns
     * before anything is stored or logged.
     */
    override fun showRoomList(rooms: List<UploadFile>?, refresh: Boolean) {
        if (refresh) {
            AppHolder.app.pendingListRefresh = false
        }

        rooms ?: return

        AppHolder.app.run {
            uploadFiles = rooms
            val event = ScreenLogEvent()
            if (EventBus.getDefault().hasSubscriberForEvent(
                    ScreenLogEvent::class.java
                )
            ) {
                EventBus.getDefault().post(event)
            }
        }
    }

    /**
     * requestPopupShown is compared with == true because it is nullable. Setting it before
     * showing, and resetting it in the dismiss listener, means a second call while the dialog is
     * open returns early, whichever way the dialog is closed.
     */
    override fun showRoomId(roomId: Int?) {
        val app = AppHolder.app

        if (app.requestPopupShown == true) {
            return
        }

        val ctx = context
        if (ctx != null) {
            app.requestPopupShown = true

            CommonAlertDialog(ctx, 2)
                .setContentText(
                    String.format(getString(R.string.AP1001_POPUP_NEW_REQUEST_MEETING_TITLE), roomId))
                .setCancelLabelRes(R.string.COMMON_BTN_NO)
                .setCancelListener { dialog1 ->
                    dialog1.dismiss()
                } .setYesListener { dialog1 ->
                    dialog1.dismiss()
                    // Yes leads to the MR page with the meeting-redirect action.
                    selectMrTabAndRedirect()
                } .apply { setOnDismissListener {
                    AppHolder.app.requestPopupShown = false
                } } .show()
        }
    }

    /**
     * Only a true value starts the required-evaluation check. False does nothing.
     */
    override fun setRoomLoading(isLoading: Boolean) {
        if (isLoading) {
            showRequiredEvaluationIfNeeded()
        }
    }

    /**
     * Always posts true to masterDataLiveData. The current time is stored under "MASTER_DATA" plus
     * the office user id only when enabled is true.
     */
    override fun setRoomEnabled(enabled: Boolean) {
        calmelioApplication().masterDataLiveData.postValue(true)
        if (enabled) {
            context?.let {
                it.setLongPref("MASTER_DATA" + getCurrentOfficeUserId(), getCurrentDate().time)
            }
        }
    }

    /**
     * Only the repository ApiException is logged, with its status code. Any other Throwable is
     * ignored.
     */
    override fun showRoomFailure(e: Throwable) {
        if (e is ApiException) {
            Logger.e(
                "AP1025_ERROR",
                "DetailsPropriety ${e.statusCode}")
        }
    }

    override fun showRoomError(e: Throwable) {
        // The fully qualified name refers to the Play services ApiException, not the repository
        // one imported above.
        if (e is com.google.android.gms.common.api.ApiException) {
            Logger.e(
                "AP1025_ERROR",
                "DisplayRating ${e.statusCode}")
        }
    }

    /**
     * OK opens the hospital info screen. The pending flag is cleared even when there is no context
     * and no dialog is shown.
     */
    override fun showRoomInfo(name: String, id: Int) {
        context?.let {
            CommonAlertDialog(it, 2)
                .setContentText(getString(R.string.hospital_notification_alert, name, id))
                .setYesLabel(getString(R.string.COMMON_BTN_OK))
                .setCancelLabel(getString(R.string.COMMON_BTN_NO))
                .setYesListener { dialog1 ->
                    dialog1.dismiss()
                    openHospitalInfo()
                }.show()
        }

        AppHolder.app.hospitalNotificationPending = false
    }

    private fun openHospitalInfo() {
        startActivity(Intent(context, HospitalInfoContainerActivity::class.java))
    }

    /**
     * Shows the dialog only while newPublishedDrugsShown is false. The flag is set before show()
     * and cleared by either button. Example: drugCount 1 uses type 2 with no times text, while
     * drugCount 3 uses type 3 and sets times.
     */
    override fun showNewPublishedDrugPopup(drugCount: Int, times: String, content: String,
                                  date: String) {
        val app = AppHolder.app
        if (!app.newPublishedDrugsShown) {
            activity?.let { activity: Activity ->
                val countType = if (drugCount > 1) 3 else 2
                currentDialog = CommonAlertDialog(activity, countType)
                        .setContentText(content)
                        .setYesLabelRes(R.string.ND_BTN_OK)
                        .setCancelLabelRes(R.string.ND_BTN_CANCEL)
                        .setYesListener { dialog1 ->
                            confirmNewPublishedDrugsAndOpen()
                            dialog1.dismiss()
                        }
                        .setCancelListener { dialog1 ->
                            disableNewPublishedDrugs()
                            dialog1.dismiss()
                        }
                if (drugCount > 1)
                    currentDialog?.setTimesText(times)
                app.run {
                    newPublishedDrugsShown = true
                }
                currentDialog?.show()
            }
        }
    }

    /**
     * Clears both drug flags, then opens the drug-search page with ACTION_CONFIRM_NEW_PUBLISHED,
     * using the same same-page repost rule as openMrSearchPage.
     */
    private fun confirmNewPublishedDrugsAndOpen() {
        val app = AppHolder.app
        app.run {
            newPublishedDrugsShown = false
            newPublishedDrugsPending = false
        }

        pagerAdapter?.run {
            getPositionOf(DrugSearchContainerFragment.NAME)?.let { position: Int ->
                drawerLayout.closeDrawer(Gravity.START)
                pagerAdapter?.getBundleByName(DrugSearchContainerFragment.NAME)?.putString(
                    "EXTRA_ACTION", "ACTION_CONFIRM_NEW_PUBLISHED"
                )
                if (vpMain.currentItem != position) {
                    vpMain.setCurrentItem(position, false)
                } else {
                    val item = tabItems[position]
                    val request = MainPagerItemHolder(item)
                    if (EventBus.getDefault().hasSubscriberForEvent(
                            MainPagerItemHolder::class.java
                        )
                    ) {
                        EventBus.getDefault().post(request)
                    }
                }
            }
        }
    }

    /**
     * Toggles the start drawer only for events whose isOpen is false. Events posted by
     * onDrawerClosed carry true and are skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSideMenuToogleEvent(event: NavigationEvent) {
        if (!event.isOpen) {
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START)
            } else {
                drawerLayout.openDrawer(Gravity.START)
            }
        }
    }

    /**
     * Returns the pager to the QuariNo page without animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDSCancelConfirmPopup(event: UsageConfirmedEvent) {
        pagerAdapter?.getPositionOf(QuariNoFragment.NAME)?.let { position: Int ->
            vpMain.setCurrentItem(position, false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRedirectGroupEvent(event: RedirectGroupEvent) {
        handleRedirectGroup(event.deepLinkInfo)
    }

    /**
     * Accepting passes 1 to presenter.loadLists and rejecting passes 2, so each outcome reloads
     * through the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAcceptWMEvent(event: AcceptWMEvent) {
        presenter.loadLists(1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRejectWMEvent(event: RejectWMEvent) {
        presenter.loadLists(2)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRedirectQrEvent(event: InvitationNotificationEvent) {
        handleRedirectQr(event.deepLinkInfo)
    }

    /**
     * Picks the top tab, optionally closes the drawer, writes the opening-page extras into that
     * tab's Bundle, starts any screen the notification asks for, and after 500 ms saves the tab
     * and sub-page.
     */
    fun handleOpeningPage(
        openingPage: OpeningPage, needUpdate: Boolean,
        deepLinkInfo: DeepLinkInfo?
    ) {
        // A home-page notification only starts the hospital info screen. The pager is not moved in
        // this branch.
        if (deepLinkInfo != null && deepLinkInfo.isOpenHomePageNotification()) {
            startActivity(HospitalInfoContainerActivity.createIntent(context, 1))
        } else if (deepLinkInfo != null && deepLinkInfo.isOpenWebLecture()) {
            // Web-lecture notifications force top tab 1 and meeting page 0.
            openingPage.topTab = 1
            openingPage.meetingPage = 0
            vpMain.setCurrentItem(openingPage.topTab!!, false)
        } else {
            // handle showing page of tab pages
            if (isTrue(presenter.funcAuthority5)) {
                // With funcAuthority5 true, topTab is used directly as the pager index. topTab
                // must not be null here or in the else branch.
                vpMain.setCurrentItem(openingPage.topTab!!, false)
            } else {
                // Without the authority, the index is topTab minus 1, and 0 is first rewritten to
                // 4 with calendar page 0. Example: topTab 2 gives index 1, and topTab 0 gives
                // index 3.
                if (openingPage.topTab == 0) {
                    selectQuariNoTab()
                    openingPage.topTab = 4
                    openingPage.calendarPage = 0
                }
                vpMain.setCurrentItem(openingPage.topTab!!.minus(1), false)
            }
        }

        if (needUpdate) {
            // auto close drawer if need
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START)
            }
        }

        // save values to tab child fragments
        applyOpeningPageBundle(openingPage, needUpdate, deepLinkInfo)

        // handle showing tab contents
        if (openingPage.topTab == 0) {
            // topTab can still be 0 here when funcAuthority5 was true, or when
            // applyOpeningPageBundle reset an out-of-range tab.
            selectQuariNoTab()
            // Each listed notification id opens the accept screen with the arguments shown. Any
            // other id opens nothing.
            deepLinkInfo?.notificationId?.let { notificationId: String? ->
                when (notificationId) {
                    "RE026" -> {
                        startActivity(
                            MrAcceptActivity.createIntent(
                                context, 0, true, false
                            )
                        )
                    }
                    "RE027" -> {
                        startActivity(
                            MrAcceptActivity.createIntent(
                                context, 0, true
                            )
                        )
                    }
                    "RE028" -> {
                        startActivity(
                            MrAcceptActivity.createIntent(
                                context, 0, true
                            )
                        )
                    }
                    "RE024" -> {
                        startActivity(
                            MrAcceptActivity.createIntent(
                                context, 1, true
                            )
                        )
                    }
                    "RE025" -> {
                        startActivity(
                            MrAcceptActivity.createIntent(
                                context, 1, true
                            )
                        )
                    }
                }
            }
        } else if (openingPage.topTab == 1 && deepLinkInfo != null) {
            // For tab 1 with a deep link, the web lecture detail opens only when eventId is set.
            deepLinkInfo.eventId?.let {
                startActivity(
                    WebLectureDetailActivity.createIntent(
                        context,
                        it
                    )
                )
            }
        }

        // After 500 ms, the split pages are saved. A first value of 0 becomes 1 without the
        // authority. Example: a split of (0,2) saves (1,2).
        Handler().postDelayed({
            val (first, second) = openingPage.split()
            var topTab = first
            if (topTab == 0 && !isTrue(presenter.funcAuthority5)) {
                topTab += 1
            }
            putPageIndex(topTab, second)
        }, 500)
    }

    /**
     * Treats a null topTab as 0. Any value at or above the tab count, for example 7 with five
     * tabs, resets both the local value and openingPage.topTab to 0.
     */
    private fun applyOpeningPageBundle(
        openingPage: OpeningPage, needUpdate: Boolean,
        deepLinkInfo: DeepLinkInfo?
    ) {
        var topTab = openingPage.topTab ?: 0
        // fall back to the first tab when the requested one does not exist
        if (topTab >= tabItems.size) {
            openingPage.topTab = 0
            topTab = 0
        }
        pagerAdapter?.getBundleAt(topTab)?.let { bundle ->
            bundle.putString("EXTRA_ACTION", "ACTION_UPDATE_OPENING_PAGE")
            bundle.putParcelable("EXTRA_OPENING_PAGE", openingPage)
            bundle.putSerializable("EXTRA_NOTIFICATION", deepLinkInfo)
            bundle.putBoolean("EXTRA_NEED_UPDATE", needUpdate)
            val pages = openingPage.split()
            // Sets the shared state directly from the opening page. A later onPageSelectedInternal
            // call overwrites currentTabIndex.
            currentTabIndex = pages.first
            tabIndexByFragmentId[currentTabIndex] = pages.second
            // The same rule as in openMrSearchPage: switch pages, or repost the item when it is
            // already shown, so the page reads its updated Bundle.
            if (vpMain.currentItem != topTab) {
                vpMain.setCurrentItem(topTab, false)
            } else {
                val item = tabItems[topTab]
                val request = MainPagerItemHolder(item)
                if (EventBus.getDefault().hasSubscriberForEvent(
                        MainPagerItemHolder::class.java
                    )
                ) {
                    EventBus.getDefault().post(request)
                }
            }
            // Posts a SessionEvent only when there is a deep link.
            if (deepLinkInfo != null) {
                val event = SessionEvent(deepLinkInfo)
                if (EventBus.getDefault().hasSubscriberForEvent(SessionEvent::class.java)) {
                    EventBus.getDefault().post(event)
                }
            }
        }
    }

    /**
     * A stored time of 0 opens the evaluation screen on every call. Otherwise it opens only when
     * the stored time is in the past and not today, and the key is then cleared. Example: a value
     * saved yesterday opens now, and the next call opens again.
     */
    private fun showRequiredEvaluationIfNeeded() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val time = prefs.getLong(UploadSettings.skipKey, 0)

        val intent = RequiredEvaluationActivity.createIntent(context)
        if (time == 0L) {
            startActivity(intent)
        } else if (!DateUtils.isToday(time) && Calendar.getInstance().time.time > time) {
            startActivity(intent)
            clearRequiredEvaluationTime()
        }
    }

    private fun clearRequiredEvaluationTime() {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .remove(UploadSettings.skipKey).apply()
    }

    /**
     * Returns without doing anything when the adapter is not built or has no MR page.
     */
    private fun selectMrTabAndRedirect() {
        val position = pagerAdapter?.getPositionOf(MRContainerFragment.NAME) ?: return

        pagerAdapter?.getBundleByName(MRContainerFragment.NAME)?.let {
            it.putString("EXTRA_ACTION", "ACTION_REDIRECT_MEETING")
        }

        if (vpMain.currentItem != position) {
            vpMain.setCurrentItem(position, false)
        } else {
            val item = tabItems[position]
            val request = MainPagerItemHolder(item)
            if (EventBus.getDefault().hasSubscriberForEvent(MainPagerItemHolder::class.java)) {
                EventBus.getDefault().post(request)
            }
        }
    }

    /**
     * Uses a per-user review-count key. Once ReviewHelper reports the count is over its limit, the
     * dialog shows after 500 ms and this user's shown flag is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowReviewDialog(event: ShowReviewDialogEvent) {
        val id = getCurrentUser()?.officeUserId
        val key = "${id}prefs_review_count"

        context?.let { ctx ->
            if (ReviewHelper.isReviewCountOver(ctx, key)) {
                Handler().postDelayed({
                    ReviewDialog(ctx).run {
                        show()
                        setBooleanPref(ctx, "${id}prefs_is_showed_review", true)
                    }
                }, 500)
            }
        }
    }

    /**
     * Because the subscriber is sticky, registering on the bus also delivers the last
     * ShiftRequestEvent, so the calendar tab warning matches events posted before this fragment
     * registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onShiftRequestEvent(event: ShiftRequestEvent) {
        val shiftRequestTabItemView = getTabItemViewByName(CalendarFragment.NAME)
        shiftRequestTabItemView?.isShowWarning = event.showWarning
    }

    override fun showDialogIncomingWebMeeting(isMultipleConnect: Boolean, data: WMRoomRQ?) {
        calmelioApplication().showWebMeetingDialog(isMultipleConnect, data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHasCheckDisplayRating(event: HasCheckDisplayRatingEvent) {
        presenter.checkDisplayRating(true)
    }

    /**
     * Only acts when the presenter exists. It closes the drawer and opens drug search with its
     * redirect action, using the same switch-or-repost rule.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowDrugScreen(event: ShowDrugScreenEvent) {
        if (::presenter.isInitialized) {
            pagerAdapter?.getPositionOf(DrugSearchContainerFragment.NAME)?.let { position: Int ->
                drawerLayout.closeDrawer(Gravity.START)
                pagerAdapter?.getBundleByName(DrugSearchContainerFragment.NAME)?.putString(
                    "EXTRA_ACTION",
                    "ACTION_REDIRECT_DRUG_SEACH"
                )
                if (vpMain.currentItem != position) {
                    vpMain.setCurrentItem(position, false)
                } else {
                    val item = tabItems[position]
                    val request = MainPagerItemHolder(item)
                    if (EventBus.getDefault().hasSubscriberForEvent(
                            MainPagerItemHolder::class.java
                        )
                    ) {
                        EventBus.getDefault().post(request)
                    }
                }
            }
        }
    }

    /**
     * Ignores null or empty deep links. If the package named in APP_DR_ID has a launch intent, it
     * is sent the link as a DEEP_LINK extra.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenCalmeLioAppEvent(event: OpenDrJoyAppEvent) {
        if (event.deepLink.isNullOrEmpty()) {
            return
        }

        val appId = getString(R.string.APP_DR_ID)
        val packageManager = context!!.packageManager

        var intent: Intent? = null
        try {
            // getLaunchIntentForPackage returns null when the package is not installed, which
            // leads to the store branch below.
            intent = packageManager.getLaunchIntentForPackage(appId)
        } catch (e: ActivityNotFoundException) {
        }

        if (intent != null) {
            intent.action = Intent.ACTION_SEND
            intent.putExtra("DEEP_LINK", event.deepLink)
            context!!.startActivity(intent)
        } else {
            // Tries the market: scheme first and falls back to the Play Store web page when no
            // activity handles it.
            try {
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appId"))
                )
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appId")
                    )
                )
            }
        }
    }

    /**
     * Stores every badge count. Chat, group and information badges update the CM tab from
     * chatBadgeCount and are rebroadcast as BadgeList. Meeting badges update the MR tab. Other
     * types are only stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUpdateBadge(event: BadgePairList) {
        event.badges.forEach {
            AppHolder.app.setBadgeCount(it.first, it.second)
            when (it.first) {
                BadgeType.CHAT, BadgeType.GROUP, BadgeType.INFORMATION -> {
                    getTabItemViewByName(CMContainerFragment.NAME)?.run {
                        text = formatBadgeCount(AppHolder.app.chatBadgeCount)
                    }
                    val eventBadge = BadgeList(it.first)
                    if (EventBus.getDefault().hasSubscriberForEvent(
                            BadgeList::class.java
                        )
                    ) {
                        EventBus.getDefault().post(eventBadge)
                    }
                }
                BadgeType.MEETING -> {
                    getTabItemViewByName(MRContainerFragment.NAME)?.run {
                        text = formatBadgeCount(AppHolder.app.meetingBadgeCount)
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * Returns an empty string for zero or negative values, the digits for 1 to 99, and the
     * AP2002_99 string for 100 or more. Example: 0 gives "", 42 gives "42", and 150 gives the
     * resource text.
     */
    private fun formatBadgeCount(number: Int): String {
        if (number <= 0) {
            return ""
        }
        return if (number < 100) number.toString() else getString(R.string.AP2002_99)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventShowStatusListMr(event: CounterState) {
        val count = event.count
        vSpecial?.let { setViewVisible(it, count > 0) }
    }

    /**
     * The two checks are independent, so a notification matching both starts both screens.
     * Web-lecture info requires a non-null eventId.
     */
    fun handleNotificationIntent(deepLinkInfo: DeepLinkInfo?) {
        deepLinkInfo?.run {
            if (isOpenWebLecture()) {
                startActivity(WebLectureDetailActivity.createIntent(context, eventId!!))
            }

            if (isOpenHomePageNotification()) {
                startActivity(HospitalInfoContainerActivity.createIntent(context, 1))
            }
        }
    }

    private fun requestNotificationPermission() {
        //Android 13からはPOST_NOTIFICATIONSの実行時許可が必要になった
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Both the result and error callbacks are empty, so nothing here depends on whether
            // the user grants the permission.
            this.request(Manifest.permission.POST_NOTIFICATIONS).subscribe({ _: Pair<*, *> ->

            }) { _: Throwable ->

            }
        }
    }
}
