/*
 * Shows meetings in three groups (accepted meetings, requests the user sent, requests from
 * partners) in a RecyclerView with sticky section headers and pull-to-refresh. onViewCreated
 * attaches MeetingListPresenter and the opening-page presenter, which call back into
 * showMeetingLists, showNames and handleError. The three lists are handed to the adapter when it
 * is built, and the click handlers index into them by child position. EventBus events from the
 * pager container make this page reload, scroll to top or build the shared header bar, matched by
 * comparing the fragment's simple class name. onDestroyView undoes onViewCreated: it detaches both
 * presenters, clears the opening-page disposables and unregisters from the bus.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import event.EditMeetingEvent
import event.MeetingRequestChangedEvent
import event.NavigationEvent
import app.event.mr.PagerFlag
import app.event.mr.PagerHeaderState
import app.event.mr.PagerItemContainer
import app.event.mr.PagerItemHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import viewholder.HeaderViewHolder
import app.meeting3.MeetingListPresenter
import app.adapter.meeting.MeetingListAdapter
import app.meeting.view.MeetingListView
import app.widget.decoration.StickyHeaderDecoration
import app.util.AppEnvironment
import app.di.FragmentNavigator as AppComponent
import app.page.MrPagerItem
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.attachStickyHeader
import jp.syvemex.app.common.extension.forwardTouchEvent
import jp.syvemex.app.common.extension.isNetworkConnected
import jp.syvemex.app.common.extension.openUrlFromFragment
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.setMenuItemClickListener
import jp.syvemex.app.common.extension.setViewVisible
import jp.syvemex.app.common.extension.unregisterEventBus
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.common.WebMeetingType
import jp.syvemex.app.domain.model.meeting.Meeting
import jp.syvemex.app.domain.model.webmeeting.WMRoomRQ
import jp.syvemex.app.presentation.activity.WebMeetingActivity
import jp.syvemex.app.presentation.activity.meeting.ConfirmedMeetingActivity
import jp.syvemex.app.presentation.activity.meeting.MeetingRequestFromMeActivity
import jp.syvemex.app.presentation.activity.mr.MeetingRequestFromMrActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.fragment.BaseOpeningPageFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar

/**
 * Acts as the presenter's view, the container's header-bar builder and the adapter's click
 * listener.
 */
class MeetingListFragment : BaseOpeningPageFragment(), MeetingListView, BaseFragment.OuterHeaderBarListener, MeetingListAdapter.MeetingListListener {


    @BindView(R.id.rv_meeting_list)
    lateinit var rvMeetingList: RecyclerView

    /**
     * Nullable, unlike the other bound views, so every use goes through a safe call.
     */
    @JvmField
    @BindView(R.id.swipe_refresh_layout)
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    @BindView(R.id.view_on_click_header)
    lateinit var viewOnClickHeader: View

    private var dataLoaded = false

    @Inject
    lateinit var presenter: MeetingListPresenter

    /**
     * Both flags gate refreshIfVisible. viewCreated is true only between onViewCreated and
     * onDestroyView, and needsRefresh holds the last PagerHeaderState.enabled until a refresh
     * actually starts.
     */
    private var viewCreated = false
    private var needsRefresh = false
    /**
     * Taken from header menu item 1 in setupOuterHeaderBar. It stays null until then, so
     * updateArrowIcon does nothing before the header bar is built.
     */
    private var arrowImage: AppCompatImageView? = null
    private lateinit var meetingListAdapter: MeetingListAdapter
    /**
     * Groups 0, 1 and 2 of the adapter, in that order, as used in onClickChildListener and
     * onActivityResult.
     */
    private val acceptedMeetings = arrayListOf<Meeting>()
    private val meetingsFromUser = arrayListOf<Meeting>()
    private val meetingsFromPartner = arrayListOf<Meeting>()
    private var sectionDecoration: StickyHeaderDecoration<HeaderViewHolder>? = null

