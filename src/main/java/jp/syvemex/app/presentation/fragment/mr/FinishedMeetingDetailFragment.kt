/*
 * Shows the details of a finished meeting and lets the user save a meeting memo or start a chat or
 * web meeting from it. onCreateView clears the views and asks the presenter to load the meeting
 * whose id comes from the activity intent. The presenter answers through showMeeting, which passes
 * the meeting to a chain of section binders, and each binder repeats the same subscription check
 * before binding. The binders read fromFourXxx, which only setupHeaderBar sets, and isDeliveryDoc,
 * which showMeeting sets before the binders that read it. A KeyboardWatcher reports keyboard
 * height to onLayoutChanged, which scrolls the focused EditText above the keyboard.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.meeting.model.AttendeeType

import butterknife.BindView
import butterknife.BindViews
import butterknife.OnClick

import com.bumptech.glide.Glide

import app.constants.SearchConstants

import app.meeting.view.MeetingInfoView

import app.di.FragmentNavigator

import app.meeting.dto.MeetingMemoRequest

import event.CloseEvent

import org.greenrobot.eventbus.EventBus

import java.util.Date

import javax.inject.Inject

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.bindMeetingTime
import jp.syvemex.app.common.extension.bindMeetingType
import jp.syvemex.app.common.extension.bindNullableText
import jp.syvemex.app.common.extension.bindPhoneNumber
import jp.syvemex.app.common.extension.bindText
import jp.syvemex.app.common.extension.dialPhone
import jp.syvemex.app.common.extension.hide
import jp.syvemex.app.common.extension.hideKeyboard
import jp.syvemex.app.common.extension.isTrue
import jp.syvemex.app.common.extension.loadCachedImage
import jp.syvemex.app.common.extension.openUrlFromFragment
import jp.syvemex.app.common.extension.setLinkStyle
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.MrUserPermission
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.WebMeetingType
import jp.syvemex.app.domain.model.meeting.Comment
import jp.syvemex.app.domain.model.meeting.DrQuestion
import jp.syvemex.app.domain.model.meeting.Meeting
import jp.syvemex.app.domain.model.meeting.MeetingKind
import jp.syvemex.app.domain.model.meeting.RequestStatus
import jp.syvemex.app.presentation.activity.WebMeetingActivity
import jp.syvemex.app.presentation.activity.chat.MessageActivity
import jp.syvemex.app.presentation.activity.common.StaffProfileActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CircleImageView
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.MrActionButton

import ui.layout.KeyboardWatcher
import ui.layout.LayoutListener

import app.meeting3.MeetingDetailPresenter

import app.util.AppEnvironment
import util.DateUtils2
import app.util.DimenConverter

/**
 * Acts as the presenter's MeetingInfoView and as the keyboard watcher's LayoutListener, so both
 * presenter callbacks and keyboard changes arrive here.
 */
class FinishedMeetingDetailFragment : BaseFragment(), MeetingInfoView, LayoutListener {

    /**
     * The avatar containers are nullable, so every hide call on them goes through let.
     */
    @BindView
    @JvmField
    var vAvatarContainer: RelativeLayout? = null

    @BindView
    @JvmField
    var vAvatarContainerMediator: RelativeLayout? = null

    @BindView
    @JvmField
    var vAvatarContainerStaff: RelativeLayout? = null

    @BindView
    lateinit var userName: TextView

    @BindView
    lateinit var officeName: TextView

    @BindView
    lateinit var nameStaff: TextView

    @BindView
    lateinit var avatarStaff: CircleImageView

    @BindView
    lateinit var tvMeetingMemo: TextView

    @BindView
    lateinit var tvTimeWebMeeting: TextView

    @BindView
    lateinit var nameMediator: TextView

    @BindView
    lateinit var avatarMediator: CircleImageView

    @BindView
    lateinit var tvTimeMeeting: TextView

    @BindView
    lateinit var mVisitor: TextView

    @BindView
    lateinit var tvPurpose: TextView

    @BindView
    lateinit var tvPurposeSub: TextView

    @BindView
    lateinit var iv2Profile: ImageView

    @BindView
    lateinit var llStaff: View

    @BindView
    lateinit var layoutOptionBottom: LinearLayout

    /**
     * Three fixed comment slots, index-aligned with tvCommentTitle and tvCommentContent;
     * clearComments and showComments address all three lists by the same index.
     */
    @BindViews(value = [R.id.ll_comment1, R.id.ll_comment2, R.id.ll_comment3])
    lateinit var llComment: List<@JvmSuppressWildcards LinearLayout>

    @BindViews(value = [R.id.tv_comment_title1, R.id.tv_comment_title2, R.id.tv_comment_title3])
    lateinit var tvCommentTitle: List<@JvmSuppressWildcards TextView>

    @BindViews(value = [R.id.tv_comment_content1, R.id.tv_comment_content2, R.id.tv_comment_content3])
    lateinit var tvCommentContent: List<@JvmSuppressWildcards TextView>

    @BindView
    lateinit var avatar: CircleImageView

    @BindView
    lateinit var llMediator: LinearLayout

    @BindView
    lateinit var tvMobilePhone: TextView

    @BindView
    lateinit var viewTimeMeeting: LinearLayout

    @BindView
    lateinit var viewTimeWebMeeting: LinearLayout

