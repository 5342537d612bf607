/*
 * Shows one confirmed meeting and sends the user's actions on it to a presenter or to other
 * screens. onCreate attaches the fragment to the injected presenter. onViewCreated then runs
 * initData, which blanks every field, reads MEETING_ID and HIDE_FOOTER from the host activity's
 * intent and asks the presenter to load the meeting; the presenter answers through showMeeting and
 * the other MeetingView methods. webMeetingSelection holds the on-screen web meeting type index
 * and URL; showMeeting rebuilds it, and the URL picker's result under request code 2104 replaces
 * it and sets webMeetingChanged, which back navigation reads.
 */
package jp.syvemex.app.presentation.fragment.meeting

import jp.syvemex.app.common.callRefreshUserPlaceList2
import app.meeting.model.AttendeeType
import app.meeting.model.MeetingEventType
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.util.AppEnvironment
import butterknife.BindView
import butterknife.BindViews
import butterknife.OnClick
import com.bumptech.glide.Glide
import event.EditMeetingEvent
import zalvevel.ConfirmedMeetingPresenter
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.dialPhone
import jp.syvemex.app.common.extension.hide as hideView
import jp.syvemex.app.common.extension.loadCachedImage
import jp.syvemex.app.common.extension.openUrlFromFragment
import jp.syvemex.app.common.extension.setLinkStyle
import jp.syvemex.app.common.extension.setMeetingTypeText
import jp.syvemex.app.common.extension.setPhoneText
import jp.syvemex.app.common.extension.setTextOrDash
import jp.syvemex.app.common.extension.setTextValue as setTextOrEmpty
import jp.syvemex.app.common.extension.setTimeText
import jp.syvemex.app.common.extension.setVisibleIf
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.WebMeetingType
import jp.syvemex.app.domain.model.meeting.Meeting
import jp.syvemex.app.domain.model.meeting.MeetingKind
import jp.syvemex.app.domain.model.meeting.MeetingRequestOrigin
import jp.syvemex.app.domain.model.webmeeting.WMRoomRQ
import jp.syvemex.app.presentation.activity.WebMeetingActivity
import jp.syvemex.app.presentation.activity.chat.MessageActivity
import jp.syvemex.app.presentation.activity.common.SelectWebMeetingUrlActivity
import jp.syvemex.app.presentation.activity.common.StaffProfileActivity
import jp.syvemex.app.presentation.activity.mr.AdjustRequestMeetingActivity
import jp.syvemex.app.presentation.activity.mr.StopMeetingActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CircleImageView
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.SettingButton
import app.di.FragmentNavigator
import meetingdetail.MeetingView

class ConfirmedMeetingFragment : BaseFragment(), MeetingView {

    /**
     * Must be injected before onCreate runs, because onCreate calls attachView on it at once.
     */
    @Inject
    lateinit var presenter: ConfirmedMeetingPresenter

    /**
     * Nullable, and only ever passed on as the group argument of loadCachedImage for the staff
     * avatar.
     */
    @JvmField
    @BindView(R.id.vAvatarContainer)
    var vAvatarContainer: RelativeLayout? = null
    /**
     * Nullable; showMediatorDeleted hides it through a safe call, and showMeeting passes it as the
     * group for the mediator avatar.
     */
    @JvmField
    @BindView(R.id.vAvatarContainerMediator)
    var vAvatarContainerMediator: RelativeLayout? = null

    @BindView(R.id.viewFooter)
    lateinit var viewFooter: View

    @BindView(R.id.viewNumberVisits)
    lateinit var viewNumberVisits: View

    @BindView(R.id.viewPhoneNumber)
    lateinit var viewPhoneNumber: View

    @BindView(R.id.viewPlace)
    lateinit var viewPlace: View

    @BindView(R.id.ivUserAvatar)
    lateinit var ivUserAvatar: CircleImageView

    @BindView(R.id.tvUserName)
    lateinit var tvUserName: TextView

