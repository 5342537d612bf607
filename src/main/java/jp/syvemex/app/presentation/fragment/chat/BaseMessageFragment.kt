/*
 * Base for a chat-room screen: it builds the message list, member header, settings panel, header
 * menus and message input, and routes their taps to the presenter or to other activities.
 * Subclasses provide `room` and the presenters, which must be assigned before `onViewCreated`,
 * since `initView` reads `presenter` right away. Lifecycle order matters: `onCreate` creates the
 * keyboard watcher and registers on the event bus. `onViewCreated` then creates the permission
 * helper, wires all views and attaches the keyboard hider, and `onResume`/`onPause` connect and
 * disconnect the watcher's listener. The fields `atBottom`, `scrollOffset`, `copyText` and
 * `cameraImageUri` are shared with subclasses through protected accessors.
 */
package jp.syvemex.app.presentation.fragment.chat

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.AppEnvironment
import app.util.CameraFileHelper
import app.util.KeyboardHider
import util.MeetingHelper

import butterknife.BindView
import butterknife.OnClick

import chat2.StampPresenter

import event.CloseScreenEvent as ListChange

import app.chat2.ChatRoomPresenter2

import focus.WindowFocusListener

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.attachEndlessScroll
import jp.syvemex.app.common.extension.copyList
import jp.syvemex.app.common.extension.copyToClipboard
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.setEnabledCompat as setEnabledState
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.chat.MemberAffiliation
import jp.syvemex.app.domain.model.common.ChatMeetingUrlRequest
import jp.syvemex.app.presentation.activity.MainActivity
import jp.syvemex.app.presentation.activity.chat.EditInnerMessageActivity
import jp.syvemex.app.presentation.activity.chat.EditOuterMessageActivity
import jp.syvemex.app.presentation.activity.chat.SettingMessageNotificationActivity
import jp.syvemex.app.presentation.activity.common.AttachedFilesActivity
import jp.syvemex.app.presentation.activity.common.JoinMemberListActivity
import jp.syvemex.app.presentation.activity.common.SelectWebMeetingUrlActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.MessageListRecyclerView
import jp.syvemex.app.presentation.widget.SettingView
import jp.syvemex.app.presentation.widget.ItemEventListener as LoadMessageListener
import jp.syvemex.app.presentation.widget.CancelListener as RoomInteractor
import jp.syvemex.app.presentation.widget.chat.IncomingMessageView
import jp.syvemex.app.presentation.widget.chat.MessageInput
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.listmemberview.ListMemberViewChat
import jp.syvemex.app.presentation.widget.EndlessScrollListener
import jp.syvemex.app.presentation.widget.SwipeController

import popup.OptionPopup

import app.chat.adapter2.MessageListAdapter
import app.chat.adapter2.ChatMemberAdapter
import app.di.FragmentNavigator
import app.group.contents.TemplatePresenter
import permission.PermissionRequester
import ui.layout.KeyboardWatcher
import ui.layout.LayoutListener
import logging.Logger
import org.greenrobot.eventbus.EventBus

/**
 * Implements many listener interfaces so it can pass itself directly to the adapter, list, input,
 * incoming-message view, keyboard helpers and swipe controller.
 */