    @BindView
    lateinit var tvTypeMeeting: TextView

    @BindView
    lateinit var viewPhoneNumber: View

    @BindView
    lateinit var viewNumberVisits: View

    @BindView
    lateinit var viewPlace: View

    @BindView
    lateinit var tvPlace: TextView

    @BindView
    lateinit var viewLine: View

    @BindView
    lateinit var edtMeetingMemoContent: EditText

    @BindView
    lateinit var llCommentResponse: LinearLayout

    @BindView
    lateinit var llPropriety: LinearLayout

    @BindView
    lateinit var llRating: LinearLayout

    @BindView
    lateinit var tvCommentContentResponse: TextView

    @BindView
    lateinit var llMrReport: LinearLayout

    @BindView
    lateinit var tvMrReport: TextView

    @BindView
    lateinit var llViewSubPurpose: LinearLayout

    @BindView
    lateinit var scrollView: ScrollView

    @BindView
    lateinit var view2Profile: View

    @BindView
    lateinit var tvProprietyContent: TextView

    @BindView
    lateinit var llMeetingMemo: LinearLayout

    @BindView
    lateinit var lineRating: View

    @BindView
    lateinit var tvRatingContent: TextView

    @BindView
    lateinit var tvTitlePropriety: TextView

    @BindView
    lateinit var llDrQuestion: LinearLayout

    @BindView
    lateinit var tvDrQuestion: TextView

    /**
     * Created in onCreate, started in onViewCreated, given its listener in onResume and stopped in
     * onDestroy.
     */
    private var keyboardWatcher: KeyboardWatcher? = null

    @Inject
    lateinit var presenter: MeetingDetailPresenter

    /**
     * Set by updateDeliveryDocFlag and read afterwards by showDrQuestions, showMrReport and
     * showRating to hide their sections.
     */
    private var isDeliveryDoc = false

    /**
     * The pair read from the "FROM_4XXX" extra. first == true selects the shift-style layout:
     * close icon, the time rows and the staff block. second == true selects the AP1003 title. Any
     * non-null value hides the save button, the MR report and the DR questions, and makes the memo
     * read-only.
     */
    private var fromFourXxx: Pair<*, *>? = null

    /**
     * Updated on every keyboard layout change and read by the delayed scroll so that only the
     * latest state is acted on.
     */
    private var isKeyboardShown = false

    enum class ActorRole {
        MEDIATOR, CANCELLER, ACCEPTOR, NONE
    }

    /**
     * Assigned only by resolveRole; it starts as NONE and keeps its previous value when no rule
     * matches.
     */
    private var role = ActorRole.NONE

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showFinishedMeetingDetail(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // activity!! throws if the fragment is not attached to an activity at this point.
        keyboardWatcher = KeyboardWatcher(activity!!)
        // Attaching here, before onCreateView calls loadMeeting, lets the presenter's callbacks
        // reach this view.
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflateView(R.layout.fragment_finished_meeting_detail)

        // Puts dashes and empty texts in place so no stale values show before the presenter's data
        // arrives.
        resetViews()

        // A missing extra becomes an empty string, which is still passed to loadMeeting.
        val meetingId = activity?.intent?.getStringExtra("ID_FINISHED_MEETING_DETAIL").orEmpty()
        presenter.loadMeeting(meetingId)

        return view
    }

    /**
     * Sets every field that may be missing to a dash or to empty text, hides the sub-purpose and
     * mediator rows, and empties the three comment slots.
     */
    private fun resetViews() {
        val place = getString(R.string.COMMON_TEXT_DASH)

        userName.text = ""
        officeName.text = ""
        tvPurpose.text = place
        tvPurposeSub.text = ""
        hideSubPurpose()
        tvTimeWebMeeting.text = place
        tvTimeMeeting.text = place
        tvPlace.text = place
        llMediator.visibility = View.GONE
        clearComments()
    }

    override fun onDestroy() {
        // The watcher is stopped and the presenter detached before super.onDestroy, so neither
        // calls back into a destroyed fragment.
        keyboardWatcher?.stop()
        presenter.detachView()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The listener is reassigned on every resume.
        keyboardWatcher?.listener = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starting the watcher is deferred with post until the view has been attached, rather than
        // during view creation.
        view.post {
            keyboardWatcher?.start()
        }
        setupListeners()
    }

    @OnClick(
        R.id.layout_to_profile,
        R.id.tv_mobile_phone
    )
    /**
     * A locked staff account shows the lock dialog instead of opening the profile. A missing staff
     * id is passed to the profile screen as an empty string.
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.layout_to_profile -> {
                val isAccountLock = presenter.meeting?.staff?.accountLock ?: false
                if (isAccountLock) {
                    showDialogAccountLock()
                    return
                }
                val staffId = presenter.meeting?.staff?.officeUserId ?: ""
                startActivity(StaffProfileActivity.newIntent(context, staffId))
            }
            R.id.tv_mobile_phone -> dialPhone(presenter.meeting?.phoneNo)
        }
    }

    /**
     * Replaces the staff block with the gray placeholder and the deleted-user label. Glide's
     * pending load is cleared first so that it cannot overwrite the placeholder. Clicking through
     * to the profile is also disabled.
     */
    private fun showUserDeleted() {
        vAvatarContainer?.let { hide(it) }
        Glide.with(avatar).clear(avatar)
        avatar.setImageResource(R.drawable.thumb_user_gray)
        bindText(userName, getString(R.string.COMMON_MR_DELETED))
        officeName.visibility = View.GONE
        iv2Profile.visibility = View.GONE
        view2Profile.isClickable = false
    }

