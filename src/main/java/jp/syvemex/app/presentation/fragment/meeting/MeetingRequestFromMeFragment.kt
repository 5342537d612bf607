/*
 * Shows the details of a meeting request the current user sent, and lets them cancel it, open the
 * chat room, view the staff profile or an attached document, and change the web meeting URL.
 * onCreate attaches the fragment to MeetingPresenter, onCreateView reads the IS_PRESENTATION extra
 * from the activity intent, and onViewCreated calls initData, which passes that intent to the
 * presenter. The presenter then calls back through the view methods, chiefly showMeeting, which
 * fills every row from one Meeting. Web meeting edits go out through startActivityForResult with
 * request code 2104, and the answer comes back in onActivityResult, which updates
 * presenter.meeting and records whether back navigation must take the changed path.
 */
package jp.syvemex.app.presentation.fragment.meeting

import jp.syvemex.app.common.handleBackNavigation
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.BindViews
import butterknife.OnClick

import com.bumptech.glide.Glide

import app.di.FragmentNavigator

import app.meeting.model.AttendeeType
import app.meeting.model.Document
import app.meeting.model.MeetingEventType

import zalvevel.MeetingPresenter

import org.greenrobot.eventbus.EventBus

import event.EditMeetingEvent

import javax.inject.Inject

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.DocumentInfoBinder
import jp.syvemex.app.common.extension.dialPhone
import jp.syvemex.app.common.extension.loadAvatar
import jp.syvemex.app.common.extension.hide as setGone
import jp.syvemex.app.common.extension.setLinkStyle
import jp.syvemex.app.common.extension.setMeetingType
import jp.syvemex.app.common.extension.setPhoneText
import jp.syvemex.app.common.extension.setTextOrDefault
import jp.syvemex.app.common.extension.setTextOrHide
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.common.extension.bindTime
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.ContainerType
import jp.syvemex.app.domain.model.common.WebMeetingType
import jp.syvemex.app.domain.model.meeting.Meeting
import jp.syvemex.app.presentation.activity.chat.MessageActivity
import jp.syvemex.app.presentation.activity.common.ImagePreviewActivity
import jp.syvemex.app.presentation.activity.common.SelectWebMeetingUrlActivity
import jp.syvemex.app.presentation.activity.common.StaffProfileActivity
import jp.syvemex.app.presentation.activity.mr.StopMeetingActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CircleImageView
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.SettingButton

import app.view.MeetingView as MeetingRequestFromMeView

class MeetingRequestFromMeFragment : BaseFragment(), MeetingRequestFromMeView {

    /**
     * Injected through inject; attached in onCreate and detached in onDestroy, so it must exist
     * before either runs.
     */
    @Inject
    lateinit var presenter: MeetingPresenter

    @BindView(R.id.view_place)
    lateinit var viewPlace: View
    /**
     * Nullable bindings are reached only through safe calls, so a missing view leaves its step a
     * no-op instead of throwing.
     */
    @BindView(R.id.view_lunch)
    @JvmField
    var viewLunch: LinearLayout? = null
    @BindView(R.id.divider_lunch)
    @JvmField
    var dividerLunch: View? = null
    @BindView(R.id.tv_lunch)
    @JvmField
    var tvLunch: TextView? = null
    @BindView(R.id.view_divider_place)
    lateinit var viewDividerPlace: View
    @BindView(R.id.view_divider_number_visits)
    lateinit var viewDividerNumberVisits: View
    @BindView(R.id.view_number_visits)
    lateinit var viewNumberVisits: View
    @BindView(R.id.view_divider_phone_number)
    lateinit var viewDividerPhoneNumber: View
    @BindView(R.id.view_phone_number)
    lateinit var viewPhoneNumber: View
    @BindView(R.id.view_line_subpurpose)
    lateinit var viewLineSubPurpose: View
    @BindView(R.id.ll_view_subpurpose)
    lateinit var llViewSubPurpose: LinearLayout

