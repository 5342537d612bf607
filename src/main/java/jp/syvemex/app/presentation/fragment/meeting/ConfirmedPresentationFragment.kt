/*
 * Shows one confirmed presentation and offers its actions. onViewCreated sets up the invitee list,
 * hides cancelling when the intent says so, and asks the presenter to load the meeting named by
 * MEETING_ID. The presenter answers through showMeeting, which fills the header fields and then
 * calls bindLunch, bindDocument and bindInvitees. Chat, profile and joining go through the
 * presenter, which calls back into openRoom, openStaffDetail or openMeetingRequest.
 * webMeetingSelection is shared by showMeeting and onClickWebMeetingUrl. When the URL picker
 * returns OK, the meeting is loaded again, so showMeeting runs again and refreshes that pair.
 */
package jp.syvemex.app.presentation.fragment.meeting

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.meeting.PresentInviteAdapter
import app.di.FragmentNavigator
import app.meeting.model.MeetingEventType
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadCachedImage
import jp.syvemex.app.common.extension.openUrlFromFragment
import jp.syvemex.app.common.extension.setMeetingTypeText
import jp.syvemex.app.common.extension.setPhoneText
import jp.syvemex.app.common.extension.setTextOrDash
import jp.syvemex.app.common.extension.setVisibleIf
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.common.WebMeetingType
import jp.syvemex.app.domain.model.meeting.Meeting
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
import meetingdetail.MeetingView
import zalvevel.ConfirmedMeetingPresenter

/**
 * A confirmed presentation (a meeting held for many invitees, ConfirmedPresentActivity): the
 * organiser, purpose and time, the invitees by answer, the lunch order and the shared document,
 * with the chat room, the web meeting and cancelling as actions.
 */
class ConfirmedPresentationFragment : BaseFragment(), MeetingView {

    /**
     * Must be set before onCreate attaches this view to it; reading a lateinit property before it
     * is set throws.
     */
    lateinit var presenter: ConfirmedMeetingPresenter

    @JvmField var vAvatarContainer: RelativeLayout? = null
    @JvmField var ivUserAvatar: CircleImageView? = null
    @JvmField var tvUserName: TextView? = null
    @JvmField var tvOfficeName: TextView? = null
    @JvmField var tvPurpose: TextView? = null
    @JvmField var llViewSubPurpose: LinearLayout? = null
    @JvmField var tvPurposeSub: TextView? = null
    @JvmField var tvTime: TextView? = null
    @JvmField var llMediator: LinearLayout? = null
    @JvmField var vAvatarContainerMediator: RelativeLayout? = null
    @JvmField var ivMediator: CircleImageView? = null
    @JvmField var tvMediatorName: TextView? = null
    @JvmField var sbChatRoom: SettingButton? = null
    @JvmField var tvCommentTitle: TextView? = null
    @JvmField var tvCommentContent: TextView? = null
    @JvmField var llComment: LinearLayout? = null
    @JvmField var sbCancelMeeting: SettingButton? = null
    @JvmField var tvTypeMeeting: TextView? = null
    @JvmField var tvMobilePhone: TextView? = null
    @JvmField var llVM: View? = null
    @JvmField var viewPhoneNumber: View? = null
    @JvmField var viewPlace: View? = null
    @JvmField var llLunch: LinearLayout? = null
    @JvmField var tvLunchBoxName: TextView? = null
    @JvmField var tvLunchOrderNum: TextView? = null
    @JvmField var iconFileType: ImageView? = null
    @JvmField var tvDocumentName: TextView? = null
    @JvmField var tvDocumentSize: TextView? = null
    @JvmField var tvDocumentDefaultValue: TextView? = null
    @JvmField var tvPlace: TextView? = null
    @JvmField var tvMrCount: TextView? = null
    @JvmField var tvDrCount: TextView? = null
    @JvmField var layoutMrCount: View? = null
    @JvmField var layoutDrCount: View? = null
    @JvmField var listClientLayout: View? = null
    @JvmField var viewInviters: LinearLayout? = null
    @JvmField var rvClients: RecyclerView? = null
    @JvmField var btnEditUrl: Button? = null
    @JvmField var layoutDocumentInfo: View? = null
    @JvmField var llBadge: LinearLayout? = null
    @JvmField var viewLunch: LinearLayout? = null
    @JvmField var viewLunchDivider: View? = null
    @JvmField var tvTotalInvite: TextView? = null
    @JvmField var lunchMenuCountLayout: RelativeLayout? = null

    /**
     * A single adapter for the fragment's life. bindInvitees hands it each meeting that is loaded.
     */
    private val inviteAdapter = PresentInviteAdapter()