    @BindView(R.id.tvOfficeName)
    lateinit var tvOfficeName: TextView

    @BindView(R.id.tvPurpose)
    lateinit var tvPurpose: TextView

    @BindView(R.id.tvPurposeSub)
    lateinit var tvPurposeSub: TextView

    @BindView(R.id.tvTypeMeeting)
    lateinit var tvTypeMeeting: TextView

    @BindView(R.id.llViewSubPurpose)
    lateinit var llViewSubPurpose: LinearLayout

    @BindView(R.id.tvTime)
    lateinit var tvTime: TextView

    @BindView(R.id.tvMobilePhone)
    lateinit var tvMobilePhone: TextView

    @BindView(R.id.tvVisitorNumber)
    lateinit var tvVisitorNumber: TextView

    @BindView(R.id.tvPlace)
    lateinit var tvPlace: TextView
    @BindView(R.id.llVM)
    lateinit var llVM: View

    @BindView(R.id.sbCancelMeeting)
    lateinit var sbCancelMeeting: SettingButton
    @BindView(R.id.sbChangeTime)
    lateinit var sbChangeTime: SettingButton
    @BindView(R.id.sbChatRoom)
    lateinit var sbChatRoom: SettingButton

    @BindView(R.id.llMediator)
    lateinit var llMediator: LinearLayout

    @BindView(R.id.ivMediator)
    lateinit var ivMediator: CircleImageView

    @BindView(R.id.tvMediatorName)
    lateinit var tvMediatorName: TextView

    /**
     * Nullable, so every use goes through a safe call; showMeeting shows it only for the
     * WEB_MEETING mode.
     */
    @JvmField
    @BindView(R.id.btnEditUrl)
    var btnEditUrl: Button? = null

    /**
     * The three lists are bound in matching order, so index i of tvCommentTitle, tvCommentContent
     * and llComment always belongs to the same comment row.
     */
    @BindViews(R.id.tvCommentTitle1, R.id.tvCommentTitle2, R.id.tvCommentTitle3)
    lateinit var tvCommentTitle: List<TextView>
    @BindViews(R.id.tvCommentContent1, R.id.tvCommentContent2, R.id.tvCommentContent3)
    lateinit var tvCommentContent: List<TextView>
    @BindViews(R.id.llComment1, R.id.llComment2, R.id.llComment3)
    lateinit var llComment: List<LinearLayout>

    private var pendingIds: List<String> = ArrayList()
    /**
     * first is the WebMeetingType index and second the URL, with "" when the meeting has none.
     * showMeeting hides the place row when first is -1, and the pair is handed to the URL picker
     * as its starting selection.
     */
    private var webMeetingSelection: Pair<Int, String> = Pair(-1, "")
    /**
     * Set only in onActivityResult, when the picked type or URL differs from the presenter's
     * webMeetingType or webMeetingUrl; onNavigationClicked reads it.
     */
    private var webMeetingChanged: Boolean = false

    private fun isAccountInvalid(user: User): Boolean {
        return user.accountInvalid
    }

    private fun showMediatorDeleted() {
        // 仲介しが退会している場合、仲介していたMRのアカウント削除のメッセージ表示する
        vAvatarContainerMediator?.hideView()
        // Cancels any image load Glide still has pending on this view, so an earlier
        // loadCachedImage cannot replace the gray placeholder set on the next line.
        Glide.with(ivMediator).clear(ivMediator)
        ivMediator.setImageResource(R.drawable.thumb_user_gray)
        tvMediatorName.text = getString(R.string.COMMON_MR_DELETED)
    }

    private fun showSubPurpose() {
        llViewSubPurpose.visibility = View.VISIBLE
    }

    private fun hideSubPurpose() {
        llViewSubPurpose.visibility = View.GONE
    }

    private fun showChangeTimeButton() {
        sbChangeTime.visibility = View.VISIBLE
    }

    private fun hideChangeTimeButton() {
        sbChangeTime.visibility = View.GONE
    }

