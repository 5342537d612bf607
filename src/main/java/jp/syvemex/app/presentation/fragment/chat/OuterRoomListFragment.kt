/*
 * Shows the user's chat rooms as a page in a pager, with a banner row, an empty-result text and a
 * shimmer loading state, all driven by RoomNotifyPresenter callbacks. RoomListAdapter reads the
 * presenter's rooms, and EventBus handlers on the main thread pass room additions, changes,
 * removals, unread counts and socket reconnects to the presenter. Pager events are shared by all
 * pages, so each handler first compares the item's fragment name with NAME. Handlers are
 * registered in onViewCreated and unregistered in onDestroyView, so events arrive only while the
 * view exists. A banner from onLoadBanner is kept in a field, and onRefresh opens its URL.
 */
package jp.syvemex.app.presentation.fragment.chat

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import appevent.RoomInfoEvent
import event.ScreenLogEvent
import appevent.UnreadCountEvent
import butterknife.BindView
import chat2.RoomNotifyPresenter
import chat2.RoomNotifyView
import app.chat.adapter2.RoomListAdapter
import ui.event.CmPagerItemEvent
import ui.event.CmPagerItemSelected
import ui.event.CmPagerToolbarState
import ui.event.FragmentEvent
import ui.event.RoomEvent
import ui.event.RoomPayloadEvent
import ui.event.RoomSelected
import chatevent.SocketReconnectedEvent
import com.facebook.shimmer.ShimmerFrameLayout
import callback.BaseView
import app.di.FragmentNavigator
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.isInvitationUrl
import jp.syvemex.app.common.extension.isNetworkConnected
import jp.syvemex.app.common.extension.isTrue
import jp.syvemex.app.common.extension.openUrlFromFragment
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.setNotificationVisible
import jp.syvemex.app.common.extension.unregisterEventBus
import jp.syvemex.app.presentation.activity.QRCodeInvitationActivity
import jp.syvemex.app.presentation.activity.chat.EditMrMessageActivity
import jp.syvemex.app.presentation.activity.chat.EditOuterMessageActivity
import jp.syvemex.app.presentation.activity.chat.MessageActivity
import jp.syvemex.app.presentation.activity.chat.SearchMessageActivity
import jp.syvemex.app.presentation.fragment.BaseRoomListFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.SelectionCommonDialog
import app.main.model.IntPair
import app.model4.JobPosting as Banner
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.page.CmPagerItem
import adapter.RoomListAdapter as BaseRoomListAdapter
import app.util.AppEnvironment
import app.util.logScreenTracker