    @BindView(R.id.layout_document_info)
    @JvmField
    var layoutDocumentInfo: View? = null

    @BindView(R.id.layout_file)
    @JvmField
    var layoutFile: LinearLayout? = null
    @BindView(R.id.icon_file_type)
    @JvmField
    var iconFileType: ImageView? = null
    @BindView(R.id.tv_document_name)
    @JvmField
    var tvDocumentName: TextView? = null
    @BindView(R.id.tv_document_size)
    @JvmField
    var tvDocumentSize: TextView? = null
    @BindView(R.id.tv_document_default_value)
    @JvmField
    var tvDocumentDefaultValue: TextView? = null

    @BindView(R.id.iv_mediator)
    lateinit var ivMediator: CircleImageView

    @BindView(R.id.ll_mediator)
    lateinit var llMediator: LinearLayout

    @BindView(R.id.view_bottom_mediator)
    lateinit var viewBottomMediator: View

    @BindView(R.id.cv_avatar_container_mediator)
    @JvmField
    var vAvatarContainerMediator: RelativeLayout? = null

    /**
     * The three rows are bound in the order of these ids, and the comment, content and title lists
     * share that index; bindCommentRow fills a row by position, but sets its title from the
     * comment's userType.
     */
    @BindViews(R.id.ll_comment_dr, R.id.ll_comment_mr, R.id.ll_comment_mediator)
    lateinit var llComment: List<@JvmSuppressWildcards LinearLayout>

    @BindViews(R.id.tv_comment_content_dr, R.id.tv_comment_content_mr, R.id.tv_comment_content_mediator)
    lateinit var tvCommentContent: List<@JvmSuppressWildcards TextView>

    @BindViews(R.id.tv_comment_title_dr, R.id.tv_comment_title_mr, R.id.tv_comment_title_mediator)
    lateinit var tvCommentTitle: List<@JvmSuppressWildcards TextView>

    @BindView(R.id.tv_office_name)
    lateinit var tvOfficeName: TextView

    @BindView(R.id.sb_chat_room)
    lateinit var sbChatRoom: SettingButton

    @BindView(R.id.tv_mediator_name)
    lateinit var tvMediatorName: TextView
    @BindView(R.id.tv_phone_no)
    lateinit var tvPhoneNumber: TextView

    @BindView(R.id.tv_user_name)
    lateinit var tvUserName: TextView

    @BindView(R.id.ll_comment)
    @JvmField
    var viewComment: View? = null

    @BindView(R.id.tv_comment)
    @JvmField
    var tvComment: TextView? = null

    @BindView(R.id.tv_purpose)
    lateinit var tvPurpose: TextView
    @BindView(R.id.tv_purpose_sub)
    lateinit var tvPurposeSub: TextView
    @BindView(R.id.tv_time)
    lateinit var tvTime: TextView
    @BindView(R.id.tv_place)
    lateinit var tvPlace: TextView
    @BindView(R.id.tv_visitor_number)
    lateinit var tvVisitorNumber: TextView

    @BindView(R.id.tv_type_meeting)
    lateinit var tvTypeMeeting: TextView
    @BindView(R.id.btn_edit_url)
    @JvmField
    var btnEditUrl: Button? = null

    @BindView(R.id.cv_avatar_container)
    @JvmField
    var vAvatarContainer: RelativeLayout? = null