    private fun hideMediator() {
        llMediator.visibility = View.GONE
    }

    /**
     * Puts every field into its empty state before the meeting arrives: name, office, sub-purpose
     * and mediator name become empty text, purpose, time, visitor count and place become a dash,
     * and the mediator, sub-purpose, comment rows and change-time button are hidden.
     */
    private fun resetViews() {
        hideMediator()
        hideSubPurpose()
        clearComments()

        hideChangeTimeButton()
        val dash = getString(R.string.COMMON_TEXT_DASH)
        tvUserName.text = ""
        tvOfficeName.text = ""
        tvPurpose.text = dash
        tvPurposeSub.text = ""
        tvTime.text = dash
        tvVisitorNumber.text = dash
        tvPlace.text = dash
        tvMediatorName.text = ""
    }

    /**
     * Hides all three comment rows and empties their title and content. Runs from resetViews and
     * again from showMeeting when the meeting has no comments.
     */
    private fun clearComments() {
        for (i in 0 until 3) {
            llComment[i].visibility = View.GONE
            tvCommentContent[i].text = ""
            tvCommentTitle[i].text = ""
        }
    }

    // The mediator row is only shown when the request origin is known
    private fun shouldShowMediator(meeting: Meeting): Boolean {
        // A null requestFromDr hides the row. When it is true, the row shows only if a mediator is
        // set.
        val requestFromDr = meeting.requestFromDr ?: return false
        if (requestFromDr) {
            return meeting.mediator != null
        }
        // MRからの依頼
        val accepter = meeting.accepter ?: return false
        // For a request from an MR, the row shows only when the accepter is someone other than the
        // current user and the staff differs from the accepter. For example, accepter A, current
        // user B and staff C show the row; a staff member who is also the accepter hides it.
        return accepter.officeUserId != presenter.currentUser.officeUserId &&
            meeting.staff != null && meeting.staff!!.officeUserId != accepter.officeUserId
    }

    /**
     * Order matters: the views are reset before loadMeeting, so whatever showMeeting leaves unset
     * stays blank instead of keeping layout text.
     */
    private fun initData() {
        pendingIds = presenter.buildMinuteOptions()
        val meetingId = activity?.intent?.getStringExtra("MEETING_ID")
        // Falls back to false when there is no activity or the extra is missing, so the footer
        // stays visible by default.
        val hideFooter = activity?.intent?.getBooleanExtra("HIDE_FOOTER", false) ?: false
        if (hideFooter) viewFooter.visibility = View.GONE
        resetViews()
        presenter.loadMeeting(meetingId)
    }

    private fun callMobileNumber(fragment: ConfirmedMeetingFragment, meeting: Meeting, view: View) {
        fragment.dialPhone(meeting.phoneNo)
    }