    /**
     * The title follows a precedence: second == true in FROM_4XXX wins, then the CANCEL extra,
     * then the default tab title. For example, CANCEL true with a pair whose second is false gives
     * AP1009_TITLE.
     */
    override fun setupHeaderBar(headerBar: CommonToolbar) {
        val isCancel = activity?.intent?.getBooleanExtra("CANCEL", false) ?: false
        // The result is null when the extra is absent, and a null value here makes every
        // fromFourXxx check in the other methods take its non-shift branch.
        val f = activity?.intent?.getSerializableExtra("FROM_4XXX") as Pair<*, *>?
        fromFourXxx = f
        val title = when {
            f?.second == true -> getString(R.string.AP1003_TITLE)
            isCancel -> getString(R.string.AP1009_TITLE)
            else -> getString(R.string.AP1027_TAB_TITLE)
        }
        // Only a screen opened without FROM_4XXX gets the save button. Button 0 is the save button
        // added just below.
        if (fromFourXxx == null) {
            headerBar.inflateMenu(R.menu.setting_finished_meeting_detail)
            headerBar.addMenuButton(0, R.layout.view_menu_btn_save)
            headerBar.setMenuButtonClick(0) {
                // The visitor history id is read from the intent at click time, and the memo is
                // saved only when the network is reachable.
                val visitorHistoryId = activity?.intent?.getStringExtra("VISITOR_HISTORY_ID")
                if (!isNetworkAvailable()) {
                    showDialogNoInternet()
                } else {
                    val meetingMemoRequest = MeetingMemoRequest()
                    meetingMemoRequest.visitorHistoriesId = visitorHistoryId
                    // Leading and trailing whitespace is trimmed, so a memo of only spaces is
                    // saved as an empty string.
                    meetingMemoRequest.meetingMemo =
                        edtMeetingMemoContent.text.trim().toString()
                    presenter.saveMeetingEntity(meetingMemoRequest)
                }
            }
        }
        headerBar.setTitle(title)

        // A pair whose first is true gets the close icon; every other case gets the back arrow.
        headerBar.setNavigationIcon(
            if (fromFourXxx?.first == true) R.drawable.ic_close_orange
            else R.drawable.ic_arrow_back_orange
        )
        // Returns RESULT_OK with DATA_IS_SEEN_REPORT set to presenter.isSent(), so the caller
        // learns whether the report was sent, and then finishes the activity.
        headerBar.setNavigationOnClickListener {
            val intentAdd = Intent()
            intentAdd.putExtra(
                "DATA_IS_SEEN_REPORT",
                presenter.isSent()
            )

            activity?.setResult(Activity.RESULT_OK, intentAdd)
            activity?.finish()
        }
        // Every menu item click is consumed by returning true, with no further action.
        headerBar.inflateMenu(R.menu.finished_meeting_detail)
        headerBar.setOnMenuItemClickListener {
            return@setOnMenuItemClickListener true
        }
    }

    /**
     * A chat is opened only for a room that has an id; a null room or a room without an id is
     * ignored.
     */
    override fun showRoom(room: Room?) {
        if (room?.id != null) {
            startActivity(MessageActivity.factory.createIntent(context, room))
        }
    }

    /**
     * Exits early to the unsubscribed view when the app is not fully functional and the hospital
     * does not handle payment. Otherwise the order matters: updateDeliveryDocFlag must run before
     * showDrQuestions, showMrReport and showRating, because they read isDeliveryDoc.
     */
    override fun showMeeting(meeting: Meeting) {
        val isUnsubscribed = AppEnvironment.instance.application.isNotFullFunction()
        if (isUnsubscribed && !meeting.paymentHandlingHospital) {
            displayUnSubscribeView(false)
            return
        }

        // Missing ids in presenter.mr are sent to loadZalleNo as empty strings.
        val staffId = presenter.mr?.id.orEmpty()
        val officeId = presenter.mr?.officeId.orEmpty()
        presenter.loadZalleNo(staffId, officeId)
        showMeetingTime(meeting)
        showStaffInfo(meeting)
        updateDeliveryDocFlag(meeting)
        showPurpose(meeting)
        showVisitorsAndPlace(meeting)
        showAvatarsByRole(meeting)
        showComments(meeting)
        updateOptionVisibility(meeting)
        showDrQuestions(meeting)
        showMrReport(meeting)
        showRating(meeting)
    }