    @BindView(R.id.iv_user_avatar)
    lateinit var ivUserAvatar: CircleImageView
    /**
     * Set only in onActivityResult; when true, back navigation goes through the application
     * handler instead of finishing the activity.
     */
    private var webMeetingChanged: Boolean = false
    /**
     * Holds (-1, "") until showMeeting seeds it from the meeting or a selection result replaces
     * it; it is passed to the URL selector so the selector opens on the current choice.
     */
    private var webMeetingPair: Pair<Int, String> = Pair(-1, "")
    /**
     * Read from the activity intent in onCreateView; drives the toolbar title, the initial
     * document visibility and the flag sent to the URL selector.
     */
    private var isPresentation : Boolean = false
    /**
     * Shows the document only when one is given and the presenter's current meeting is a
     * presentation; a null document or a non-presentation meeting hides the document views
     * instead.
     */
    private fun bindDocument(document: Document?) {
        document?.let {
            val meeting = presenter.meeting
            // This checks presenter.meeting, not the meeting the document came from, so the
            // presenter must already hold the meeting being shown.
            if (meeting != null && meeting.isPresentation()) {
                DocumentInfoBinder.bindDocument(
                    document,
                    layoutDocumentInfo,
                    tvDocumentName,
                    tvDocumentSize,
                    iconFileType,
                    tvDocumentDefaultValue
                ) { onClickViewDocument() }
            } else {
                setDocumentVisible(false)
            }
        } ?: run { setDocumentVisible(false) }
    }

    private fun isAccountInvalid(user: User): Boolean {
        return user.accountInvalid
    }

    /**
     * The default-value text is set the opposite way to the other views, so it appears exactly
     * when the file details are hidden.
     */
    private fun setDocumentVisible(visible: Boolean) {
        layoutFile?.setVisibility(if (visible) View.VISIBLE else View.GONE)
        iconFileType?.setVisibility(if (visible) View.VISIBLE else View.GONE)
        tvDocumentName?.setVisibility(if (visible) View.VISIBLE else View.GONE)
        tvDocumentSize?.setVisibility(if (visible) View.VISIBLE else View.GONE)
        tvDocumentDefaultValue?.setVisibility(if (visible) View.GONE else View.VISIBLE)
    }

    /**
     * Returns true only when a mediator exists and is not the signed-in user; for example,
     * mediator id "u2" with current user "u1" gives true, and "u1" with "u1" gives false.
     */
    private fun hasOtherMediator(meeting: Meeting): Boolean {
        val mediator = meeting.mediator
        return mediator != null && mediator.officeUserId != presenter.currentUser.officeUserId
    }

    /**
     * Assumes exactly three bound comment rows; indexes 0 to 2 must match the three ids in the
     * BindViews lists.
     */
    private fun clearComments() {
        for (i in 0..2) {
            llComment[i].setVisibility(View.GONE)
            tvCommentContent[i].text = ""
            tvCommentTitle[i].text = ""
        }
    }