    /**
     * Called by the presenter once the meeting is loaded, and again by onActivityResult after the
     * web meeting URL has been edited, so every field it sets is rebuilt from the meeting each
     * time.
     */
    override fun showMeeting(meeting: Meeting) {
        // A meeting for which isPreventPresent is true gets the unsubscribe view, and none of the
        // fields below are bound.
        if (meeting.isPreventPresent()) {
            displayUnSubscribeView(false)
            return
        }

        ivUserAvatar.loadCachedImage(meeting.staff?.officeUserId, meeting.staff?.imageUrl,
            name = meeting.staff?.lastName, group = vAvatarContainer)
        tvUserName.setTextOrDash(meeting.staff?.name)

        // The office value wins over officeName. When both are null, or staff is null,
        // setTextOrDash shows a dash.
        var officeName: String? = null
        if (meeting.staff != null) officeName = meeting.staff!!.office

        if (officeName == null) {
            officeName = meeting.staff?.officeName
        }
        tvOfficeName.setTextOrDash(officeName)
        tvPurpose.setTextOrEmpty(meeting.purpose)

        // Web meeting
        // 面会区分
        tvTypeMeeting.setMeetingTypeText(
            meeting.meetingMode,
            webMeetingType = meeting.webMeetingType)
        btnEditUrl?.setVisibleIf("WEB_MEETING" == meeting.meetingMode)
        // Rebuilt from the meeting on every call, so the picker always opens with the type and URL
        // currently on screen.
        webMeetingSelection = Pair(
            WebMeetingType.getValue(meeting.webMeetingType), meeting.webMeetingUrl ?: "")

        sbChatRoom.setVisibleIf(presenter.isChatAvailable())

        // A TRUE acceptRequest counts here, while null and false do not. Either that or a locked
        // status dims the change-time button and makes it unclickable while keeping it visible.
        if (meeting.staff != null && java.lang.Boolean.TRUE == meeting.staff!!.acceptRequest) {
            sbChangeTime.alpha = 0.5f
            sbChangeTime.isClickable = false
        } else if (presenter.isStatusLocked()) {
            sbChangeTime.alpha = 0.5f
            sbChangeTime.isClickable = false
        }

        sbCancelMeeting.text = getString(R.string.COMMON_BTN_STOP)

        // Web meetings show the phone number and the join row instead of the visitor count.
        val isNormalWebMeeting = "WEB_MEETING" == meeting.meetingMode
        if (isNormalWebMeeting) {
            tvMobilePhone.setPhoneText(meeting.phoneNo)
            tvMobilePhone.setOnClickListener { view -> callMobileNumber(this@ConfirmedMeetingFragment, meeting, view) }
            llVM.visibility = View.VISIBLE
            viewPhoneNumber.visibility = View.VISIBLE
            viewNumberVisits.visibility = View.GONE

            viewPlace.visibility = View.VISIBLE
            // Index -1 hides the place row, index 0 shows the type's display string, and any other
            // index shows the URL as a tappable link.
            if (webMeetingSelection.first == -1) {
                viewPlace.visibility = View.GONE
            } else if (webMeetingSelection.first == 0) {
                tvPlace.text = AppEnvironment.getString(WebMeetingType.getDisplayStringId(webMeetingSelection.first))
            } else {
                // LinkMovementMethod is what makes links in the HTML text below respond to taps.
                tvPlace.movementMethod = LinkMovementMethod.getInstance()
                // The URL is HTML-escaped before it goes into the format string, because
                // Html.fromHtml parses markup. For example, "a&b" becomes "a&amp;b".
                val encodedUrl = TextUtils.htmlEncode(webMeetingSelection.second)
                // The escaped URL goes into the format string twice, once wrapped in single quotes
                // and once bare.
                val breakHtml = getString(R.string.AP1003_MEETING_URL, "'" + encodedUrl + "'", encodedUrl)
                tvPlace.text = Html.fromHtml(breakHtml)
                tvPlace.setLinkTextColor(resources.getColor(R.color.colorAccent))
            }

            // A CALMELIO meeting needs no URL. Other types hide the join row and show a dash when the
            // URL is blank.
            if ("CALMELIO" == meeting.webMeetingType) {
                llVM.setVisibleIf(true)
            } else if (meeting.webMeetingUrl.isNullOrBlank()) {
                llVM.setVisibleIf(false)
                tvPlace.setText(R.string.COMMON_TEXT_DASH)
            } else {
                llVM.setVisibleIf(true)
            }
        } else {
            // Visits and other non-web modes show a dash for the phone, hide the join row and show
            // the place text and visitor count.
            tvMobilePhone.text = getString(R.string.COMMON_TEXT_DASH)
            llVM.visibility = View.GONE
            viewPhoneNumber.visibility = View.GONE
            viewPlace.visibility = View.VISIBLE
            viewNumberVisits.visibility = View.VISIBLE
            // True when the MR shares info but has request meetings turned off. The when block at
            // the end of showMeeting may still show the button again for some meeting kinds.
            val hideButton = meeting.mr != null && meeting.mr!!.settingShareInfo &&
                meeting.mr != null && !meeting.mr!!.settingRequestMeeting
            if (hideButton) {
                hideChangeTimeButton()
            }
            tvPlace.setTextOrEmpty(meeting.place)
        }
        // The sub-purpose row appears only for non-null, non-empty text.
        if (!meeting.purposeSub.isNullOrEmpty()) {
            tvPurposeSub.text = meeting.purposeSub
            showSubPurpose()
        } else {
            hideSubPurpose()
        }

        // Time text
        tvTime.setTimeText(meeting)

        // Number of visitors
        if (meeting.visitorsNum != null) {
            // The count is formatted into the AP1003_members string. A null visitorsNum shows a
            // dash.
            tvVisitorNumber.text = String.format(getString(R.string.AP1003_members, meeting.visitorsNum))
        } else {
            tvVisitorNumber.text = getString(R.string.COMMON_TEXT_DASH)
        }
        //======================= view mediator =======================//
        if (shouldShowMediator(meeting)) {
            llMediator.visibility = View.VISIBLE
            val account: User?
            if (java.lang.Boolean.TRUE == meeting.requestFromDr && meeting.mediator != null) {
                account = meeting.mediator
            } else {
                account = meeting.accepter
            }
            if (account != null) {
                // An invalid account swaps the row to the deleted placeholder instead of a
                // profile.
                if (isAccountInvalid(account)) {
                    // MRが退会しているので、削除済みとして表示する
                    showMediatorDeleted()
                } else {
                    // MRが退会していないので、プロフィール表示する
                    ivMediator.loadCachedImage(account.officeUserId, account.imageUrl,
                        name = account.lastName, group = vAvatarContainerMediator)
                    tvMediatorName.setTextOrDash(account.name)
                }
            }
        } else {
            llMediator.visibility = View.GONE
        }

        // Comment
        if (meeting.comment.isNotEmpty()) {
            // Sorts the meeting's own list in place, oldest created first, so the earliest comment
            // fills slot 0.
            if (meeting.comment.size > 1) {
                meeting.comment.sortWith(CommentCreatedComparator())
            }
            var i = 0
            // The comment at sorted position i goes into slot i. Slots after the last comment keep
            // the state they were left in earlier.
            for (comment in meeting.comment) {
                bindComment(comment.userType, comment.comment, tvCommentTitle[i], tvCommentContent[i], llComment[i])
                i++
            }
        } else {
            clearComments()
        }

        // Runs last, so for PAST_DAY, NORMAL and RESCHEDULE it decides the change-time button's
        // visibility over any earlier hide. DELIVERY_DOC always hides the button, and other kinds
        // keep what earlier steps set.
        when (meeting.inputType) {
            // Only a VISIT meeting whose MR shares info but has request meetings turned off hides
            // the button here; every other meeting of these kinds shows it.
            MeetingKind.PAST_DAY, MeetingKind.NORMAL, MeetingKind.RESCHEDULE -> if ("VISIT" == meeting.meetingMode
                && meeting.mr != null
                && meeting.mr!!.settingShareInfo
                && meeting.mr != null
                && !meeting.mr!!.settingRequestMeeting) {
                hideChangeTimeButton()
            } else {
                showChangeTimeButton()
            }
            MeetingKind.DELIVERY_DOC -> {
                hideChangeTimeButton()
            }
            else -> {
            }
        }
    }