    /**
     * A web meeting shows the phone row and hides the visit-count and place rows. Time rows work
     * like this: a web meeting in shift mode shows only viewTimeMeeting, any other web meeting
     * shows only viewTimeWebMeeting, and every other mode shows viewTimeMeeting only.
     */
    private fun showMeetingTime(meeting: Meeting) {
        val isUnsubscribed = AppEnvironment.instance.application.isNotFullFunction()
        if (isUnsubscribed && !meeting.paymentHandlingHospital) {
            displayUnSubscribeView(false)
            return
        }

        tvTypeMeeting.bindMeetingType(meeting.meetingMode, webMeetingType = meeting.webMeetingType)
        if (meeting.meetingMode == "WEB_MEETING") {
            viewPhoneNumber.visibility = View.VISIBLE
            viewNumberVisits.visibility = View.GONE
            viewPlace.visibility = View.GONE
            bindPhoneNumber(tvMobilePhone, meeting.phoneNo)
        } else {
            viewPhoneNumber.visibility = View.GONE
            viewNumberVisits.visibility = View.VISIBLE
            viewPlace.visibility = View.VISIBLE
        }

        val isFromShift = fromFourXxx?.first == true
        setVisible(viewTimeMeeting, if (meeting.meetingMode == "WEB_MEETING") isFromShift else true)
        val isVisibleItemWebMeeting = meeting.meetingMode == "WEB_MEETING" && fromFourXxx?.first != true
        setVisible(viewTimeWebMeeting, isVisibleItemWebMeeting)
    }

    /**
     * An invalid staff account switches to the deleted-user placeholder and skips binding the
     * avatar and names.
     */
    private fun showStaffInfo(meeting: Meeting) {
        val isUnsubscribed = AppEnvironment.instance.application.isNotFullFunction()
        if (isUnsubscribed && !meeting.paymentHandlingHospital) {
            displayUnSubscribeView(false)
            return
        }

        if (meeting.staff?.accountInvalid == true) {
            showUserDeleted()
            return
        }
        iv2Profile.visibility = View.VISIBLE
        avatar.loadCachedImage(meeting.staff?.officeUserId, meeting.staff?.imageUrl, name = meeting.staff?.lastName, group = vAvatarContainer)
        bindText(userName, meeting.staff?.name)
        bindText(officeName, meeting.staff?.office)
    }

    private fun updateDeliveryDocFlag(meeting: Meeting) {
        val isUnsubscribed = AppEnvironment.instance.application.isNotFullFunction()
        if (isUnsubscribed && !meeting.paymentHandlingHospital) {
            displayUnSubscribeView(false)
            return
        }
        isDeliveryDoc = meeting.inputType == MeetingKind.DELIVERY_DOC
    }

    private fun showPurpose(meeting: Meeting) {
        val isUnsubscribed = AppEnvironment.instance.application.isNotFullFunction()
        if (isUnsubscribed && !meeting.paymentHandlingHospital) {
            displayUnSubscribeView(false)
            return
        }
        bindNullableText(tvPurpose, meeting.purpose)
        if (meeting.purposeSub.isNullOrEmpty()) {
            hideSubPurpose()
        } else {
            tvPurposeSub.text = meeting.purposeSub
            showSubPurpose()
        }
    }

    /**
     * Both time views are bound so that whichever one showMeetingTime made visible has data. For
     * the visitor count, 3 gives "3人", while 0 or a negative number gives a dash. A null count
     * leaves the text null.
     */
    private fun showVisitorsAndPlace(meeting: Meeting) {
        val isUnsubscribed = AppEnvironment.instance.application.isNotFullFunction()
        if (isUnsubscribed && !meeting.paymentHandlingHospital) {
            displayUnSubscribeView(false)
            return
        }

        tvTimeWebMeeting.bindMeetingTime(meeting)
        tvTimeMeeting.bindMeetingTime(meeting)
        val visitorCount = meeting.visitorsNum?.let {
            if (it.toInt() > 0) "${it}人" else getString(R.string.COMMON_TEXT_DASH)
        }
        mVisitor.text = visitorCount
        bindNullableText(tvPlace, meeting.place)
    }

    /**
     * There are two paths. In shift mode the staff block is shown only when presenter.mr is
     * someone other than the logged-in user, and showMediatorOrAccepter then fills the mediator
     * row. In every other case resolveRole chooses which participant fills the mediator row.
     */
    private fun showAvatarsByRole(meeting: Meeting) {
        val isUnsubscribed = AppEnvironment.instance.application.isNotFullFunction()
        if (isUnsubscribed && !meeting.paymentHandlingHospital) {
            displayUnSubscribeView(false)
            return
        }

        llStaff.visibility = View.GONE
        val isFromShift = fromFourXxx?.first == true
        if (isFromShift) {
            llMediator.visibility = View.VISIBLE
            // return@let leaves only this lambda, so showMediatorOrAccepter still runs for a
            // deleted staff member.
            presenter.mr?.let { dr ->
                if (presenter.mr?.officeUserId != presenter.loginUser.officeUserId) {
                    llStaff.visibility = View.VISIBLE
                    if (isUserAccountInvalid(dr)) {
                        showStaffDeleted()
                        return@let
                    }
                    avatarStaff.loadCachedImage(dr.officeUserId, dr.imageUrl, name = dr.lastName, group = vAvatarContainerStaff)
                    bindText(nameStaff, dr.name)
                }
            }

            showMediatorOrAccepter(meeting)
            return
        }

        // When no role matches, the mediator row is left untouched; after resetViews it is GONE.
        if (!resolveRole(meeting)) return

        llMediator.visibility = View.VISIBLE
        // MEDIATOR, ACCEPTOR and CANCELLER bind the same row from different participants. A
        // deleted account in any of them shows the deleted placeholder instead.
        when (role) {
            ActorRole.MEDIATOR -> {
                val med = meeting.mediator
                med?.let {
                    if (isAccountInvalid(it)) {
                        showMediatorDeleted()
                        return@let
                    }
                    avatarMediator.loadCachedImage(it.officeUserId, it.imageUrl, name = it.lastName, group = vAvatarContainerMediator)
                    bindText(nameMediator, it.name)
                }
            }
            ActorRole.ACCEPTOR -> {
                val acc = meeting.accepter
                acc?.let {
                    if (isAccountInvalid(it)) {
                        showMediatorDeleted()
                        return@let
                    }
                    avatarMediator.loadCachedImage(it.officeUserId, it.imageUrl, name = it.lastName, group = vAvatarContainerMediator)
                    bindText(nameMediator, it.name)
                }
            }
            ActorRole.CANCELLER -> {
                val can = meeting.canceler
                can?.let {
                    if (isAccountInvalid(it)) {
                        showMediatorDeleted()
                        return@let
                    }
                    avatarMediator.loadCachedImage(it.officeUserId, it.imageUrl, name = it.lastName, group = vAvatarContainerMediator)
                    bindText(nameMediator, it.name)
                }
            }
            else -> llMediator.visibility = View.GONE
        }

        // Whatever the role, the row is hidden when the staff and the mediator are the same user,
        // so no one appears twice.
        if (meeting.staff?.id != null && meeting.staff?.id == meeting.mediator?.id) {
            llMediator.visibility = View.GONE
        }
    }