    /**
     * Each of the three attendee types shows the row with its own title and a link-styled comment;
     * a null or any other type hides the row.
     */
    private fun bindCommentRow(userType: AttendeeType?, comment: String?, titleView: TextView, contentView: TextView, layout: LinearLayout) {
        when (userType) {
            AttendeeType.STAFF -> {
                layout.setVisibility(View.VISIBLE)
                titleView.text = getString(R.string.AP1019_COMMENT_DR)
                contentView.setTextOrDefault(comment)
                contentView.setLinkStyle(true, Color.BLUE)
            }

            AttendeeType.MEDIATOR -> {
                layout.setVisibility(View.VISIBLE)
                titleView.text = getString(R.string.AP1019_COMMENT_MD)
                contentView.setTextOrDefault(comment)
                contentView.setLinkStyle(true, Color.BLUE)
            }

            AttendeeType.MR -> {
                layout.setVisibility(View.VISIBLE)
                titleView.text = getString(R.string.AP1019_COMMENT_MR)
                contentView.setTextOrDefault(comment)
                contentView.setLinkStyle(true, Color.BLUE)
            }

            else -> {
                layout.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Hides the document block before loading for non-presentation screens, then lets the
     * presenter read the meeting from the activity intent.
     */
    private fun initData() {
        if (!isPresentation) {
            setDocumentVisible(false)
        }
        presenter.handleMeetingIntent(activity?.intent)
    }

    /**
     * After a web meeting change, back is handed to the application handler with false; otherwise
     * the host activity just finishes.
     */
    private fun onNavigationBackClick(fragment: MeetingRequestFromMeFragment, view: View?) {
        if (fragment.webMeetingChanged) {
            fragment.calmelioApplication().handleBackNavigation(false)
        } else {
            fragment.getActivity()?.finish()
        }
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        return true
    }

    private fun hideSubPurpose() {
        viewLineSubPurpose.setVisibility(View.GONE)
        llViewSubPurpose.setVisibility(View.GONE)
    }

    /**
     * The pending Glide request is cleared first so that a late avatar load cannot overwrite the
     * gray placeholder set next.
     */
    private fun showMediatorDeleted() {
        vAvatarContainerMediator?.setGone()
        Glide.with(ivMediator).clear(ivMediator)
        ivMediator.setImageResource(R.drawable.thumb_user_gray)
        tvMediatorName.setText(getString(R.string.COMMON_MR_DELETED))
    }

    private fun showSubPurpose() {
        viewLineSubPurpose.setVisibility(View.VISIBLE)
        llViewSubPurpose.setVisibility(View.VISIBLE)
    }

    /**
     * Dials the meeting's own phone number, not the text shown in the view.
     */
    private fun callPhoneNumber(fragment: MeetingRequestFromMeFragment, meeting: Meeting, view: View) {
        fragment.dialPhone(meeting.phoneNo)
    }

    /**
     * Views are reset before loading so the previous meeting's values do not stay on screen while
     * the new one arrives.
     */
    override fun setChosenMeetingId(meetingId: String?) {
        resetMeetingViews()
        presenter.loadMeeting(meetingId)
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showMeetingRequestFromMe(this)
    }

    /**
     * Fields with a fallback get the dash placeholder, while names and the sub-purpose are
     * emptied; mediator, sub-purpose and comment rows are hidden.
     */
    private fun resetMeetingViews() {
        hideSubPurpose()
        llMediator.setVisibility(View.GONE)
        viewBottomMediator.setVisibility(View.GONE)
        clearComments()
        val dash = getString(R.string.COMMON_TEXT_DASH)
        tvUserName.setText("")
        tvOfficeName.setText("")
        tvPurpose.setText(dash)
        tvPurposeSub.setText("")
        tvTime.setText(dash)
        tvPlace.setText(dash)
        tvMediatorName.setText("")
    }

    /**
     * Handles only the URL selector result: a result code of -1 (RESULT_OK), a non-null intent and
     * request code 2104, the code sent by onClickWebMeetingUrl.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == -1 && intent != null && requestCode == 2104) {
            val serializableExtra = intent.getSerializableExtra("ARG_SELECTED_PAIR")
            if (serializableExtra != null) {
                // The selected pair is written into the presenter's meeting, and webMeetingPair
                // keeps it for the next time the selector opens.
                webMeetingPair = serializableExtra as Pair<Int, String>
                presenter.meeting?.let {
                    it.webMeetingType = WebMeetingType.getName(webMeetingPair.first)
                    it.webMeetingUrl = webMeetingPair.second
                }
                // Compares the presenter's web meeting type and URL with the selection; for
                // example, a stored URL "a" and a selected URL "b" gives true even when the type
                // is the same.
                webMeetingChanged = presenter.webMeetingType != WebMeetingType.getName(webMeetingPair.first) || presenter.webMeetingUrl != webMeetingPair.second
                tvTypeMeeting.setMeetingType(presenter.meeting?.meetingMode, null, null, presenter.meeting?.webMeetingType)
            }
            // Posted whenever the result is accepted, even when the intent carries no pair.
            EventBus.getDefault().post(EditMeetingEvent())
        }
    }

    /**
     * The local isPresentation shadows the field and is taken from the loaded meeting, not from
     * the intent extra; with no meeting loaded it stays false.
     */
    @OnClick(R.id.btn_cancel_meeting)
    fun onClickCancelMeeting() {
        var isPresentation = false
        val context = context
        val type = MeetingEventType.MEETING_STOP_FROM_ME
        val meeting = presenter.meeting
        if (presenter.meeting?.isPresentation() == true) {
            isPresentation = true
        }
        startActivity(
            StopMeetingActivity.createIntent(context, type, meeting, isPresent = isPresentation)
        )
    }

    @OnClick(R.id.sb_chat_room)
    fun onClickChatRoom() {
        presenter.startChatWithStaff()
    }

    @OnClick(R.id.cv_avatar_container)
    fun onClickGoToProfile() {
        presenter.onStaffTapped()
    }

    /**
     * The title depends on the isPresentation field, so it reflects the intent extra only once
     * onCreateView has read it.
     */
    @SuppressLint("RestrictedApi")
    override fun setupHeaderBar(commonToolbar: CommonToolbar) {
        commonToolbar.setTitleText(if(isPresentation) R.string.AP1004_TITLE_PRESENTATION else R.string.AP1004_TITLE)
        commonToolbar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        // Back taps go to onNavigationBackClick, which chooses between the application handler and
        // finishing the activity.
        commonToolbar.setNavigationOnClickListener({ view: View? ->
            onNavigationBackClick(
                this,
                view
            )
        })
        commonToolbar.inflateMenu(R.menu.meeting_request_from_me)
        commonToolbar.setOnMenuItemClickListener { item: MenuItem ->
            onMenuItemClick(
                item
            )
        }
        updateHeaderBarIfNeeded(commonToolbar)
    }

    /**
     * Images open in the in-app preview as a one-item list; other attachments open their URL when
     * it is not blank, and otherwise go to the presenter by original path.
     */
    @OnClick(R.id.tv_view_document)
    fun onClickViewDocument() {
        presenter.meeting?.document?.toAttachment()?.let { attachment ->
            if (attachment.isImage) {
                val arrayList = arrayListOf(attachment)
                val intent = ImagePreviewActivity.createIntent(
                    context, "", arrayList, attachment, ContainerType.Chat()
                )
                // The preview starts only if something on the device can handle the intent.
                if (intent.resolveActivity(activity?.packageManager!!) != null) {
                    startActivity(intent)
                }
            } else {
                attachment.url?.takeIf { !it.isBlank() }?.let {
                    showEventUri(Uri.parse(attachment.url))
                } ?: attachment.originalPath?.let { presenter.openEventDetail(it) }
            }
        }
    }

    /**
     * Opens the staff profile screen for a non-empty office user id; displayName is not used, and
     * a null or empty id does nothing.
     */
    override fun openStaffChat(officeUserId: String?, displayName: String?) {
        if (!officeUserId.isNullOrEmpty()) {
            startActivity(StaffProfileActivity.newIntent(context, officeUserId))
        }
    }

    /**
     * resolveActivity guards against having no app that can view the URI; in that case, or without
     * an activity, nothing happens.
     */
    override fun showEventUri(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri
        val packageManager = activity?.packageManager
        if (packageManager != null && intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * A room without an id is ignored, so the message screen only opens for rooms that have an id.
     */
    override fun openRoom(room: Room) {
        if (room.id != null) {
            startActivity(MessageActivity.createIntent(context, room))
        }
    }

    /**
     * Sends the current pair and the inverse of isPresentation to the selector; the reply is
     * handled in onActivityResult under the same request code.
     */
    @OnClick(R.id.btn_edit_url)
    fun onClickWebMeetingUrl() {
        val context = context
        if (context != null) {
            startActivityForResult(SelectWebMeetingUrlActivity.createMeetingIdIntent(context, presenter.meeting?.id, webMeetingPair, !isPresentation), 2104)
        }
    }

    /**
     * Binds the whole screen from one meeting; the web meeting and in-person branches decide which
     * location, lunch, visitor and phone rows exist.
     */
    override fun showMeeting(meeting: Meeting) {
        // A meeting that prevents presenting shows the unsubscribe view and binds nothing else.
        if (meeting.isPreventPresent()) {
            displayUnSubscribeView(false)
            return
        }
        bindDocument(meeting.document)
        tvTypeMeeting.setMeetingType(meeting.meetingMode, null, null, meeting.webMeetingType)
        // The edit URL button appears only for the WEB_MEETING mode.
        btnEditUrl?.setVisible(meeting.meetingMode == "WEB_MEETING")
        // A null URL is stored as "" so that the pair always holds a String.
        webMeetingPair = Pair(WebMeetingType.getValue(meeting.webMeetingType), meeting.webMeetingUrl ?: "")
        // Web meetings have no place, lunch or visitor rows; only the phone row can remain.
        if (meeting.meetingMode == "WEB_MEETING") {
            viewPlace.setVisible(false)
            viewLunch?.setVisible(false)
            dividerLunch?.setVisible(false)
            viewDividerPlace.setVisible(false)
            viewNumberVisits.setVisible(false)
            viewDividerNumberVisits.setVisible(false)
            var phoneNum = meeting.phoneNo
            // With no phone number the phone row and its divider are hidden.
            if(!phoneNum.isNullOrEmpty()){
              viewDividerPhoneNumber.setVisible(true)
              viewPhoneNumber.setVisible(true)
              tvPhoneNumber.setPhoneText(meeting.phoneNo)
              tvPhoneNumber.setOnClickListener {
                  callPhoneNumber(this, meeting, it)
              }
            } else {
              viewDividerPhoneNumber.setVisible(false)
              viewPhoneNumber.setVisible(false)
              tvPhoneNumber.setOnClickListener(null)
            }
        } else{
            // For in-person meetings the visitor rows always show, and the lunch rows show only
            // for presentations.
            if (meeting.isPresentation()){
                viewNumberVisits.setVisible(true)
                viewDividerNumberVisits.setVisible(true)
                viewLunch?.setVisible(true)
                dividerLunch?.setVisible(true)
            }
            else{
                viewNumberVisits.setVisible(true)
                viewDividerNumberVisits.setVisible(true)
                viewLunch?.setVisible(false)
                dividerLunch?.setVisible(false)
            }
            tvPlace.setTextOrDefault(meeting.place)
        }
        // The visitor count is formatted into a string resource before being shown or hidden.
        tvVisitorNumber.setTextOrHide(getString(R.string.AP4003_members, meeting.visitorsNum))
        ivUserAvatar.loadAvatar(
            meeting.staff?.officeUserId, meeting.staff?.imageUrl,
            lastName = meeting.staff?.lastName,
            avatarContainer = vAvatarContainer)
        tvUserName.setTextOrHide(meeting.staff?.name)
        tvOfficeName.setTextOrHide(meeting.staff?.office)
        val purpose = meeting.purpose
        // For a presentation with a non-blank title, the title goes on a second line: purpose "A"
        // and title "B" give "A\nB".
        var textPresentation = ""
        if(meeting.isPresentation()){
            if(!meeting.titlePresentation.isNullOrBlank()){
                textPresentation = "\n" + meeting.titlePresentation
            }
        }
        tvPurpose.setTextOrDefault(purpose + textPresentation)
        // A null or empty sub-purpose hides the sub-purpose line and its separator.
        if (meeting.purposeSub.isNullOrEmpty()) {
            hideSubPurpose()
        } else {
            tvPurposeSub.setText(meeting.purposeSub)
            showSubPurpose()
        }

        tvTime.bindTime(meeting)
        tvLunch?.setText(getString(if(meeting.isServeLunch)R.string.AP1118_LUNCH_YES  else R.string.AP1118_LUNCH_NO ))
        // The mediator block shows only for a mediator other than the current user; an invalid
        // mediator account shows the deleted placeholder instead of the avatar and name.
        if (hasOtherMediator(meeting)) {
            llMediator.setVisibility(View.VISIBLE)
            viewBottomMediator.setVisibility(View.VISIBLE)
            meeting.mediator?.let { mediator ->
                if (isAccountInvalid(mediator)) {
                    showMediatorDeleted()
                } else {


                    ivMediator.loadAvatar(
                        mediator.officeUserId, mediator.imageUrl,
                        lastName = mediator.lastName,
                        avatarContainer = vAvatarContainerMediator,
                    )
                    tvMediatorName.text = mediator.name
                }
            }
        } else {
            llMediator.setVisibility(View.GONE)
            viewBottomMediator.setVisibility(View.GONE)
        }
        // An empty comment list clears all three rows in the else branch below.
        if (!meeting.comment.isEmpty()) {
            val comment = meeting.comment

            // Oldest comment first
            if (comment.size > 1) {
                // Sorts the meeting's own list in place, so the presenter's meeting keeps the
                // oldest-first order afterwards.
                comment.sortWith(compareBy { it.created })
            }

            // Presentations join every comment into one text block, one per line; for example,
            // "x", "y" and "z" become "x\ny\nz", and the per-attendee rows are cleared.
            if (meeting.isPresentation()) {
                val stringBuilder = StringBuilder()
                val commentSize: Int = meeting.comment.size
                var index: Int = 0

                meeting.comment.forEach {
                    stringBuilder.append(it.comment)
                    if (index < commentSize - 1) {
                        stringBuilder.append("\n")
                    }
                    index++
                }
                clearComments()
                viewComment?.setVisible(true)
                tvComment?.setTextOrDefault(stringBuilder.toString())
                tvComment?.setLinkStyle(true, Color.BLUE)
            } else {
                viewComment?.setVisible(false)
                var index: Int = 0
                // take caps the loop at the number of bound rows, so a fourth comment is never
                // read and the index stays inside all three lists.
                meeting.comment.take(llComment.size).forEach {
                    // Comments fill rows by position, and only as many comments as there are bound
                    // rows are shown; rows beyond the comment count keep whatever
                    // clearComments or the previous bind left.
                    bindCommentRow(it.userType, it.comment, tvCommentTitle[index], tvCommentContent[index], llComment[index])
                    index++
                }
            }
        } else {
            clearComments()
        }
        // The chat room button follows the presenter's decision on whether the room can be
        // entered.
        sbChatRoom.setVisible(presenter.canEnterRoom())
    }

    override fun showAccountLocked() {
        showDialogAccountLock()
    }

    /**
     * Hiding the progress indicator is posted to run after 150 ms, not done right away.
     */
    override fun dismissProgress() {
        handlerDialog.postDelayed(runnableCode, 150L)
    }

    /**
     * true shows the progress indicator; false takes the delayed dismiss path.
     */
    override fun showLoading(z: Boolean) {
        if (z) {
            showProgress()
        } else {
            dismissProgress()
        }
    }

    /**
     * The presenter is attached before any view exists; callbacks that touch bound views must
     * therefore come after onCreateView.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        presenter.attachView(this)
    }

    /**
     * The presenter is detached before the base class tears down, so it stops calling back into
     * this fragment first.
     */
    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        super.onCreateView(layoutInflater, viewGroup, bundle)
        // The extra is read before inflating, and a missing activity or intent counts as false.
        isPresentation = activity?.intent?.getBooleanExtra( "IS_PRESENTATION",false) == true
        return inflateView(R.layout.fragment_meeting_request_from_me)
    }

    /**
     * Loading starts only after the views are bound, because the presenter's callbacks write to
     * them.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setFaScreenView("AP1104 \u81ea\u5206\u304b\u3089\u306e\u30ea\u30af\u30a8\u30b9\u30c8")
        initData()
    }
}