    /**
     * Fills one comment row. A null or unknown userType hides the row. MEDIATOR, STAFF and MR each
     * show the row with their own title string and the comment text styled as blue links.
     */
    private fun bindComment(userType: AttendeeType?,
                            commentString: String?,
                            tvTitle: TextView,
                            tvContent: TextView,
                            llComment: LinearLayout) {
        if (userType == null) {
            llComment.visibility = View.GONE
            return
        }
        when (userType) {
            AttendeeType.MEDIATOR -> {
                llComment.visibility = View.VISIBLE
                tvTitle.text = getString(R.string.AP1019_COMMENT_MD)
                tvContent.setTextOrEmpty(commentString)
                tvContent.setLinkStyle(true, Color.BLUE)
            }
            AttendeeType.STAFF -> {
                llComment.visibility = View.VISIBLE
                tvTitle.text = getString(R.string.AP1019_COMMENT_DR)
                tvContent.setTextOrEmpty(commentString)
                tvContent.setLinkStyle(true, Color.BLUE)
            }
            AttendeeType.MR -> {
                llComment.visibility = View.VISIBLE
                tvTitle.text = getString(R.string.AP1019_COMMENT_MR)
                tvContent.setTextOrEmpty(commentString)
                tvContent.setLinkStyle(true, Color.BLUE)
            }
            else -> llComment.visibility = View.GONE
        }
    }