    /** The web meeting type code and URL; -1 means none is set. */
    private var webMeetingSelection: Pair<Int, String> = Pair(-1, "")

    override fun inject(navigator: FragmentNavigator) {
        navigator.showConfirmedPresentation(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_confirmed_presentation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvClients?.layoutManager = LinearLayoutManager(context)
        rvClients?.adapter = inviteAdapter
        // Both flags default to false when the extra is absent. With no activity, both checks are
        // false and the cancel button stays.
        val hideFooter = activity?.intent?.getBooleanExtra("HIDE_FOOTER", false) ?: false
        if (hideFooter || activity?.intent?.getBooleanExtra("FINISHED", false) == true) {
            sbCancelMeeting?.visibility = View.GONE
        }
        // A missing MEETING_ID extra passes null to the presenter as it is.
        presenter.loadMeeting(activity?.intent?.getStringExtra("MEETING_ID"))
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP1003_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { activity?.finish() }
    }

    override fun showMeeting(meeting: Meeting) {
        // Such a meeting shows the unsubscribed view and returns before any binding, so every
        // field keeps its layout defaults.
        if (meeting.isPreventPresent()) {
            displayUnSubscribeView(false)
            return
        }
        ivUserAvatar?.loadCachedImage(meeting.staff?.officeUserId, meeting.staff?.imageUrl,
            name = meeting.staff?.lastName, group = vAvatarContainer)
        tvUserName?.setTextOrDash(meeting.staff?.name)
        // The Elvis operator falls back only on null, so an empty office string is still used as
        // it is.
        tvOfficeName?.setTextOrDash(meeting.staff?.office ?: meeting.staff?.officeName)
        tvPurpose?.setTextOrDash(meeting.titlePresentation ?: meeting.purpose)
        llViewSubPurpose?.setVisibleIf(!meeting.purposeSub.isNullOrEmpty())
        tvPurposeSub?.text = meeting.purposeSub
        // Start and end fall back independently. With fixedStart set and fixedEnd null, the range
        // runs from fixedStart to endDate.
        tvTime?.setTextOrDash(presenter.formatDateRangeText(meeting.fixedStart ?: meeting.startDate, meeting.fixedEnd ?: meeting.endDate))
        llMediator?.setVisibleIf(meeting.mediator != null)
        tvMediatorName?.text = meeting.mediator?.name
        ivMediator?.loadCachedImage(meeting.mediator?.officeUserId, meeting.mediator?.imageUrl,
            name = meeting.mediator?.lastName, group = vAvatarContainerMediator)
        sbChatRoom?.setVisibleIf(presenter.isChatAvailable())

        // Only the first comment entry is shown. An empty list gives null, which hides the comment
        // block.
        val comment = meeting.comment.firstOrNull()?.comment
        llComment?.setVisibleIf(!comment.isNullOrEmpty())
        tvCommentContent?.text = comment

        tvTypeMeeting?.setMeetingTypeText(meeting.meetingMode, webMeetingType = meeting.webMeetingType)
        // A null URL becomes an empty string, so the pair never holds null.
        webMeetingSelection = Pair(WebMeetingType.getValue(meeting.webMeetingType), meeting.webMeetingUrl ?: "")
        // The literal on the left means a null meetingMode simply counts as not a web meeting.
        val isWebMeeting = "WEB_MEETING" == meeting.meetingMode
        btnEditUrl?.setVisibleIf(isWebMeeting)
        llVM?.setVisibleIf(isWebMeeting)
        viewPhoneNumber?.setVisibleIf(isWebMeeting)
        tvMobilePhone?.setPhoneText(meeting.phoneNo)
        // The place row always shows for an in-person meeting. For a web meeting it shows only
        // when a type code is set. For example, a web meeting with code -1 hides it.
        viewPlace?.setVisibleIf(!isWebMeeting || webMeetingSelection.first != -1)
        // The same row holds the URL for a web meeting and the place otherwise.
        tvPlace?.setTextOrDash(if (isWebMeeting) meeting.webMeetingUrl else meeting.place)

        bindLunch(meeting)
        bindDocument(meeting)
        bindInvitees(meeting)
    }

    private fun bindLunch(meeting: Meeting) {
        val hasLunch = !meeting.lunchBoxName.isNullOrEmpty()
        viewLunch?.setVisibleIf(hasLunch)
        viewLunchDivider?.setVisibleIf(hasLunch)
        llLunch?.setVisibleIf(hasLunch)
        lunchMenuCountLayout?.setVisibleIf(hasLunch)
        tvLunchBoxName?.text = meeting.lunchBoxName
        // The order number is written even without a lunch box; it stays hidden with the lunch
        // views.
        tvLunchOrderNum?.text = meeting.orderNumber.toString()
    }

    private fun bindDocument(meeting: Meeting) {
        val document = meeting.document
        layoutDocumentInfo?.setVisibleIf(document != null)
        tvDocumentDefaultValue?.setVisibleIf(document == null)
        tvDocumentName?.text = document?.documentName
        tvDocumentSize?.text = document?.documentSize
        // The check is case-sensitive and only looks for "pdf" inside the extension. No document,
        // or no extension, gets the generic icon.
        iconFileType?.setImageResource(if (document?.documentExtension?.contains("pdf") == true) R.drawable.file_type_pdf else R.drawable.file_type_other)
    }

    private fun bindInvitees(meeting: Meeting) {
        val invited = meeting.invitedUserInfo
        viewInviters?.setVisibleIf(invited != null)
        // The total comes from the meeting. tvDrCount shows the joined users and tvMrCount the
        // users who have not replied, whatever the view names suggest. A missing list counts as 0.
        tvTotalInvite?.text = meeting.getInviteCount().toString()
        tvDrCount?.text = (invited?.joinedUsers?.size ?: 0).toString()
        tvMrCount?.text = (invited?.nonReplyUsers?.size ?: 0).toString()
        inviteAdapter.loadMeeting(meeting)
    }

    fun onClickChatRoom() {
        presenter.requestChat()
    }

    fun onClickCancelMeeting() {
        // Passes presenter.meeting as it is, which is null if the meeting has not loaded yet.
        startActivity(StopMeetingActivity.createIntent(context, MeetingEventType.MEETING_CONFIRMED, presenter.meeting, isPresent = true))
    }

    fun onClickGoToProfile() {
        presenter.refreshStaffInfo()
    }

    fun onClickViewDocument() {
        val url = presenter.meeting?.document?.documentUrl
        // With no document URL, the tap does nothing.
        if (!url.isNullOrEmpty()) openUrlFromFragment(url)
    }

    /** Joins the web meeting: in the app for its own kind, else at the meeting's URL. */
    fun onClickVM() {
        val context = context ?: return
        CommonAlertDialog(context, 2)
            .setContentText(getString(R.string.COMMON_WEB_MEETING_INCOMING))
            .setYesListener { dialog ->
                dialog.dismiss()
                // For the app's own web meeting kind, the presenter is asked for the chat with
                // true. Otherwise the meeting URL opens, or an empty string if there is none.
                if (WebMeetingType.isCalmeLioWebMeeting(presenter.meeting?.webMeetingType)) presenter.requestChat(true)
                else openUrlFromFragment(presenter.meeting?.webMeetingUrl ?: "")
            }
            .setCancelListener { it.dismiss() }
            .show()
    }

    fun onClickWebMeetingUrl() {
        val context = context ?: return
        // Hands the picker the meeting id and the current type and URL pair.
        startActivityForResult(
            SelectWebMeetingUrlActivity.createMeetingIdIntent(context, presenter.meeting?.id, webMeetingSelection, false),
            REQUEST_WEB_MEETING_URL
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the URL picker reloads the meeting. Any other request code or
        // result is left to the superclass.
        if (requestCode == REQUEST_WEB_MEETING_URL && resultCode == Activity.RESULT_OK) {
            presenter.loadMeeting(presenter.meeting?.id)
        }
    }

    override fun showAccountLocked() {
        showDialogAccountLock()
    }

    override fun openStaffDetail(officeUserId: String?, officeId: String?) {
        // A null or empty id opens nothing; officeId is not used.
        if (!officeUserId.isNullOrEmpty()) startActivity(StaffProfileActivity.newIntent(context, officeUserId))
    }

    override fun openMeetingRequest(requestOrigin: MeetingRequestOrigin) {
        AdjustRequestMeetingActivity.start(context, requestOrigin, presenter.meeting)
    }

    override fun openRoom(room: Room) {
        startActivity(MessageActivity.createIntent(context, room))
    }

    override fun openRoomWithAttachment(room: Room) {
        val request = WMRoomRQ()
        request.id = room.id
        request.roomType = 3
        WebMeetingActivity.createIntent(context, request)
    }

    override fun openUri(uri: Uri) {
        openUrlFromFragment(uri.toString())
    }

    override fun getStringById(resId: Int): String = getString(resId)

    companion object {
        // Request code for the web meeting URL picker, matched in onActivityResult.
        private const val REQUEST_WEB_MEETING_URL = 2104
    }
}