class OuterRoomListFragment : BaseRoomListFragment<RoomNotifyView, RoomNotifyPresenter>(), RoomNotifyView,
    RoomListAdapter.RoomListener {
    /**
     * Declared lateinit, so reading it directly before it is set throws
     * UninitializedPropertyAccessException; providePresenter checks for that case first.
     */
    override lateinit var presenter: RoomNotifyPresenter

    @BindView
    @JvmField
    var shimmerContainer: ShimmerFrameLayout? = null

    /**
     * Set by handleBanner and read by onRefresh to open the banner's URL.
     */
    private var banner: Banner? = null

    @BindView
    lateinit var txtNoResult: TextView

    /**
     * Until the field is set, each call returns a new RoomNotifyPresenter, and that instance is
     * not stored in presenter.
     */
    override fun providePresenter(): RoomNotifyPresenter {
        return if (::presenter.isInitialized) presenter else RoomNotifyPresenter()
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showOuterRoomList(this)
    }

    override fun createAdapter(): BaseRoomListAdapter {
        return RoomListAdapter(context, presenter.rooms, this)
    }

    override fun setupTvNotification(tvNotification: TextView?) {
        tvNotification?.setNotificationVisible(false)
    }

    override val viewInterface: RoomNotifyView get() {
        return this
    }

    override fun getViewResource(): Int {
        return R.layout.fragment_outer_message_list
    }

    /**
     * An empty query starts nothing; otherwise the search screen is started for a result with
     * request code 112.
     */
    override fun fetchSearchResults(query: String) {
        if (query.isNotEmpty()) {
            val intent = SearchMessageActivity.createIntent(
                context,
                query, 1
            )
            startActivityForResult(intent, 112)
        }
    }

    override fun getTitleRes(): Int {
        return R.string.AP2003_TITLE
    }

    override fun handlePlusClick(headerBar: CommonToolbar) {
        clearSearchView(false)
        // Reachability is checked through the application object rather than the fragment's
        // context.
        if (isNetworkConnected(AppEnvironment.instance.application)) {
            showAddChatDialog()
        } else {
            showDialogNoInternet()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventGetBanner(screenLogEvent: ScreenLogEvent) {
        // Runs only when the event has no screen id or its screen id is "AP2104".
        if (::presenter.isInitialized && (screenLogEvent.screenId.isNullOrEmpty() || "AP2104" == screenLogEvent.screenId)) {
            handleBanner(onLoadBanner("AP2104"))
        }
    }

    override fun onRefresh() {
        // A banner with a null URL does nothing. Invitation URLs open the QR invitation screen
        // with the current user's officeId, which stays "" when there is no user or no officeId.
        // Any other URL is opened through openUrlFromFragment.
        banner?.let {
            val url = it.url
            if (null != url) {
                firebaseAnalytics.logScreenTracker("AP2103",
                    it.gaTrackerName ?: "")
                if (it.url?.isInvitationUrl() == true) {
                    var officeId = ""
                    AppEnvironment.instance.application.currentUser?.let { user ->
                        user.officeId?.let { id -> officeId = id }
                    }
                    startActivity(QRCodeInvitationActivity.createIntent(context, officeId))
                } else
                    openUrlFromFragment(this, url)
            }
        }
    }

    private fun handleBanner(banner: Banner?) {
        this.banner = banner
        // A null banner clears the banner row in the list by passing an empty URL and a zero period.
        if (banner == null) {
            showPickerTime("", 0)
        } else {
            // If the banner has a null id, this returns without calling dismissBanner, but the
            // banner is still stored in the field.
            providePresenter().dismissBanner(banner.id ?: return)
        }
    }

    override fun showPickerTime(url: String, period: Long) {
        // The adapter always receives the fixed screen id "AP2103".
        roomListAdapter.updateBanner(url, period, "AP2103")
    }

    /**
     * Both branches end the shimmer first. When enable is true, the empty-result text replaces the
     * list; when false, the list is shown.
     */
    override fun setPickerEnabled(enable: Boolean) {
        setLoading(false)
        if (enable) {
            contentLayout.visibility = View.GONE
            txtNoResult.visibility = View.VISIBLE
        } else {
            contentLayout.visibility = View.VISIBLE
            txtNoResult.visibility = View.GONE
        }
    }

    override fun setPickerVisible(enable: Boolean) {
        val event = FragmentEvent(NAME, enable)
        // The event is posted only when some subscriber exists for FragmentEvent, and it carries
        // NAME so the receiver can tell which page sent it.
        if (EventBus.getDefault().hasSubscriberForEvent(FragmentEvent::class.java)) {
            EventBus.getDefault().post(event)
        }
    }

    override fun showPickerError() {
        setLoading(false)

        // Uses the same layout switch as setPickerEnabled, but the choice depends on the room
        // count. If the presenter does not report multiple rooms, the empty-result text is shown.
        if (!presenter.hasMultipleRooms()) {
            contentLayout.visibility = View.GONE
            txtNoResult.visibility = View.VISIBLE
        } else {
            contentLayout.visibility = View.VISIBLE
            txtNoResult.visibility = View.GONE
        }
    }

    override val roomListAdapter: BaseRoomListAdapter get() {
        // While adapter is null, every access builds a new RoomListAdapter over presenter.rooms.
        return adapter ?: RoomListAdapter(
            context,
            presenter.rooms, this
        )
    }

    override fun onRoomOpened(roomId: String?) {
        if (null != roomId) {
            val intent = MessageActivity.createIntent(context, roomId)
            startActivity(intent)
            // The list is refreshed right after MessageActivity starts, so changes made there are
            // fetched again.
            refreshList()
        }
    }

    override fun onRoomSelected(roomId: String, position: Int) {
        clearSearchView(false)
        val context = context
        // A missing context, as when the fragment is detached, is handled like being offline.
        if (context != null && isNetworkConnected(context)) {
            presenter.openRoom(presenter.roomListType, roomId, true)
        } else {
            showDialogNoInternet()
        }
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            shimmerContainer?.startShimmer()
            shimmerContainer?.visibility = View.VISIBLE
        } else {
            shimmerContainer?.stopShimmer()
            shimmerContainer?.visibility = View.GONE
        }
    }

    /**
     * Shows the dialog for adding a chat.
     */
    private fun showAddChatDialog() {
        // Guarded by isAdded and a non-null context, because getString and the dialog both need an
        // attached fragment.
        if (isAdded) {
            val context = context ?: return
            SelectionCommonDialog.Builder(context)
                .setTitle(getString(R.string.AP2000_C_LBL_1))
                .setOptionsFromResource(R.array.ap2015_add_chat)
                .setShowButtons(false)
                .setOnItemClickListener { dialog: Dialog, which: Int ->
                    dialog.dismiss()
                    // Without the authority the first option maps to the outer chat
                    val position = if (!isTrue(providePresenter().funcAuthority)) {
                        which + 1
                    } else {
                        which
                    }
                    // With the authority, which 0 opens EditMrMessageActivity and which 1 opens
                    // EditOuterMessageActivity. Without it, which 0 becomes 1 and which 1 becomes
                    // 2, and 2 falls through the else branch and does nothing.
                    when (position) {
                        0 -> {
                            val addGroupMsgIntent = EditMrMessageActivity.createIntent(
                                context
                            )
                            startActivity(addGroupMsgIntent)
                        }
                        1 -> {
                            val addOuterMessageIntent = EditOuterMessageActivity.createIntent(
                                context
                            )
                            startActivity(addOuterMessageIntent)
                        }
                        else -> {}
                    }
                }
                .build().show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCMPageChange(event: CmPagerItemEvent) {
        if (NAME == event.cmPagerItem.fragmentName) {
            clearSearchView()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCMRoomAdded(event: RoomEvent) {
        // Room events are handled through providePresenter, so they do not throw before the
        // presenter field is set.
        providePresenter().addRoom(event.room, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCMRoomChanged(event: RoomPayloadEvent) {
        providePresenter().updateRoomInfo(event.room, event.payload)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCMRoomRemoved(event: RoomSelected) {
        providePresenter().removeRoom(event.room, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCMScrollTopChat(event: CmPagerItemSelected) {
        if (NAME == event.cmPagerItem.fragmentName) {
            scrollToTop()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCMSetupHeaderBarChildren(event: CmPagerToolbarState) {
        if (NAME == event.cmPagerItem.fragmentName) {
            setupOuterHeaderBar(event.headerBar, event.showBack, event.showSearch)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCMSocketReconnected(@Suppress("UNUSED_PARAMETER") event: SocketReconnectedEvent) {
        // Reads presenter directly, so it requires the field to be set. After a reconnect, the
        // whole room list is loaded again.
        presenter.firstLoadListRoom(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainResume(@Suppress("UNUSED_PARAMETER") event: IntPair) {
        clearSearchView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetRoomInfoEvent(event: RoomInfoEvent) {
        providePresenter().updateRoom(event.room)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateChatRoomUnreadEvent(event: UnreadCountEvent) {
        // Reads presenter directly, unlike the room add, change and remove handlers.
        presenter.updateRoomUnseenCount(event.roomId, event.count, event.flag)
    }

    //**************************************** LIFECYCLE ****************************************//

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration is tied to the view, so handlers that touch views never run before the
        // views are bound.
        registerEventBus(this)
        setFaScreenView("AP2103 連携メッセージ一覧")
        // The shimmer stays on until a presenter callback reaches setLoading(false) through
        // setPickerEnabled or showPickerError.
        setLoading(true)
    }

    override fun onDestroyView() {
        // Unregistering before super.onDestroyView stops events from reaching the views while they
        // are being torn down.
        unregisterEventBus(this)
        super.onDestroyView()
    }

    //**************************************** FACTORY ****************************************//
    companion object {
        /**
         * The simple class name is used as the fragment tag and matched against each pager event's
         * fragmentName.
         */
        val NAME = OuterRoomListFragment::class.java.simpleName

        val fragmentTag: String
            get() = NAME

        fun newInstance(cmPagerItem: CmPagerItem): OuterRoomListFragment {
            val fragment = OuterRoomListFragment()
            // The pager item's bundle becomes the fragment's arguments unchanged.
            fragment.arguments = cmPagerItem.bundle
            return fragment
        }
    }
}