    companion object {
        fun newInstance(mrPagerItem: MrPagerItem): MeetingListFragment {
            val fragment = MeetingListFragment()
            // The pager item's bundle becomes the fragment arguments unchanged.
            fragment.arguments = mrPagerItem.bundle
            return fragment
        }

        /**
         * Compared with each event's pagerItem.fragmentName, so only events aimed at this page
         * type act here.
         */
        val NAME = MeetingListFragment::class.java.simpleName
        
        val fragmentTag: String
            get() = NAME
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateView(R.layout.fragment_meeting_list, false, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before initData so that refreshIfVisible, called from it, can pass its first check.
        viewCreated = true
        // Bind presenter to fragment
        presenter.attachView(this)
        baseOpeningPagePresenter.attachView(this)
        setFaScreenView("AP1101 面会一覧")
        // Initial view
        initView()

        registerEventBus(this)
        // Load data
        initData()
    }

    /**
     * Requests a fresh load and then clears the disposables held by the opening-page presenter.
     */
    private fun refreshMeetings(fragment: MeetingListFragment) {
        fragment.presenter.loadMeetings()
        fragment.baseOpeningPagePresenter.disposables.clear()
    }

    fun initData() {
        // The first1 callback passed here starts a meeting load through refreshMeetings.
        baseOpeningPagePresenter.observeOpeningPage(first1 = {
            refreshMeetings(this)
        })
        refreshIfVisible()
        presenter.loadUserInfo()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        meetingListAdapter = MeetingListAdapter(this, acceptedMeetings, meetingsFromUser, meetingsFromPartner)
        rvMeetingList.adapter = meetingListAdapter

        // Kept so that onSectionToggled can remove and re-add the same decoration.
        sectionDecoration = rvMeetingList.attachStickyHeader()

        // Forward touches on the header area to the list
        val fragment = this
        // The header overlay consumes every touch. Only the ACTION_UP event is passed on to the
        // list.
        viewOnClickHeader.setOnTouchListener { v, event -> handleHeaderTouch(fragment, v, event) }

        // With no context, the colour is skipped but the refresh listener is still set.
        context?.run { swipeRefreshLayout?.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent)) }
        swipeRefreshLayout?.setOnRefreshListener { handleSwipeRefresh(fragment) }
    }

    private fun handleSwipeRefresh(fragment: MeetingListFragment) {
        fragment.reloadMeetings()
    }

    private fun handleHeaderTouch(fragment: MeetingListFragment, v: View, event: MotionEvent): Boolean {
        if (MotionEvent.ACTION_UP == event.action) {
            rvMeetingList.forwardTouchEvent(event)
        }
        return true
    }

    fun scrollToTop() {
        // Guards against a call from an event after the fragment has been removed.
        if (!isAdded) return
        rvMeetingList.scrollToPosition(0)
    }

    fun reloadMeetings() {
        // With no context, nothing happens and the refresh spinner is not stopped either.
        context?.run {
            // Offline no load starts, so a pull's spinner is stopped here. The adapter is reset only
            // when a reload can actually start.
            if (isNetworkConnected()) {
                meetingListAdapter.notifyDataSetChanged()
                presenter.loadMeetings()
            } else swipeRefreshLayout?.isRefreshing = false
        }
    }

    override fun onSectionToggled(section: Int) {
        // Applies only when the accepted section is toggled while it has no items. Removing and
        // re-adding the decoration makes the RecyclerView lay out its decorations again.
        if( section == 0 && acceptedMeetings.isEmpty() ) {
            sectionDecoration?.let { rvMeetingList.removeItemDecoration(it) }
            sectionDecoration?.let { rvMeetingList.addItemDecoration(it) }
        }
    }

    // Callback on items clicked
    override fun onClickChildListener(groupPosition: Int, childPosition: Int) {
        // Each branch marks the item read only when online and refreshes just that row with the
        // "PAYLOAD_UNREAD" payload. It then opens the detail screen whatever the network state.
        when (groupPosition) {
            0 -> {
                if( acceptedMeetings[childPosition].unread ) {
                    context?.run {
                        if( isNetworkConnected() ) {
                            acceptedMeetings[childPosition].unread = false
                            meetingListAdapter.notifyChildItemChanged(groupPosition, childPosition, "PAYLOAD_UNREAD")
                        }
                    }
                }
                startActivityIgnoreNetwork(
                        ConfirmedMeetingActivity.createIntent(
                                context,
                                acceptedMeetings[childPosition].id,
                                isPresentation = acceptedMeetings[childPosition].isPresentation()
                        )
                )
            }
            1 -> {
                if( meetingsFromUser[childPosition].unread ) {
                    context?.run {
                        if( isNetworkConnected() ) {
                            meetingsFromUser[childPosition].unread = false
                            meetingListAdapter.notifyChildItemChanged(groupPosition, childPosition, "PAYLOAD_UNREAD")
                        }
                    }
                }
                startActivityIgnoreNetwork(MeetingRequestFromMeActivity.createIntent(
                        context,
                        meetingsFromUser[childPosition].id,
                        meetingsFromUser[childPosition].isPresentation()
                ))
            }
            2 -> {
                if( meetingsFromPartner[childPosition].unread ) {
                    context?.run {
                        if( isNetworkConnected() ) {
                            meetingsFromPartner[childPosition].unread = false
                            meetingListAdapter.notifyChildItemChanged(groupPosition, childPosition, "PAYLOAD_UNREAD")
                        }
                    }
                }
                val meeting = meetingsFromPartner[childPosition]
                // Opened for result with request code 99, which onActivityResult handles. The
                // screen also gets the office user ids of every partner meeting in the same
                // meeting frame.
                startActivityForResultIgnoreNetwork(
                    MeetingRequestFromMrActivity.createIntent(
                        context,
                        meeting,
                        collectOfficeUserIds(meeting.meetingFrameId)
                    ),
                    99)
            }
        }
    }

    fun updateArrowIcon(shouldDisplay: Boolean) {
        // Returns early because requireContext would throw when the fragment is detached. A true
        // value shows the up arrow and false shows the down arrow.
        if (context == null) return
        if (shouldDisplay) {
            arrowImage?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_up_orange_bar_menu))
        } else {
            arrowImage?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_down_orange_bar_menu))
        }
    }

    // Office user ids of the partners' meetings in the given meeting frame
    private fun collectOfficeUserIds(meetingFrameId: String?) = ArrayList<String>().also { officeUserIds ->
        meetingsFromPartner.forEach {
            if (it.meetingFrameId == meetingFrameId) {
                it.mr?.officeUserId?.let { officeUserId -> officeUserIds.add(officeUserId) }
            }
        }
    }

    private fun refreshIfVisible() {
        if (viewCreated && needsRefresh) {
            // Needs a context, a network connection and an unlocked account. If any is missing,
            // needsRefresh stays true and the refresh waits for the next call.
            context?.takeIf { it.isNetworkConnected() && !AppEnvironment.baseApplication.accountLocked }?.run {
                needsRefresh = false
                onPullRefresh()
            }
        }
    }

    /**
     * Has no thread mode, so EventBus runs it on the posting thread. The context check skips loads
     * after detachment.
     */
    @Subscribe
    fun handleEditMeeting(event: EditMeetingEvent) {
        if( context == null ) return
        presenter.loadMeetings()
    }

    override fun handleError(error: Throwable, errorTag: Any?) {
        super.handleError(error, errorTag)
        // Base error handling runs first, and then the spinner is stopped so a failed pull does
        // not spin forever.
        swipeRefreshLayout?.isRefreshing = false
    }

    override fun showMeetingLists(listMeetingAccept: List<Meeting>, listMeetingFromUser: List<Meeting>, listMeetingFromPartner: ArrayList<Meeting>) {
        dataLoaded = true

        // Update data
        meetingListAdapter.updateLists(listMeetingAccept, listMeetingFromUser, listMeetingFromPartner)

        // Scroll to top of list
        rvMeetingList.scrollToPosition(0)

        // Stop refresh
        swipeRefreshLayout?.isRefreshing = false
    }

    override fun showRoom(room: Room) {
        val id = room.id
        // Builds a web-meeting room request from the room's id.
        val rq = WMRoomRQ()
        rq.id = id
        rq.roomType = 3
        WebMeetingActivity.createIntent(context, rq)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostMeetingSuccessEvent(event: MeetingRequestChangedEvent) {
        // Runs on the main thread whenever a meeting request changes, with the same network check
        // as a pull.
        reloadMeetings()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMrTabReselected(event: PagerItemContainer) {
        if (NAME == event.pagerItem.fragmentName) {
            scrollToTop()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMrSetupHeaderBarChildren(event: PagerHeaderState) {
        if (NAME == event.pagerItem.fragmentName) {
            // The enabled flag is stored before the header bar is built, because
            // setupOuterHeaderBar ends by calling refreshIfVisible.
            needsRefresh = event.enabled
            // The event's visible value fills the isSelected parameter and selected fills
            // shouldDisplay.
            setupOuterHeaderBar(event.headerBar, event.visible, event.selected)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMrPageChange(event: PagerItemHolder) {
        if (NAME == event.pagerItem.fragmentName) {
            reloadMeetings()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMrDisplaySettingMr(event: PagerFlag) {
        // Not filtered by NAME, so every registered instance updates its arrow.
        updateArrowIcon(event.flag)
    }

    override fun onDestroyView() {
        // Teardown runs before super, while the presenters and the bus registration still refer to
        // this view.
        presenter.detach()
        baseOpeningPagePresenter.detachView()
        viewCreated = false
        baseOpeningPagePresenter.disposables.clear()
        unregisterEventBus(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        displayLimitedPermissionView()
    }

    override fun inject(appComponent: AppComponent) {
        // Hands this fragment to the injector so that @Inject presenter is set.
        appComponent.showMeetingList(this)
    }

    override fun setupTvNotification(tvNotification: TextView?) {
        tvNotification?.setViewVisible(false)
    }

    override fun showNames(userRole: ArrayList<String>) {
        when {
            // Rows become selectable only when the role list contains "DR_SEEN_VIEW".
            userRole.contains("DR_SEEN_VIEW") -> meetingListAdapter.setSelectable(true)
            else -> meetingListAdapter.setSelectable(false)
        }
    }

    override fun onClickItemCallWM(groupPosition: Int, childPosition: Int, type: String, registUrl: String) {
        // Reads from acceptedMeetings whatever groupPosition is. With no staff office user id, no
        // dialog appears.
        val mSeenViewId = acceptedMeetings[childPosition].staff?.officeUserId
        if (!mSeenViewId.isNullOrEmpty()) {
            activity?.let {
                CommonAlertDialog(it, 2)
                        .setContentText(getString(R.string.COMMON_WEB_MEETING_INCOMING))
                        .setYesListener { dialog ->
                            dialog.dismiss()
                            // If the type is a Calme Lio web meeting, a chat is started through
                            // the presenter with the staff id. Otherwise the registration URL is
                            // opened.
                            if (WebMeetingType.isCalmeLioWebMeeting(type)) {
                                presenter.startChat(mSeenViewId)
                            } else {
                                openUrlFromFragment(registUrl ?: "")
                            }
                        }
                        .setCancelListener { dialog -> dialog.dismiss() }
                        .show()
            }
        }
    }

    override fun setupOuterHeaderBar(headerBar: CommonToolbar, isSelected: Boolean, shouldDisplay: Boolean) {
        headerBar.setTitleText(R.string.AP1001_TITLE)
        // The first boolean only picks the red or the plain navigation icon.
        if (isSelected) {
            headerBar.setNavigationIcon(R.drawable.header_navi_red)
        } else {
            headerBar.setNavigationIcon(R.drawable.header_navi)
        }
        headerBar.setNavigationOnClickListener {
            val event = NavigationEvent()
            // Posts NavigationEvent only when some subscriber is registered for it.
            if (EventBus.getDefault().hasSubscriberForEvent(NavigationEvent::class.java)) {
                EventBus.getDefault().post(event)
            }
        }

        // Clearing first keeps repeated calls from stacking duplicate menu items.
        headerBar.menu.clear()
        headerBar.inflateMenu(R.menu.meeting_menu)

        headerBar.setMenuItemLayout(0, R.layout.view_menu_airplane)
        headerBar.setMenuItemClickListener(0) { openGroupMessageInfo() }
        // Menu item 0 carries the badge image that the base class shows or hides through
        // setAvatarVisible.
        setAvatarView(headerBar.menu.getItem(0).actionView?.findViewById<AppCompatImageView>(R.id.imv_badge_air_plane))
        setAvatarVisible(shouldDisplay)
        // Item 1, the arrow, opens and closes the container's settings panel (new meeting frame, meeting rules).
        headerBar.inflateHeaderMenu(1, R.layout.view_menu_arrow_close)
        headerBar.setMenuItemClickListener(1) { (parentFragment as? MRContainerFragment)?.checkNetworkAndOpenSettings() }
        // Captured so that later PagerFlag events can swap the arrow drawable.
        arrowImage = headerBar.menu.getItem(1).actionView?.findViewById(R.id.imv_arrow_close)
        updateHeaderBarIfNeeded(headerBar)
        refreshIfVisible()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only the partner-request screen uses this code. Its result extra lists the meeting
            // ids to mark read, and each match in meetingsFromPartner is updated and its row in
            // group 2 refreshed at its current index.
            99 -> {
                (data?.getSerializableExtra("REQUEST_CODE_FROM_1005_DATA") as? ArrayList<*>)?.forEach { id ->
                    meetingsFromPartner.find { it.id == id }?.also {
                        it.unread = false
                        meetingListAdapter.notifyChildItemChanged(2, meetingsFromPartner.indexOf(it), "PAYLOAD_UNREAD")
                    }
                }
            }
        }
    }
}