abstract class BaseMessageFragment :
    BaseFragment(),
    MessageListAdapter.MessageInteractor,
    MessageInput.InputListener,
    View.OnLayoutChangeListener,
    KeyboardHider.HideListener,
    LoadMessageListener,
    LayoutListener,
    WindowFocusListener,
    IncomingMessageView.IncomingMessageListener,
    RoomInteractor,
    SwipeController.SwipeControllerActions {

    companion object {}

    /**
     * Created in `initView`, so `isChatMessageAdapterInitialized` exists for callers that may run
     * before the view is set up.
     */
    protected lateinit var chatMessageAdapter: MessageListAdapter
    protected lateinit var memberHeaderAdapter: ChatMemberAdapter

    /**
     * Resolved once, on first access; the `!!` throws if no user is logged in at that moment.
     */
    private val currentUser: User by lazy { AppEnvironment.getApplication().getLoggedInUser()!! }

    @BindView
    lateinit var rcvMessage: MessageListRecyclerView
    @BindView
    lateinit var rootView: RelativeLayout
    /**
     * Unlike the other bindings this one is nullable, and every use goes through `?.`, so a
     * missing input view skips input handling instead of throwing.
     */
    @BindView
    @JvmField
    var messageInput: MessageInput? = null
    @BindView
    lateinit var incomingMessageView: IncomingMessageView
    @BindView
    lateinit var layoutStatusConnect: LinearLayout
    @BindView
    lateinit var imvProfileStatus: ImageView
    @BindView
    lateinit var tvStatusTitle: TextView
    @BindView
    lateinit var imvNext: ImageView
    @BindView
    lateinit var tvDateHeader: TextView
    @BindView
    lateinit var tvDisconnect: TextView
    @BindView
    lateinit var settingView: SettingView
    @BindView
    lateinit var viewMemberHeader: ListMemberViewChat<Member>

    /**
     * Rewritten after every scroll-state change; it is true when the list cannot scroll further
     * down.
     */
    private var atBottom: Boolean = false
    /**
     * Last offset reported by `onLayoutChanged`; values of zero or below let a window-focus loss
     * reset the input view.
     */
    private var scrollOffset: Int = 0
    private var optionPopup: OptionPopup? = null
    /**
     * Text the option popup's copy action puts on the clipboard; subclasses set it through
     * `setCopyText` before showing the popup.
     */
    private var copyText: String? = null
    private var scrollHelper: EndlessScrollListener? = null

    @SuppressLint("CheckResult")
    protected fun requestStoragePermissions() {
        // Asks for both storage permissions and the camera together; `result.first` is the grant
        // flag. On a grant, a new image file is created and its file Uri is stored for
        // `getCameraImageUri`. A denial leaves any earlier Uri in place.
        rxPermission.requestPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
            .subscribe(
                { result ->
                    if (result.first) {
                        // Each grant replaces the Uri with a freshly created file.
                        cameraImageUri =
                            Uri.fromFile(CameraFileHelper.createImageFile(this@BaseMessageFragment))
                    }
                },
                { throwable: Throwable ->
                    Logger.error("BaseMessageFragment > openCaptureImageFromCameraScreen : ", throwable)
                }
            )
    }

    private var cameraImageUri: Uri? = null
    /**
     * Created in `onCreate` only when an activity is attached. It is started after the first
     * layout and stopped in `onDestroy`, and its listener is set only between `onResume` and
     * `onPause`.
     */
    private var chatHelper: KeyboardWatcher? = null

    protected fun getCameraImageUri() = cameraImageUri

    /**
     * These are not assigned here. They must be set before `onViewCreated`, or `initView` throws
     * `UninitializedPropertyAccessException`.
     */
    protected lateinit var presenter: ChatRoomPresenter2
    protected lateinit var templatePresenter: TemplatePresenter
    protected lateinit var stampPresenter: StampPresenter
    /**
     * Assigned in `onViewCreated`, so the permission helpers below work only after the view
     * exists.
     */
    protected lateinit var rxPermission: PermissionRequester

    protected fun closeMessageInput() {
        messageInput?.clearInputFocus()
    }

    private fun openAttachedFiles() {
        // Returns quietly when detached; `room.id!!` throws if the room has no id.
        val context = context ?: return
        startActivity(AttachedFilesActivity.createIntent(context, 1, room.id!!))
    }

    private fun openJoinMemberList() {
        startActivity(JoinMemberListActivity.createRoomIntent(context, room))
    }

    /**
     * `position` indexes `memberHeaderAdapter`; the header adapter's click lambda supplies it.
     * Offline taps show the no-internet dialog, and members without an `officeUserId` are ignored.
     */
    private fun openUserProfileAt(position: Int) {
        if (!isNetworkAvailable()) {
            showDialogNoInternet()
            return
        }
        val officeUserId = memberHeaderAdapter.getMember(position).userData.officeUserId ?: return
        openOfficeUserProfile(officeUserId)
    }

    private fun openMessageNotificationSetting() {
        startActivity(SettingMessageNotificationActivity.createIntent(context, room.id!!))
    }

    // Intentionally empty: called after each setting menu action
    private fun onSettingMenuActionDone() {}

    /**
     * Built once from `initView`. It stays null if no context was available then. Subclasses fetch
     * it via `getOptionPopup`.
     */
    private fun createOptionMenu() {
        val popupContext = context
        optionPopup = popupContext?.let {
            OptionPopup.create()
                .setContentView(it, R.layout.layout_option_menu_message)
                .setAnimationStyle(R.style.BottomPopAnim)
                .setOnViewListener(object : OptionPopup.OnViewListener {
                    override fun initViews(view: View?, popup: OptionPopup) {
                        // Only the copy row gets a handler; it copies `copyText` and then closes
                        // this popup.
                        view?.findViewById<TextView>(R.id.tv_copy)
                            ?.setOnClickListener { copyMessageText(popupContext, popup) }
                    }
                })
                .setFocusAndOutsideEnable(true)
                .build()
        }
    }

    /**
     * When `copyText` is null nothing is copied, but the popup is still dismissed.
     */
    private fun copyMessageText(context: Context, popup: OptionPopup) {
        copyText?.let { it.copyToClipboard(context) }
        popup.dismiss()
    }

    /**
     * The network check happens before the dialog is shown, not when the user confirms.
     */
    private fun showLeaveDialog() {
        if (!isNetworkAvailable()) {
            showDialogNoInternet()
            return
        }

        context?.also {
            CommonAlertDialog(it, 2)
                .setContentRes(R.string.AP2004_LBL_4)
                .setYesListener { dialog ->
                    dialog.dismiss()
                    // Leaving uses the current room id; the presenter handles what happens after
                    // the call.
                    presenter.leaveRoom(room.id!!)
                }
                .show()
        }
        // Runs as soon as the dialog is shown, not after the user answers.
        onSettingMenuActionDone()
    }

    private fun onAttachmentSelected() {
        openAttachedFiles()
        onSettingMenuActionDone()
    }

    private fun joinMemberClick() {
        openJoinMemberList()
        onSettingMenuActionDone()
    }

    private fun openMessageNotificationSettings() {
        if (!isNetworkAvailable()) {
            showDialogNoInternet()
            return
        }
        openMessageNotificationSetting()
        onSettingMenuActionDone()
    }

    /**
     * Passes only members who are joined or waiting to the editor. For example, with A joined, B
     * waiting and C neither, `approvedMembers` becomes [A, B]. `room.type` picks the inside editor
     * for `MemberAffiliation.INSIDE` and the outside editor otherwise.
     */
    fun openEditGroup() {
        if (!isNetworkAvailable()) {
            showDialogNoInternet()
            return
        }
        val pendingAttendants = ArrayList<Member>()
        presenter.members.forEach { member ->
            if (member.isJoinedInRoom || member.isWaitingInRoom) {
                pendingAttendants.add(member)
            }
        }
        // The activity receives the copy produced by `copyList`, not the working list.
        val copyPendingAttendants = copyList(pendingAttendants)
        context?.also { context ->
            if (room.type == MemberAffiliation.INSIDE) {
                val room = room
                room.approvedMembers = copyPendingAttendants
                startActivity(EditInnerMessageActivity.createIntent(context, room))
            } else {
                val room = room
                room.approvedMembers = copyPendingAttendants
                startActivity(EditOuterMessageActivity.createIntent(context, room))
            }
        }
        onSettingMenuActionDone()
    }

    fun openOfficeUserProfile(officeUserId: String) {
        presenter.onClickUserProfile(officeUserId)
    }

    private var meetingIconView: AppCompatImageView?= null
    private var meetingTitleView: TextView? = null
    private var meetingBackground: LinearLayout? = null
    private var arrowCloseView: AppCompatImageView? = null

    /**
     * `index` becomes the presenter's `pageIndex`. The header views are re-fetched only when a
     * re-inflate happened. For example, moving from 1 to 2 keeps the inflated menu and only
     * restyles it, while moving from 1 to 0 inflates `view_menu_wm_dr`.
     */
    fun updateWebMeetingMenu(index: Int) {
        // Re-inflate the menu only when switching to or from index 0, or on first setup (-1)
        if ((index == 0) != (presenter.pageIndex == 0) || index == -1) {
            if (index == 0) {
                headerBar?.inflateHeaderMenu(0, R.layout.view_menu_wm_dr)
            } else {
                headerBar?.inflateHeaderMenu(0, R.layout.view_menu_wm)
            }
            meetingIconView = headerBar?.menu?.getItem(0)?.actionView?.findViewById(R.id.imv_wm)
            meetingTitleView = headerBar?.menu?.getItem(0)?.actionView?.findViewById(R.id.title_wm)
            meetingBackground = headerBar?.menu?.getItem(0)?.actionView?.findViewById(R.id.background_wm)
            headerBar?.setRightIconClickListener(0) { onWebMeetingMenuClick() }
        }
        // Assigned after the comparison above, because that check needs the previous value.
        presenter.pageIndex = index
        updateMenuItemsForMeetingType()
    }

    /**
     * Ignored while auto-scroll is off, which `setDisconnectVisible` turns off during a
     * disconnect. The request carries the room id plus the two office user ids that
     * `MeetingHelper` picks from the members using the own office id. The chosen URL comes back
     * through request code 2104.
     */
    private fun onWebMeetingMenuClick() {
        if (!presenter.isAutoScroll()) {
            return
        }
        val members = presenter.members
        val officeId = presenter.myMember.userData.officeId
        val (mrOfficeUserId, drOfficeUserId) = MeetingHelper.findMeetingUserIds(members, officeId ?: "")
        val request = ChatMeetingUrlRequest()
        request.roomId = presenter.getRoomId()
        request.drOfficeUserId = drOfficeUserId
        request.mrOfficeUserId = mrOfficeUserId
        context?.also {
            startActivityForResult(
                SelectWebMeetingUrlActivity.createChatPairIntent(it, request, presenter.getSelectedMeetingUrl()),
                2104
            )
        }
    }

    /**
     * Maps `pageIndex` 0 to 5 to an icon, text colour, label and background. Any other value,
     * including the -1 stored during initial setup, clears the icon, label and background but
     * leaves the text colour as it was. Nothing changes when the fragment is detached.
     */
    fun updateMenuItemsForMeetingType() {
        val context = context ?: return
        when (presenter.pageIndex) {
            0 -> { // Web meeting
                meetingIconView?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_wm_blue))
                meetingTitleView?.setTextColor(context.resources.getColor(R.color.color_web_dr))
                meetingTitleView?.text = context.resources.getText(R.string.menu_webmeeting_label)
                meetingBackground?.background = ContextCompat.getDrawable(context, R.drawable.background_wm_menu)
            }
            1 -> { // Zoom
                meetingIconView?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_zoom_meeting))
                meetingTitleView?.setTextColor(context.resources.getColor(R.color.color_zoom))
                meetingTitleView?.text = context.resources.getText(R.string.menu_zoom_label)
                meetingBackground?.background = ContextCompat.getDrawable(context, R.drawable.background_zoom_menu)
            }
            2 -> { // Teams
                meetingIconView?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_team_meeting))
                meetingTitleView?.setTextColor(context.resources.getColor(R.color.color_team))
                meetingTitleView?.text = context.resources.getText(R.string.menu_team_label)
                meetingBackground?.background = ContextCompat.getDrawable(context, R.drawable.background_team_menu)
            }
            3 -> { // Cisco
                meetingIconView?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_cisco_meetings))
                meetingTitleView?.setTextColor(context.resources.getColor(R.color.black))
                meetingTitleView?.text = context.resources.getText(R.string.menu_cisco_label)
                meetingBackground?.background = ContextCompat.getDrawable(context, R.drawable.background_cisco_menu)
            }
            4 -> { // Skype
                meetingIconView?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_skype_meeting))
                meetingTitleView?.setTextColor(context.resources.getColor(R.color.color_skype))
                meetingTitleView?.text = context.resources.getText(R.string.menu_skype_label)
                meetingBackground?.background = ContextCompat.getDrawable(context, R.drawable.background_skype_menu)
            }
            5 -> { // Meet
                meetingIconView?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_meet_meeting))
                meetingTitleView?.setTextColor(context.resources.getColor(R.color.black))
                meetingTitleView?.text = context.resources.getText(R.string.menu_meet_label)
                meetingBackground?.background = ContextCompat.getDrawable(context, R.drawable.background_meet_menu)
            }
            else -> {
                meetingIconView?.setImageDrawable(null)
                meetingTitleView?.text = ""
                meetingBackground?.background = null
            }
        }
    }

    /**
     * Opens the main screen with the meeting-type view requested, but only when online.
     */
    @OnClick
    fun confirmTypeMeeting() {
        if (!isNetworkAvailable()) {
            showDialogNoInternet()
            return
        }
        startActivity(MainActivity.createIntent(context, showMeetingType = true))
    }

    /**
     * Offline mode skips the enable changes, but `updateHeaderBarIfNeeded` always runs. Menu item
     * 1 is the arrow-close action inflated in `initView`; the size check keeps `getItem(1)` in
     * range.
     */
    open fun enableHeaderBar(enabled: Boolean = true, enabledActive: Boolean = true) {
        if (!AppEnvironment.getApplication().isOfflineMode) {
            headerBar?.tvTitle?.isEnabled = enabled

            val menuSize = headerBar?.menu?.size() ?: 0
            if (menuSize > 1) {
                headerBar?.menu?.getItem(1)?.actionView?.isEnabled = enabledActive
            }
        }
        updateHeaderBarIfNeeded(headerBar)
    }

    protected fun setAtBottom(atBottom: Boolean) {
        this.atBottom = atBottom
    }

    protected fun isAtBottom() = atBottom

    fun isChatMessageAdapterInitialized(): Boolean {
        return this::chatMessageAdapter.isInitialized
    }

    fun isMemberHeaderAdapterInitialized(): Boolean {
        return this::memberHeaderAdapter.isInitialized
    }

    abstract val room: Room

    /**
     * Posted from `onViewCreated`, so the watcher starts only after the view has been attached and
     * laid out.
     */
    private fun refreshCacheOnPost() {
        chatHelper?.start()
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showBaseMessage(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.also {
            chatHelper = KeyboardWatcher(it)
        }
        registerEventBus(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass view is discarded; the returned layout is `fragment_message` with the
        // toolbar included.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_message, includeToolbar = true)
    }

    override fun onDestroy() {
        super.onDestroy()
        chatHelper?.stop()
    }

    override fun onPause() {
        super.onPause()
        // Keyboard callbacks stop reaching a paused fragment; `onResume` reconnects them.
        chatHelper?.listener = null
        Logger.debug("xyz--onPause--")
    }

    override fun onResume() {
        super.onResume()
        chatHelper?.listener = this
    }

    override fun onStop() {
        super.onStop()
        messageInput?.clearInputFocus()
    }

    /**
     * `rxPermission` is created before `initView` so anything wired there can request permissions.
     * The keyboard hider is attached last, once `rootView` is bound.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rxPermission = PermissionRequester(activity)
        view.post { refreshCacheOnPost() }
        initView()

        KeyboardHider.attach(activity, rootView, this)
    }

    /**
     * Focus loss resets the input only while `scrollOffset` is zero or below. `onLayoutChanged`
     * makes the same check from the other side, reading the activity's focus, so either event
     * order triggers the reset.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if (scrollOffset <= 0) {
            if (!hasWindowFocus) {
                messageInput?.resetInputView()
            }
        }
    }

    /**
     * Wires every bound view and must run after the presenter is set. The member header adapter
     * starts empty, and the message adapter is built over `presenter.messageItemViews`.
     */
    private fun initView() {
        chatMessageAdapter = MessageListAdapter(
            context, presenter.messageItemViews,
            this
        )
        rcvMessage.adapter = chatMessageAdapter
        rcvMessage.setLoadMessageListener(this)
        rcvMessage.setMessageInteractor(this)

        memberHeaderAdapter = ChatMemberAdapter(
            context,
            ArrayList(),
            {
                openUserProfileAt(it)
            }
        )

        viewMemberHeader.memberAdapter = memberHeaderAdapter

        messageInput?.apply {
            setInputListener(this@BaseMessageFragment)
            fragmentManager = childFragmentManager
            // The send button starts disabled.
            messageSendButton.isEnabled = false
        }

        incomingMessageView.incomingMessageListener = this

        // -1 always forces the slot-0 menu to inflate, and it then falls into the cleared,
        // unstyled branch of `updateMenuItemsForMeetingType`.
        updateWebMeetingMenu(-1)

        // Slot 1 is inflated after slot 0, so `getItem(1)` below is the arrow-close action; the
        // size check guards against a menu with fewer items.
        headerBar?.inflateHeaderMenu(1, R.layout.view_menu_arrow_close)

        val menuSize = headerBar?.menu?.size() ?: 0
        if (menuSize > 1) { arrowCloseView = headerBar?.menu?.getItem(1)?.actionView?.findViewById(R.id.imv_arrow_close) }

        // Each panel action maps to one private handler. A visibility change swaps the arrow icon
        // between up (shown) and down (hidden).
        settingView.apply {
            onClickOutsideListener = {
                if (settingView.isVisibleState()) {
                    settingView.hideBelowViews()
                } else {
                    settingView.show()
                }
            }

            onClickEditGroupListener = { openEditGroup() }

            onClickSettingAlarmListener = { openMessageNotificationSettings() }

            onClickAttachmentListener = { onAttachmentSelected() }

            onClickListMemberListener = { joinMemberClick() }

            onClickLeaveGroupListener = { showLeaveDialog() }

            onVisibilityChangedListener = { visible ->
                context?.also { c ->
                    if (visible) arrowCloseView?.setImageDrawable(ContextCompat.getDrawable(c, R.drawable.ic_arrow_up_orange_bar_menu))
                    else arrowCloseView?.setImageDrawable(ContextCompat.getDrawable(c, R.drawable.ic_arrow_down_orange_bar_menu))
                }
            }

            layoutResource = R.layout.view_layout_setting_member_dept_group
        }

        // Tapping outside toggles the member header; "next" opens the full member list.
        viewMemberHeader.apply {
            setOnClickNextListener { openJoinMemberList() }
            setOnClickOutsideListener {
                if (viewMemberHeader.isShowing()) {
                    viewMemberHeader.hide()
                } else {
                    viewMemberHeader.show()
                }
            }
        }

        headerBar?.apply {
            // Title taps are ignored while disconnected. Otherwise the input closes, the settings
            // panel's lower views hide and the member header toggles.
            setOnClickTitle {
                if (!presenter.isAutoScroll()) {
                    return@setOnClickTitle
                }
                closeMessageInput()
                settingView.hideBelowViews()
                viewMemberHeader.toggle()
            }
        }

        // The arrow closes the input, the settings panel and the member header together, and is
        // also ignored while disconnected.
        headerBar?.setRightIconClickListener(1) {
            if (!presenter.isAutoScroll()) {
                return@setRightIconClickListener
            }
            closeMessageInput()
            settingView.hide()
            viewMemberHeader.hide()
        }

        // When the endless-scroll listener fires, `onMessageListRefresh` hands the adapter's last
        // sent message to the presenter.
        scrollHelper = rcvMessage.attachEndlessScroll({ onMessageListRefresh() })
        scrollHelper?.setLoadingFinished(true)

        rcvMessage.addOnLayoutChangeListener(this)

        rcvMessage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // `canScrollVertically(1)` asks whether the list can still scroll down, so its
                // negation means the bottom has been reached.
                setAtBottom(!recyclerView.canScrollVertically(1))
            }
        })

        // Keeps up to 20 off-screen item views ready for reuse without rebinding.
        rcvMessage.setItemViewCacheSize(20)
        rcvMessage.isDrawingCacheEnabled = true;
        rcvMessage.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)

        // Swipe gestures on message rows are reported back to this fragment through
        // `SwipeControllerActions`.
        val swipeController = SwipeController(requireContext(), this)
        val itemTouchHelper = ItemTouchHelper(swipeController)
        itemTouchHelper.attachToRecyclerView(rcvMessage)

        enableHeaderBar()
        createOptionMenu()

        messageInput?.btnTimer?.setEnabledState(true)
    }

    /**
     * Selected stamps are observed when the target is the last item or the scroll is forced. For
     * example, with 50 items, position 49 observes and scrolls, while position 10 only scrolls. A
     * forced scroll jumps plainly; otherwise the item is placed 120 px from the top, and only a
     * `LinearLayoutManager` scrolls at all.
     */
    protected fun onScrollRcvToPosition(position: Int, isForced: Boolean = false) {
        if (position == chatMessageAdapter.getItemCount() - 1 || isForced) {
            presenter.observeSelectedStamps()
        }

        if (isForced) {
            rcvMessage.scrollToPosition(position)
        } else {
            if (rcvMessage.layoutManager is LinearLayoutManager) {
                (rcvMessage.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 120)
            }
        }
    }

    private fun onMessageListRefresh() {
        presenter.onMessageClicked(chatMessageAdapter.findLastSentMessage())
    }

    @SuppressLint("CheckResult")
    protected fun pickImage() {
        CameraFileHelper.openImagePicker(this)
    }

    @SuppressLint("CheckResult")
    protected fun pickVideoAction() {
        pickVideo()
    }

    /**
     * Records the offset for `onWindowFocusChanged` and resets the input when the offset is zero
     * or below and the activity has lost focus.
     */
    override fun onLayoutChanged(offset: Int, heightDiff: Int) {
        scrollOffset = offset
        if (offset <= 0) {
            if (activity?.hasWindowFocus() == false) {
                messageInput?.resetInputView()
            }
        }
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_orange)
            // Back finishes the activity, then posts the close event only when some subscriber is
            // registered for it.
            setNavigationOnClickListener {
                activity?.finish()
                val event = ListChange()
                if (EventBus.getDefault().hasSubscriberForEvent(ListChange::class.java)) {
                    EventBus.getDefault().post(event)
                }
            }
            // `updateHeaderBarIfNeeded` runs after `inflateMenu` so it works on the inflated menu.
            inflateMenu(R.menu.menu_message)

            updateHeaderBarIfNeeded(this)
        }
    }

    /**
     * Besides the banner, this flips the presenter's auto-scroll flag, which gates the title tap,
     * the arrow and the web-meeting menu.
     */
    protected fun setDisconnectVisible(isDisconnected: Boolean) {
        if (isDisconnected) {
            tvDisconnect.visibility = View.VISIBLE
            presenter.setAutoScroll(false)
        } else {
            tvDisconnect.visibility = View.GONE
            presenter.setAutoScroll(true)
        }
    }

    protected fun getScrollOffset() = scrollOffset

    protected fun getCopyText() = copyText

    protected fun getOptionPopup() = optionPopup

    protected fun getScrollHelper() = scrollHelper

    protected fun setCopyText(copyText: String?) {
        this.copyText = copyText
    }

    fun canSendWithoutApproval(): Boolean {
        return presenter.canSendWithoutApproval
    }

    /**
     * A grant opens the system document picker for any MIME type with multiple selection allowed,
     * wrapped in a chooser with request code 4127. A denial does nothing, and errors are only
     * printed.
     */
    @SuppressLint("CheckResult")
    protected fun requestFilePermission() {
        rxPermission.requestPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe({ granted ->
            if (granted.first) {
                val pickFileIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)

                pickFileIntent.addCategory(Intent.CATEGORY_OPENABLE)
                pickFileIntent.type = "*/*"
                pickFileIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

                startActivityForResult(
                    Intent.createChooser(pickFileIntent, getString(R.string.COMMON_SELECT_FILE)),
                    4127
                )
            }
        }) { e: Throwable ->
            e.printStackTrace()
        }
    }
}