    /**
     * The checks run in order, and a later match overwrites role. For example, if the canceler is
     * a mediator-type account other than the user and the MR, and a mediator exists with
     * requestFromDr true, the rule for CANCELLER matches first and then the last rule resets role
     * to MEDIATOR. Returns true when at least one rule matched.
     */
    private fun resolveRole(meeting: Meeting): Boolean {
        var set = false
        if (meeting.mediator != null && meeting.canceler?.officeUserId == presenter.loginUser.officeUserId) {
            role = ActorRole.MEDIATOR
            set = true
        }
        if (meeting.canceler != null && meeting.canceler?.officeUserId != presenter.loginUser.officeUserId &&
            meeting.canceler?.officeUserId != meeting.mr?.officeUserId &&
            meeting.canceler?.accountType == SearchConstants.instance.mediatorKey) {
            role = ActorRole.CANCELLER
            set = true
        }
        if (meeting.mediator != null && meeting.requestFromDr == true &&
            meeting.canceler?.officeUserId != meeting.mr?.officeUserId) {
            role = ActorRole.MEDIATOR
            set = true
        }
        // The !! operands are non-null here because the conditions before them require mr to be
        // non-null and the accepter's id to be non-empty, which needs a non-null accepter.
        if (meeting.requestFromDr == false && meeting.accepter?.officeUserId != presenter.loginUser.officeUserId &&
            !meeting.accepter?.officeUserId.isNullOrEmpty() &&
            meeting.mr != null && meeting.mr!!.officeUserId != meeting.accepter!!.officeUserId) {
            role = ActorRole.ACCEPTOR
            set = true
        }
        if (meeting.mediator != null && meeting.requestFromDr == true) {
            role = ActorRole.MEDIATOR
            set = true
        }
        return set
    }

    /**
     * Both helpers return the user's accountInvalid flag unchanged.
     */
    private fun isAccountInvalid(dr: User): Boolean {
        return dr.accountInvalid
    }

    private fun isUserAccountInvalid(dr: User): Boolean {
        return dr.accountInvalid
    }

    /**
     * Also hides the main avatar container, not only the mediator's, before showing the gray
     * placeholder and the deleted label.
     */
    private fun showMediatorDeleted() {
        vAvatarContainerMediator?.let { hide(it) }
        vAvatarContainer?.let { hide(it) }
        Glide.with(avatarMediator).clear(avatarMediator)
        avatarMediator.setImageResource(R.drawable.thumb_user_gray)
        nameMediator.text = getString(R.string.COMMON_MR_DELETED)
    }

    private fun showStaffDeleted() {
        vAvatarContainerStaff?.let { hide(it) }
        Glide.with(avatarStaff).clear(avatarStaff)
        avatarStaff.setImageResource(R.drawable.thumb_user_gray)
        nameStaff.text = getString(R.string.COMMON_MR_DELETED)
    }

    /**
     * The mediator is preferred when it differs from the staff. Next comes the accepter, when it
     * differs from both the staff and the MR. If neither applies, the row is hidden. For example,
     * a mediator equal to the staff and an accepter distinct from both shows the accepter.
     */
    private fun showMediatorOrAccepter(meeting: Meeting) {
        val isUnsubscribed = AppEnvironment.instance.application.isNotFullFunction()
        if (isUnsubscribed && !meeting.paymentHandlingHospital) {
            displayUnSubscribeView(false)
            return
        }

        meeting.mediator?.let {
            if (it.officeUserId != meeting.staff?.officeUserId) {
                if (isAccountInvalid(it)) {
                    showMediatorDeleted()
                } else {
                    avatarMediator.loadCachedImage(it.officeUserId, it.imageUrl, name = it.lastName, group = vAvatarContainerMediator)
                    bindText(nameMediator, it.name)
                }
                return
            }
        }

        meeting.accepter?.let {
            if (it.officeUserId != meeting.staff?.officeUserId &&
                it.officeUserId != meeting.mr?.officeUserId) {
                if (isAccountInvalid(it)) {
                    showMediatorDeleted()
                } else {
                    avatarMediator.loadCachedImage(it.officeUserId, it.imageUrl, name = it.lastName, group = vAvatarContainerMediator)
                    bindText(nameMediator, it.name)
                }
                return
            }
        }

        llMediator.visibility = View.GONE
    }