    override fun openStaffDetail(userIdentifier: String?, officeId: String?) {
        // Opens the staff profile only for a non-null, non-empty identifier; otherwise nothing
        // happens.
        if (userIdentifier != null && !userIdentifier.isEmpty()) {
            startActivity(StaffProfileActivity.newIntent(context, userIdentifier))
        }
    }

    override fun openRoom(room: Room) {
        startActivity(MessageActivity.createIntent(context, room))
    }

    override fun openRoomWithAttachment(room: Room) {
        val roomId = room.id
        val webMeetingRq: WMRoomRQ = WMRoomRQ()
        webMeetingRq.id = roomId
        webMeetingRq.roomType = 3
        WebMeetingActivity.createIntent(context, webMeetingRq)
    }

    override fun showAccountLocked() {
        showDialogAccountLock()
    }

    override fun dismissProgress() {
        // Posts runnableCode on handlerDialog to run 150 ms from now instead of running it at
        // once.
        handlerDialog.postDelayed(runnableCode, 150)
    }

    override fun openMeetingRequest(meetingRequestOrigin: MeetingRequestOrigin) {
        // Hands the presenter's current meeting, which may be null, to the adjust screen together
        // with the given origin.
        AdjustRequestMeetingActivity.start(context, meetingRequestOrigin, presenter.meeting)
    }

    override fun openUri(uri: Uri) {
    }

    /**
     * Lets the presenter resolve string resources through the view.
     */
    override fun getStringById(resourceId: Int): String {
        return getString(resourceId)
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showConfirmedMeeting(this)
    }