    /**
     * Focusing the memo scrolls to the bottom. The scroll is posted so that it runs after the
     * focus change has been laid out.
     */
    private fun setupListeners() {
        // Kéo lên khi click chọn box
        view?.hideKeyboard()
        edtMeetingMemoContent.onFocusChangeListener =
            View.OnFocusChangeListener { _, isFocus ->
                if (isFocus) {
                    scrollView.post { scrollView.fullScroll(View.FOCUS_DOWN) }
                }
            }

        // While the memo has focus, the parent ScrollView is kept from intercepting touches, so
        // the EditText can scroll its own text. Returning false leaves normal EditText handling in
        // place. ACTION_SCROLL gives interception back to the parent and consumes the event.
        edtMeetingMemoContent.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (edtMeetingMemoContent.hasFocus()) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    when (event.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_SCROLL -> {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                            return true
                        }
                    }
                }
                return false
            }
        })
    }

    private fun showSubPurpose() {
        llViewSubPurpose.visibility = View.VISIBLE
    }

    private fun hideSubPurpose() {
        llViewSubPurpose.visibility = View.GONE
    }

    /**
     * Always walks exactly the three slots, matching the three ids bound into each list.
     */
    private fun clearComments() {
        for (i in 0..2) {
            tvCommentContent[i].text = ""
            tvCommentTitle[i].text = ""
            llComment[i].visibility = View.GONE
        }
    }

    /**
     * Sorts meeting.comment in place by creation date, oldest first, and fills slots in that
     * order. Binding expects at most three comments, one per slot.
     */
    private fun showComments(meeting: Meeting) {

        val isUnsubscribed = AppEnvironment.instance.application.isNotFullFunction()

        if (isUnsubscribed && !meeting.paymentHandlingHospital) {
            displayUnSubscribeView(false)
            return
        }

        if (meeting.comment.isNotEmpty()) {
            val comments = meeting.comment
            if (comments.size > 1) {
                comments.sortWith(CommentDateComparator())
            }
            var index = 0
            meeting.comment.forEach { comment ->
                run {
                    bindComment(comment.userType, comment.comment, tvCommentTitle[index], tvCommentContent[index], llComment[index])
                    index++
                }
            }

        } else {
            clearComments()
        }
    }

    /**
     * compareValues orders a null date before any non-null date, so comments without a date come
     * first.
     */
    class CommentDateComparator : Comparator<Comment> {
        override fun compare(o1: Comment?, o2: Comment?): Int {
            return compareValues(o1?.created, o2?.created)
        }
    }

    /**
     * The attendee type chooses the title label. A null or unknown type hides the slot. Content is
     * shown with link styling in blue.
     */
    private fun bindComment(userType: AttendeeType?, comment: String?, tvTitle: TextView, tvContent: TextView, llComment: LinearLayout) {
        when (userType) {
            AttendeeType.STAFF -> {
                llComment.visibility = View.VISIBLE
                tvTitle.text = getString(R.string.AP1019_COMMENT_DR)
                bindNullableText(tvContent, comment)
                tvContent.setLinkStyle(true, Color.BLUE)
            }
            AttendeeType.MR -> {
                llComment.visibility = View.VISIBLE
                tvTitle.text = getString(R.string.AP1019_COMMENT_MR)
                bindNullableText(tvContent, comment)
                tvContent.setLinkStyle(true, Color.BLUE)
            }
            AttendeeType.MEDIATOR -> {
                llComment.visibility = View.VISIBLE
                tvTitle.text = getString(R.string.AP1019_COMMENT_MD)
                bindNullableText(tvContent, comment)
                tvContent.setLinkStyle(true, Color.BLUE)
            }
            else -> {
                llComment.visibility = View.GONE
            }
        }
    }

    /**
     * The bottom action bar and its divider are hidden for an invalid staff account, or in shift
     * mode when the MR is not the logged-in user. In every other case both are shown.
     */
    private fun updateOptionVisibility(meeting: Meeting) {
        val isUnsubscribed = AppEnvironment.instance.application.isNotFullFunction()
        if (isUnsubscribed && !meeting.paymentHandlingHospital) {
            displayUnSubscribeView(false)
            return
        }

        if (meeting.staff?.accountInvalid == true) {
            viewLine.visibility = View.GONE
            layoutOptionBottom.visibility = View.GONE
            return
        }
        if (meeting.mr?.officeUserId != presenter.loginUser.officeUserId &&
            fromFourXxx?.first == true) {
            viewLine.visibility = View.GONE
            layoutOptionBottom.visibility = View.GONE
            return
        }
        viewLine.visibility = View.VISIBLE
        layoutOptionBottom.visibility = View.VISIBLE
    }

    /**
     * isAfter is null when the meeting has no fixedEnd, and otherwise holds the result of
     * DateUtils2.isAfter for fixedEnd against the current time. Buttons are added with weight 1,
     * so they share the width equally.
     */
    override fun showMeetingInfo(mrUserPermission: MrUserPermission) {
        val isAfter = presenter.meeting?.fixedEnd?.let {
            DateUtils2.isAfter(it, Date())
        }
        val completeLayoutLp = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)

        // The chat button is null when the fragment has no context.
        val completeStaffBtn = context?.let { completeBtn ->
            MrActionButton(completeBtn, R.string.AP7009_LBL_21,
                ContextCompat.getDrawable(completeBtn, R.drawable.footer_02))}

        mrUserPermission?.let {
            // The chat button is added when the logged-in user's funcAuthority is true or a room
            // already exists. The web meeting button is added only when isAfter is true, the mode
            // is WEB_MEETING and the meeting is not canceled.
            if (presenter.loginUser.funcAuthority?.isTrue()!! ||
                it.existedRoom!!
            ) {
                completeStaffBtn?.setOnClickListener {
                    presenter.startChatWithStaff()
                }

                layoutOptionBottom.addView(completeStaffBtn, completeLayoutLp)
                // The divider is shown only in the isAfter case, where the web meeting button may
                // follow.
                completeStaffBtn?.setDividerVisible(isAfter == true)

                if (isAfter == true && presenter.meeting?.meetingMode == "WEB_MEETING" && presenter.meeting?.status != RequestStatus.CANCELED) {
                    val startWebMeetingBtn = context?.let { MrActionButton(it, R.string.COMMON_WEB_MEETING,
                            ContextCompat.getDrawable(it, R.drawable.ic_wm_gray))}
                    startWebMeetingBtn?.setOnClickListener {
                        showWebMeetingDialog()
                    }
                    layoutOptionBottom.addView(startWebMeetingBtn, completeLayoutLp)
                }
            }
        }
        // Whatever was added, canOpenChat makes the final decision on the chat button's
        // visibility.
        completeStaffBtn?.let { setVisible(it, presenter.canOpenChat())}
    }

    /**
     * On confirmation, types accepted by WebMeetingType.isCalmeLioWebMeeting go through
     * WebMeetingActivity.createIntent with the presenter's room request. Every other type opens
     * webMeetingUrl, using an empty string when there is none.
     */
    private fun showWebMeetingDialog() {
        activity?.let {
            CommonAlertDialog(it, 2)
                .setContentText(getString(R.string.COMMON_WEB_MEETING_INCOMING))
                .setYesListener {
                    it.dismiss()
                    // switch web meeting
                    val meeting = presenter.meeting
                    val meetingName = meeting?.webMeetingType

                    if (WebMeetingType.isCalmeLioWebMeeting(meetingName)) {
                        WebMeetingActivity.createIntent(context, presenter.webMeetingRoomRequest)
                    } else {
                        val meetingUrl = presenter.meeting?.webMeetingUrl ?: ""
                        openUrlFromFragment(meetingUrl)
                    }
                }
                .setCancelListener { it.dismiss() }
                .show()
        }
    }

    /**
     * Posts runnableCode on handlerDialog with a 200 ms delay instead of dismissing at once.
     */
    override fun dismissProgress() {
        handlerDialog.postDelayed(runnableCode, 200)
    }

    /**
     * When there is no response date, or the meeting is a delivery document, the memo and all
     * response sections are hidden. In shift mode the memo is read-only and hidden when empty.
     * Otherwise the editable memo is prefilled and the rating sections are filled in.
     */
    private fun showRating(meeting: Meeting) {
        val isUnsubscribed = AppEnvironment.instance.application.isNotFullFunction()
        if (isUnsubscribed && !meeting.paymentHandlingHospital) {
            displayUnSubscribeView(false)
            return
        }

        val nullValue = getString(R.string.COMMON_NULL_VALUE)
        val isHasDataMeetingMemo = (meeting.drResponse?.createdDate.isNullOrEmpty()) || isDeliveryDoc
        if (isHasDataMeetingMemo) {
            setVisible(llMeetingMemo, false)
            setMemoVisibility(false)
            return
        }

        // This tests only for non-null, whereas other methods test first == true; a pair whose
        // first is false still counts as shift mode here.
        val isFromShift = fromFourXxx != null
        if (isFromShift) {
            val memo = meeting.drResponse?.meetingMemo
            tvMeetingMemo.text = memo
            setVisible(llMeetingMemo, !memo.isNullOrEmpty())
            setVisible(edtMeetingMemoContent, false)
            setMemoVisibility(false)
        } else {
            setVisible(tvMeetingMemo, false)
            meeting.drResponse?.let {
                // Skip flag
                if (it.skippedResponse == true) {
                    setVisible(llPropriety, false)
                    tvRatingContent.text = nullValue
                } else {
                    setVisible(llPropriety, true)
                    tvRatingContent.text = "${it.rating}点"
                    // A rating above 4 picks AP1000_C_LBL_14. A rating of 4 or below, or a null
                    // rating, picks AP1000_C_LBL_18; for example, 5 gives LBL_14 and 4 gives
                    // LBL_18.
                    tvTitlePropriety.text = if ((it.rating
                            ?: 0) > 4
                    ) getString(R.string.AP1000_C_LBL_14) else getString(
                        R.string.AP1000_C_LBL_18
                    )
                    // The empty check uses the id list, but the text shown is built from the
                    // description list.
                    if (it.proprietyDetailIds.size == 0) {
                        tvProprietyContent.text = nullValue
                    } else {
                        tvProprietyContent.text =
                            joinBulletList(it.proprietyDetailDescriptions)
                    }
                }

                tvCommentContentResponse.text =
                    if (it.comment.isNullOrEmpty()) nullValue else it.comment
                edtMeetingMemoContent.setText(it.meetingMemo)
            }
        }
    }

    /**
     * Hidden whenever fromFourXxx is non-null or the meeting is a delivery document. When a report
     * exists, its detail is shown and presenter.sendMessage is called with the intent's visitor
     * history id, on every showMeeting that reaches this point.
     */
    private fun showMrReport(meeting: Meeting) {
        val isUnsubscribed = AppEnvironment.instance.application.isNotFullFunction()
        if (isUnsubscribed && !meeting.paymentHandlingHospital) {
            displayUnSubscribeView(false)
            return
        }

        val isFromShift = fromFourXxx != null
        if (isFromShift || isDeliveryDoc) {
            setVisible(llMrReport, false)
            return
        }

        if (meeting.mrReport == null) {
            setVisible(llMrReport, false)
        } else {
            setVisible(llMrReport, true)
            tvMrReport.text = meeting.mrReport?.detail
            val visitorHistoryId = activity?.intent?.getStringExtra("VISITOR_HISTORY_ID")
            presenter.sendMessage(visitorHistoryId)
        }
    }

    private fun showDrQuestions(meeting: Meeting) {
        val isUnsubscribed = AppEnvironment.instance.application.isNotFullFunction()
        if (isUnsubscribed && !meeting.paymentHandlingHospital) {
            displayUnSubscribeView(false)
            return
        }

        val isFromShift = fromFourXxx != null
        if (isFromShift || isDeliveryDoc) {
            setVisible(llDrQuestion, false)
            return
        }
        // Only an empty list gets the no-question text. A null list reaches formatDrQuestions and
        // yields an empty string.
        tvDrQuestion.text = if (meeting.drQuestions?.size == 0) getString(R.string.AP1009_NULL_QUESTION)
                            else formatDrQuestions(meeting.drQuestions)
    }

    /**
     * Each question adds its label line and its text line, then an answer label and either the
     * answer or the reply-later text. For example, question "Q" with answer "A" gives "label \n Q
     * \n" followed by "answer \n A \n". Null texts become empty strings.
     */
    private fun formatDrQuestions(questions: ArrayList<DrQuestion>?): String {
        var result = ""
        val questionLabel = getString(R.string.AP1009_QUESTION)
        val answerLabel = getString(R.string.AP1009_ANSWER)
        val replyLaterText = getString(R.string.AP1009_REPLY_LATER)
        questions?.let {
            for (q in it) {
                val question = q.question ?: ""
                result += "$questionLabel \n $question \n"
                if (q.answerLater) {
                    result += "$answerLabel \n $replyLaterText \n"
                } else {
                    val ans = q.answer ?: ""
                    result += "$answerLabel \n $ans \n"
                }
            }
        }
        return result
    }

    /**
     * Shows or hides the comment-response, propriety and rating sections together with the rating
     * divider.
     */
    private fun setMemoVisibility(isVisible: Boolean) {
        setVisible(llCommentResponse, isVisible)
        setVisible(llPropriety, isVisible)
        setVisible(llRating, isVisible)
        setVisible(lineRating, isVisible)
    }

    /**
     * CloseEvent is posted only when some subscriber is registered for it; the activity is then
     * finished either way.
     */
    override fun onLoad() {
        val closeEvent = CloseEvent()
        if (EventBus.getDefault().hasSubscriberForEvent(CloseEvent::class.java)) {
            EventBus.getDefault().post(closeEvent)
        }
        activity?.finish()
    }

    /**
     * The scroll runs 100 ms later and checks isKeyboardShown at that point, so the most recent
     * layout change decides. The offset is the focused EditText's screen y plus its height, the
     * keyboard height and a 350 dp margin, minus the screen height. For example, 1200 + 100 + 800
     * + 700 − 2000 scrolls down 800 px; a negative result scrolls up.
     */
    override fun onLayoutChanged(keyboardHeight: Int, screenHeight: Int) {
        isKeyboardShown = keyboardHeight > 0
        val handler = Handler()
        handler.postDelayed({
            if (isKeyboardShown) {
                val view: View? = activity?.currentFocus
                val editText = view as? EditText

                editText?.let {
                    val rect = IntArray(2)
                    it.getLocationOnScreen(rect)
                    val y = rect[1]
                    val display = Point()
                    activity?.windowManager?.defaultDisplay?.getSize(display)

                    val disIcon = DimenConverter.dp.toPx(350f)
                    val deltaPixelY = y + it.height + keyboardHeight + disIcon - display.y
                    scrollView.smoothScrollBy(0, deltaPixelY.toInt())
                }
            }
        }, 100)
    }

    /**
     * Prefixes each item with "・" and separates items with newlines, with no newline after the
     * last one. For example, ["a","b"] gives "・a\n・b", and an empty list gives an empty string.
     */
    private fun joinBulletList(list: ArrayList<String>): String {
        var result = ""
        for (i in list.indices) {
            result += if (i == list.size - 1) {
                val item: String = list[i]
                "・$item"
            } else {
                val item: String = list[i]
                "・$item\n"
            }
        }
        return result
    }

    companion object {}
}