    /**
     * Only a RESULT_OK result that carries data is handled. Request code 2104 matches the one
     * passed to startActivityForResult in onClickWebMeetingUrl.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode && data != null) {
            when (requestCode) {
                2104 -> {
                    // The picker returns the selection as a serializable Pair of type index and
                    // URL under ARG_SELECTED_PAIR. The cast is unchecked.
                    val update = data.getSerializableExtra("ARG_SELECTED_PAIR")
                    if (update != null) {
                        @Suppress("UNCHECKED_CAST")
                        webMeetingSelection = update as Pair<Int, String>
                        val meeting = presenter.meeting
                        if (meeting != null) {
                            // Forcing WEB_MEETING mode makes the showMeeting call below take the
                            // web branch with the new type and URL.
                            presenter.meeting?.meetingMode = "WEB_MEETING"
                            meeting.webMeetingType = WebMeetingType.getName(webMeetingSelection.first)
                            meeting.webMeetingUrl = webMeetingSelection.second
                            // Compares the picked values with the presenter's webMeetingType and
                            // webMeetingUrl. For example, picking the same type with a new URL
                            // sets the flag; picking both unchanged clears it.
                            webMeetingChanged = presenter.webMeetingType != WebMeetingType.getName(webMeetingSelection.first)
                                    || presenter.webMeetingUrl != webMeetingSelection.second
                            showMeeting(meeting)
                        }
                    }
                    // Posted for every OK result of this request that carries data, even when no
                    // pair was returned.
                    EventBus.getDefault().post(EditMeetingEvent())
                }

                else -> {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching here, before any view exists, lets the presenter's callbacks arrive once
        // initData asks it to load.
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_confirmed_meeting)
    }

    override fun onDestroy() {
        // The presenter is detached before super.onDestroy, so it stops calling into this fragment
        // first.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFaScreenView("AP1103 確定した面会")
        // Must run after the view is created, because resetViews writes into the bound views.
        initData()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP1003_TITLE)

        val leftButtonIcon = R.drawable.ic_arrow_back_orange
        headerBar.setNavigationIcon(leftButtonIcon)
        // Back navigation goes through onNavigationClicked, which may refresh instead of closing
        // the screen.
        headerBar.setNavigationOnClickListener { view -> onNavigationClicked(this@ConfirmedMeetingFragment, view) }

        val menuId = R.menu.confirmed_meeting
        headerBar.inflateMenu(menuId)
        headerBar.setOnMenuItemClickListener { item -> onMenuItemSelected(item) }
    }

    @OnClick(R.id.sbCancelMeeting)
    fun onClickCancelMeeting() {
        val meeting = presenter.meeting
        // isPresent is true only when the meeting exists and isPresentation returns true.
        val isPresentation = presenter.meeting?.isPresentation() == true
        val intent = StopMeetingActivity.createIntent(context,
            MeetingEventType.MEETING_CONFIRMED, meeting,
            isPresent = isPresentation)

        startActivity(intent)
    }

    @OnClick(R.id.sbChangeTime)
    fun onClickChangeTime() {
        presenter.notifyMeetingRequest()
    }

    @OnClick(R.id.sbChatRoom)
    fun onClickChatRoom() {
        presenter.requestChat()
    }

    @OnClick(R.id.btnProfile)
    fun onClickGoToProfile() {
        presenter.refreshStaffInfo()
    }

    @OnClick(R.id.llVM)
    fun onClickVM() {
        // Shows a confirmation dialog first. Yes joins the web meeting, and cancel only dismisses
        // the dialog.
        activity?.let { activity ->
            fun onYesClick(dialog: Dialog) {
                onWebMeetingConfirmed(dialog)
            }
            fun onCancelClick(dialog: Dialog) {
                onWebMeetingDismissed(dialog)
            }
            CommonAlertDialog(activity, 2)
                    .setContentText(getString(R.string.COMMON_WEB_MEETING_INCOMING))
                    .setYesListener {
                        onYesClick(it)
                    }
                    .setCancelListener {
                        onCancelClick(it)
                    }
                    .show()
        }
    }

    private fun onWebMeetingConfirmed(dialog: Dialog) {
        dialog.dismiss()
        // A CalmeLio web meeting goes through the in-app chat request. Other types open the external
        // URL, which is empty when none is set.
        if (WebMeetingType.isCalmeLioWebMeeting(presenter.meeting?.webMeetingType))
            presenter.requestChat(true)
        else {
            openUrlFromFragment(presenter.meeting?.webMeetingUrl ?: "")
        }
    }

    private fun onWebMeetingDismissed(dialog: Dialog) {
        dialog.dismiss()
    }

    @OnClick(R.id.btnEditUrl)
    fun onClickWebMeetingUrl() {
        val context = context
        if (context != null) {
            startActivityForResult(SelectWebMeetingUrlActivity
                    .createMeetingIdIntent(context,
                            presenter.meeting?.id,
                            webMeetingSelection,
                            presenter.meeting?.isPresentation() != true
                    ), 2104)
        }
    }

    private fun onNavigationClicked(fragment: ConfirmedMeetingFragment, view: View) {
        // When the web meeting was changed, this calls callRefreshUserPlaceList2(false) on the
        // application and does not finish the activity itself. Otherwise it finishes the host
        // activity.
        if (fragment.webMeetingChanged) {
            fragment.calmelioApplication().callRefreshUserPlaceList2(false)
        } else {
            fragment.activity?.finish()
        }
    }

    /**
     * Returns true for every item, so each menu click counts as handled without doing anything.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        return true
    }
}
