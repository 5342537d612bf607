/*
 * Shows the details of one past meeting. onViewCreated reads two IDs from the host activity's
 * intent and asks the presenter, which was attached to this view in onCreate, to load them. The
 * results come back through showMeeting and showMeetingDetail, and each one first applies the same
 * access rule: either it shows the unsubscribe view, or it fills the bound views through the
 * private bind helpers. For attachments, the adapter is created, the local document paths go to
 * the presenter, and addAttachments fills the list. Tapping an attachment decodes the stored paths
 * once per object and opens a preview or an external viewer.
 */
package jp.syvemex.app.presentation.fragment.meeting

import android.annotation.SuppressLint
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

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import app.notification.AttachmentAdapter3

import butterknife.BindView
import butterknife.OnClick

import com.bumptech.glide.Glide

import app.di.FragmentNavigator

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addComment as addCommentView
import jp.syvemex.app.common.extension.copyList
import jp.syvemex.app.common.extension.dialPhone
import jp.syvemex.app.common.extension.hide
import jp.syvemex.app.common.extension.loadAvatar
import jp.syvemex.app.common.extension.setPhoneText
import jp.syvemex.app.common.extension.setTextValue as setTextOrEmpty
import jp.syvemex.app.common.extension.setTextOrHide
import jp.syvemex.app.common.extension.showOptionDialog
import jp.syvemex.app.common.extension.setVisible as visibleOrGone
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.common.ContainerType
import jp.syvemex.app.domain.model.common.WebMeetingType
import jp.syvemex.app.domain.model.meeting.DrInfo
import jp.syvemex.app.domain.model.meeting.DrQuestion
import jp.syvemex.app.domain.model.meeting.Meeting
import jp.syvemex.app.domain.model.meeting.MeetingDetail
import jp.syvemex.app.presentation.activity.common.ImagePreviewActivity
import jp.syvemex.app.presentation.activity.common.StaffProfileActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CircleImageView
import jp.syvemex.app.presentation.widget.CommonToolbar

import zalvevel.MeetingDetailPresenter

import app.util.AppEnvironment
import app.util.DateFormatter

import meetingview.PastMeetingDetailView

import java.net.URLDecoder
import java.nio.charset.UnsupportedCharsetException
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Locale

/**
 * The view that the presenter drives; presenter.meetingInfo is read here as state shared between
 * the presenter and the phone, profile and mediator bindings.
 */
class PastMeetingDetailFragment : BaseFragment(), PastMeetingDetailView {
    
    companion object {}

    /**
     * Must be set before onCreate runs, because attachView is called there and every bind helper
     * reads from it.
     */
    lateinit var presenter: MeetingDetailPresenter

    /**
     * Created again on every allowed showMeetingDetail call; addAttachments throws an
     * UninitializedPropertyAccessException if it runs before the first setupAttachmentList.
     */
    private lateinit var attachmentAdapter: AttachmentAdapter3

    /**
     * An identity-based set, so each Attachment object has its path decoded at most once, even if
     * another object compares equal to it; decoding twice would turn "%2541" into "%41" and then
     * into "A".
     */
    private val decodedAttachments: MutableSet<Attachment> =
        Collections.newSetFromMap(IdentityHashMap<Attachment, Boolean>())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflateView(R.layout.fragment_past_meeting_detail, true, false)
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        // Clears inherited menu items so that only the title and the back arrow show.
        headerBar.menu.clear()
        headerBar.setTitleText(R.string.ap1129_lbl_title)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener {
            // Finishes the whole host activity rather than popping this fragment.
            activity?.finish()
        }
    }

    override fun showMeeting(meeting: Meeting?) {
        val application = AppEnvironment.application
        // A null meeting makes the right side true, so a limited-function application always gets
        // the unsubscribe view unless the hospital handles payment.
        if (application.isNotFullFunction() && meeting?.paymentHandlingHospital != true) {
            displayUnSubscribeView(false)
        } else {
            // A null or blank phoneNo falls back to the application's default, so "" or "  " shows
            // the default number.
            val phoneNumber = if (meeting?.phoneNo.isNullOrBlank()) application.defaultPhoneNumber else meeting?.phoneNo
            // The phone row's visibility comes from presenter.meetingInfo, not from this meeting
            // argument.
            bindPhoneNumber(phoneNumber)
            bindComments(meeting)
            bindMediator(meeting)
        }
    }

    override fun showMeetingDetail(meetingPastDetail: MeetingDetail, comment: String?) {
        val application = AppEnvironment.application
        // This is the same access rule as in showMeeting, but paymentHandlingHospital is
        // non-null here, so there is no null case.
        if (application.isNotFullFunction() && !meetingPastDetail.paymentHandlingHospital) {
            displayUnSubscribeView(false)
        } else {
            // The adapter must exist before bindLocalDocuments asks the presenter for attachments,
            // because addAttachments writes straight into attachmentAdapter.
            setupAttachmentList()
            bindDrInfo(meetingPastDetail.drInfo)
            bindMeetingTime(meetingPastDetail)
            bindPurposeAndType(meetingPastDetail)
            bindDrugs(meetingPastDetail)
            bindLocalDocuments(meetingPastDetail)
            bindQuestions(meetingPastDetail.drQuestions)
            // The default number is bound only when there is no comment. Otherwise the phone
            // number bound from the meeting in showMeeting stays in place.
            if (comment.isNullOrBlank()) {
                bindPhoneNumber(application.defaultPhoneNumber)
            }
            if (meetingPastDetail.drResponse?.visibleForMr == true) {
                bindProprietyDetails(meetingPastDetail.drResponse?.proprietyDetailDescriptions)
                bindRating(meetingPastDetail)
                bindDrComment(meetingPastDetail)
            }
            // The arrow to the doctor's profile shows only for an active account; onProfileClick
            // checks the state again when tapped.
            rlArrow.visibleOrGone(presenter.isDrAccountActive())
        }
    }

    private fun setupAttachmentList() {
        // Passes a function reference, so every tap on a row ends in onClickAttachment with that
        // row's Attachment.
        attachmentAdapter = AttachmentAdapter3(::onClickAttachment)
        lvAttachment.layoutManager = LinearLayoutManager(context)
        lvAttachment.adapter = attachmentAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching here, before onViewCreated starts the load, lets the presenter call back into
        // this view.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching when the fragment is destroyed stops callbacks to a view that no longer
        // exists.
        presenter.detachView()
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showPastMeetingDetail(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setFaScreenView("AP1129 \u9762\u4f1a\u8a73\u7d30\u5c65\u6b74")
        // Both extras are required; the !! throws a NullPointerException if the activity is gone
        // or either extra is missing.
        val id = activity!!.intent.getStringExtra("ID")!!
        val meetingId = activity!!.intent.getStringExtra("meeting_id")!!
        // Takes two separate identifiers, "ID" and "meeting_id", in that order.
        presenter.loadMeetingDetail(id, meetingId)
    }

    @BindView(R.id.tvDrugName) lateinit var tvDrugName: TextView
    @BindView(R.id.tvQuestion) lateinit var tvQuestion: TextView
    @BindView(R.id.lnProprietyDetail) lateinit var lnProprietyDetail: LinearLayout
    @BindView(R.id.tvPurpose) lateinit var tvPurpose: TextView
    @BindView(R.id.tvProprietyDetail) lateinit var tvProprietyDetail: TextView
    @BindView(R.id.lvAttachment) lateinit var lvAttachment: androidx.recyclerview.widget.RecyclerView
    @BindView(R.id.tvUserName) lateinit var tvUserName: TextView
    @BindView(R.id.tvOfficeName) lateinit var tvOfficeName: TextView
    @BindView(R.id.tvTimeMeeting) lateinit var tvTimeMeeting: TextView
    @BindView(R.id.tvComment) lateinit var tvComment: TextView
    @BindView(R.id.tvVisitRecord) lateinit var tvVisitRecord: TextView
    @BindView(R.id.tvVisibleForDoctor) lateinit var tvVisibleForDoctor: TextView
    @BindView(R.id.ivUserAvatar) lateinit var ivUserAvatar: ImageView
    /**
     * Nullable, unlike most bindings, so it is used only through safe calls or passed on as
     * nullable.
     */
    @BindView(R.id.vAvatarContainer) @JvmField var vAvatarContainer: RelativeLayout? = null
    @BindView(R.id.tvMeetingTime) lateinit var tvMeetingType: TextView
    @BindView(R.id.tvPlace) lateinit var tvPlace: TextView
    @BindView(R.id.tvNumberVisitor) lateinit var tvNumberVisitor: TextView
    @BindView(R.id.layoutAttachment) lateinit var layoutAttachment: LinearLayout
    @BindView(R.id.tvRating) lateinit var tvRating: TextView
    @BindView(R.id.lnComment) lateinit var lnComment: LinearLayout
    @BindView(R.id.lnRating) lateinit var lnRating: LinearLayout
    @BindView(R.id.tvPhoneNumberNew) lateinit var tvPhoneNumberNew: TextView
    @BindView(R.id.viewPhoneNumber) lateinit var viewPhoneNumber: LinearLayout
    @BindView(R.id.lnCommentDr) lateinit var lnCommentDr: LinearLayout
    @BindView(R.id.tvCommentDr) lateinit var tvCommentDr: TextView
    @BindView(R.id.layoutNumberVisitor) lateinit var layoutNumberVisitor: LinearLayout
    @BindView(R.id.layoutPlace) lateinit var layoutPlace: LinearLayout
    @BindView(R.id.layoutDrugName) lateinit var layoutDrugName: LinearLayout
    @BindView(R.id.tvLblPropriety) lateinit var tvLblPropriety: TextView
    @BindView(R.id.tvCommentTitle) lateinit var tvCommentTitle: TextView
    @BindView(R.id.tvMediatorName) lateinit var tvMediatorName: TextView
    @BindView(R.id.ivMediator) lateinit var ivMediator: CircleImageView
    @BindView(R.id.llMediator) lateinit var llMediator: LinearLayout
    @BindView(R.id.vAvatarContainerMediator) @JvmField var vAvatarContainerMediator: RelativeLayout? = null
    @BindView(R.id.tvCheckInOutTime) lateinit var tvCheckInOutTime: TextView
    @BindView(R.id.layoutCheckInOutTime) lateinit var layoutCheckInOutTime: LinearLayout
    @BindView(R.id.rlArrow) lateinit var rlArrow: RelativeLayout

    @OnClick(R.id.rlArrow) fun onProfileClick() {
        // Suspension is checked first, so a suspended account gets the dialog even though the
        // arrow may be hidden for inactive accounts.
        if (presenter.isDrAccountSuspended()) {
            showOptionDialog(R.string.ap1128_CANT_NOT_DISPLAY_PROFILE) {
                it.dismiss()
            }
            return
        }

        // Any other inactive state ends the tap silently, with no dialog.
        if (!presenter.isDrAccountActive()) {
            return
        }

        val officeUserId = presenter.meetingInfo.drInfo?.officeUserId
        // A null or empty officeUserId opens nothing.
        if (!officeUserId.isNullOrEmpty()) {
            startActivity(StaffProfileActivity.newIntent(context, officeUserId))
        }
    }

    private fun showDeletedMediator() {
        // Hides the avatar container so that only the gray placeholder image shows.
        vAvatarContainerMediator?.hide()
        with(ivMediator) {
            // Cancels any Glide load still pending on this view, so a late avatar image cannot
            // replace the placeholder set next.
            Glide.with(this).clear(this)
        }
        with(ivMediator) {
            setImageResource(R.drawable.thumb_user_gray)
        }

        with(tvMediatorName) {
            text = getString(R.string.COMMON_MR_DELETED)
        }
    }

    private fun bindMediator(meeting: Meeting?) {
        // The whole mediator row depends on presenter.canAcceptMeeting; when it is false the row
        // is hidden and nothing below runs.
        val isVisibleMediator = presenter.canAcceptMeeting(meeting)
        if (!isVisibleMediator) {
            llMediator.visibleOrGone(false)
            return
        } else {
            llMediator.visibleOrGone(isVisibleMediator)
        }
        // A request made by a doctor with a mediator shows the mediator; every other case shows
        // the accepter instead.
        if (meeting?.requestFromDr == true && meeting.mediator != null) {
            val mediator = meeting.mediator
            mediator?.let {
                // An invalid mediator account shows the deleted placeholder rather than its stale
                // name and avatar.
                if (presenter.isMediatorAccountInvalid(mediator)) {
                    showDeletedMediator()
                } else {
                    ivMediator.loadAvatar(
                        officeUserId = mediator.officeUserId,
                        imageUrl = mediator.imageUrl,
                        lastName = mediator.lastName,
                        avatarContainer = vAvatarContainerMediator
                    )
                    tvMediatorName.setTextOrEmpty(mediator.name)
                }
            } ?: return
        } else {
            // If there is no accepter, the mediator views keep whatever they held before.
            meeting?.accepter?.let {
                if (presenter.isMediatorAccountInvalid(it)) {
                    showDeletedMediator()
                } else {
                    ivMediator.loadAvatar(
                        officeUserId = it.officeUserId,
                        imageUrl = it.imageUrl,
                        lastName = it.lastName,
                        avatarContainer = vAvatarContainerMediator
                    )
                    tvMediatorName.setTextOrEmpty(it.name)
                }
            }
        }
    }

    private fun bindComments(meeting: Meeting?) {
        // The comment block shows only when the meeting has at least one comment; a null meeting
        // or list hides it.
        lnComment.visibleOrGone(!meeting?.comment.isNullOrEmpty())
        meeting?.comment?.forEach {
            // Called once per comment in list order, each time with the same title view, text view
            // and container.
            addCommentView(
                it.userType,
                it.comment,
                tvCommentTitle,
                tvComment,
                lnComment
            )
        }
    }

    private fun bindDrComment(meetingDetail: MeetingDetail) {
        val drResponse = meetingDetail.drResponse
        // The block's visibility depends on the propriety descriptions, while the comment text is
        // passed on its own to setTextOrHide.
        lnCommentDr.visibleOrGone(!drResponse?.proprietyDetailDescriptions.isNullOrEmpty())
        tvCommentDr.setTextOrHide(drResponse?.comment)
    }

    @SuppressLint("SetTextI18n")
    private fun bindMeetingTime(meetingDetail: MeetingDetail) {
        val fromTime = DateFormatter.isoParser().parse(meetingDetail.meetingStart)
        val endTime = DateFormatter.isoParser().parse(meetingDetail.meetingEnd)

        // The day comes from the start time alone, so a meeting that runs past midnight still
        // shows one date.
        val day = DateFormatter.formatter(getString(R.string.MONTH_DATE_FORMAT_3), Locale.JAPAN).format(fromTime)
        val from = DateFormatter.formatter("HH:mm", Locale.JAPAN).format(fromTime)
        val end = DateFormatter.formatter("HH:mm", Locale.JAPAN).format(endTime)

        // Two spaces and a full-width tilde; for example, a 10:00 to 10:30 meeting becomes "<day>
        // 10:00～10:30".
        val formatTime = "$day  $from～$end"
        tvTimeMeeting.text = formatTime

        // Check-in/check-out times are filled in only for visit history
        if (meetingDetail.dataType == "VISIT_HISTORY") {
            // With neither time present, the row is hidden and the return skips the visibility
            // rule at the end.
            if (meetingDetail.entering.isNullOrBlank() && meetingDetail.leaving.isNullOrBlank()) {
                layoutCheckInOutTime.visibleOrGone(false)
                return
            }

            // If only one time exists, the other side becomes the dash string; for example, a
            // check-in at 09:05 with no check-out gives "09:05/<dash>".
            val checkIn = if (!meetingDetail.entering.isNullOrBlank()) {
                DateFormatter.formatter("HH:mm", Locale.JAPAN)
                        .format(DateFormatter.isoParser().parse(meetingDetail.entering))
            } else {
                getString(R.string.COMMON_TEXT_DASH)
            }

            val checkOut = if (!meetingDetail.leaving.isNullOrBlank()) {
                DateFormatter.formatter("HH:mm", Locale.JAPAN)
                        .format(DateFormatter.isoParser().parse(meetingDetail.leaving))
            } else {
                getString(R.string.COMMON_TEXT_DASH)
            }

            val checkInOutTime = "$checkIn/$checkOut"
            tvCheckInOutTime.text = checkInOutTime
        }

        // For data types other than visit history, no text is set above, so the row depends on
        // whatever text the view already holds plus the VISIT mode.
        val isVisibleCheckInOutTime =
                meetingDetail.meetingMode == "VISIT" && tvCheckInOutTime.text.isNotBlank()
        layoutCheckInOutTime.visibleOrGone(isVisibleCheckInOutTime)
    }

    private fun bindQuestions(questions: ArrayList<DrQuestion>) {
        val stringBuilder = StringBuilder()
        // The separator string goes between items but never after the last, so three questions get
        // two separators.
        for (i in questions.indices) {
            // Deferred answers use a format that takes only the question, and answered ones take
            // both the question and the answer.
            if (questions[i].answerLater) {
                val string = String.format(getString(R.string.ap1129_lbl_11), questions[i].question)
                stringBuilder.append(string)
            } else {
                val string = String.format(getString(R.string.ap1129_lbl_12), questions[i].question, questions[i].answer)
                stringBuilder.append(string)
            }
            if (i < questions.size - 1) {
                stringBuilder.append(getString(R.string.ap1129_lbl_13))
            }
        }
        // An empty question list passes an empty string here.
        tvQuestion.setTextOrHide(stringBuilder.toString())
    }

    private fun bindDrugs(meetingDetail: MeetingDetail) {
        val drugNames = meetingDetail.drugsList
        val strDrug = StringBuilder()
        val size = drugNames.size
        if (size > 0) {
            // Drug names are joined with newlines and no trailing one, so ["A", "B"] becomes
            // "A\nB".
            for (index in 0 until size) {
                strDrug.append(drugNames[index].drugName)
                if (index < size - 1) strDrug.append("\n")
            }

            tvDrugName.text = strDrug.toString()
        } else if (meetingDetail.drugsList.isNotEmpty() || !meetingDetail.productName.isNullOrEmpty()) {
            tvDrugName.text = meetingDetail.productName
        } else {
            // With neither drugs nor a product name, the whole drug row is hidden.
            layoutDrugName.visibleOrGone(false)
        }
    }

    private fun bindLocalDocuments(meetingDetail: MeetingDetail) {
        val numberOfLocalDocuments = meetingDetail.mrReport?.localDocuments?.size ?: 0
        // The attachment section shows only when at least one local document exists.
        layoutAttachment.visibleOrGone(numberOfLocalDocuments > 0)
        val listFile = mutableListOf<String>()
        val numberLocal = meetingDetail.mrReport?.localDocuments?.size ?: 0
        if (numberLocal > 0) {
            val localDocuments = meetingDetail.mrReport?.localDocuments
            if (localDocuments != null) {
                for (file in localDocuments) {
                    // Documents without a path are skipped, so the list can be shorter than the
                    // document count.
                    file.path?.let {
                        listFile.add(it)
                    }

                }
            }
        }
        // Called even with an empty list; the presenter's reply arrives through addAttachments,
        // which needs the adapter created earlier in showMeetingDetail.
        presenter.uploadAttachments(ArrayList(listFile))
    }

    private fun bindPurposeAndType(meetingDetail: MeetingDetail) {
        // Place and visitor count apply only to the "VISIT" mode; any other mode hides both rows.
        layoutPlace.visibleOrGone(meetingDetail.meetingMode == "VISIT")
        layoutNumberVisitor.visibleOrGone(meetingDetail.meetingMode == "VISIT")
        tvPurpose.text = meetingDetail.purpose

        val mrReport = meetingDetail.mrReport
        tvVisitRecord.setTextOrHide(mrReport?.detail)

        // Anything other than a true visibleForDoctorOnly, including a missing report, selects the
        // second label.
        tvVisibleForDoctor.text = if (mrReport?.visibleForDoctorOnly == true)
            getString(R.string.ap1129_lbl_10)
        else
            getString(R.string.ap1129_lbl_23)

        if (meetingDetail.meetingMode == "VISIT") {
            tvPlace.setTextOrHide(meetingDetail.place)
            // The visitor count is placed into the AP1005_members format string.
            tvNumberVisitor.text = getString(R.string.AP1005_members, meetingDetail.visitorNumber)

            tvMeetingType.text = getString(R.string.COMMON_MEETING)
            // The icon goes at the start of the text, so it flips with layout direction; with no
            // attached context, no icon is set.
            tvMeetingType.setCompoundDrawablesRelativeWithIntrinsicBounds(
                context?.let { ContextCompat.getDrawable(it, R.drawable.ic_meeting_gray_14) },
                null,
                null,
                null
            )
        } else {
            // Any non-VISIT mode is treated as a web meeting and labelled from webMeetingType.
            tvMeetingType.text = getString(WebMeetingType.getDisplayStringId(meetingDetail.webMeetingType))
            tvMeetingType.setCompoundDrawablesRelativeWithIntrinsicBounds(
                context?.let { ContextCompat.getDrawable(it, R.drawable.ic_wm_gray_14) },
                null,
                null,
                null
            )
        }
    }

    private fun bindPhoneNumber(phoneNumber: String?) {
        // The phone row shows only for "WEB_MEETING" meetings, judged from the presenter's
        // meetingInfo, not from the number passed in.
        viewPhoneNumber.visibleOrGone(presenter.meetingInfo.meetingMode == "WEB_MEETING")
        tvPhoneNumberNew.setPhoneText(phoneNumber)
    }

    @OnClick(R.id.tvPhoneNumberNew)
    fun onClickCallDr() {
        // Dials whatever text the view shows, so it uses the last number bound.
        dialPhone(tvPhoneNumberNew.text.toString())
    }

    private fun bindProprietyDetails(proprietyDetailDescriptions: List<String?>?) {
        // The block is hidden for a null or empty list.
        lnProprietyDetail.visibleOrGone(!proprietyDetailDescriptions.isNullOrEmpty())
        val strProprietyDetail = StringBuilder()
        if (proprietyDetailDescriptions != null) {
            for (proprietyDetail in proprietyDetailDescriptions) {
                // Each description is formatted and appended with no separator between them.
                val string = String.format(getString(R.string.ap1129_lbl_17), proprietyDetail)
                strProprietyDetail.append(string)
            }
        }
        tvProprietyDetail.setTextOrHide(strProprietyDetail.toString())
    }

    private fun bindRating(meetingDetail: MeetingDetail) {
        // With no rating, none of the rating views are changed.
        meetingDetail.drResponse?.rating?.let { rating ->
            lnRating.visibleOrGone(!meetingDetail.drResponse?.proprietyDetailDescriptions.isNullOrEmpty())
            val strRating = String.format(getString(R.string.ap1129_lbl_20), rating)
            tvRating.setTextOrHide(strRating)

            // The label switches at 5: a rating of 4 gets AP1000_C_LBL_18, and 5 or more gets
            // ap1129_lbl_16.
            if (rating < 5) {
                tvLblPropriety.text = getString(R.string.AP1000_C_LBL_18)
            } else {
                tvLblPropriety.text = getString(R.string.ap1129_lbl_16)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindDrInfo(drInfo: DrInfo?) {
        // The last name comes first, separated by one space.
        tvUserName.text = "${drInfo?.lastName} ${drInfo?.firstName}"
        tvOfficeName.text = drInfo?.officeName
        // The nullable container is passed along with the avatar image.
        ivUserAvatar.loadAvatar(
            officeUserId = drInfo?.officeUserId,
            imageUrl = drInfo?.image,
            lastName = drInfo?.lastName,
            avatarContainer = vAvatarContainer
        )
    }

    private fun onClickAttachment(attachment: Attachment) {
        // Decode the stored paths of all attachments before they are shown
        presenter.attachments.forEach {
            // The object is marked before decoding, so a path that fails to decode is never
            // retried; already-marked objects are skipped.
            if (!decodedAttachments.add(it)) return@forEach
            try {
                // URL decoding turns "%20" and "+" into spaces; for example, "a%20b+c.pdf" becomes
                // "a b c.pdf".
                it.originalPath = URLDecoder.decode(it.originalPath, "UTF-8")
            } catch (e: UnsupportedCharsetException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }

        val intent: Intent
        if (attachment.isImage) {
            // The preview gets only the image attachments and the tapped one as its start, so
            // non-images never appear in it.
            val images = copyList(presenter.attachments.filter { it.isImage })
            intent = ImagePreviewActivity.createIntent(
                context,
                "",
                images,
                attachment,
                ContainerType.Chat()
            )
        } else {
            // A non-image attachment is handed to any app that can view its URL.
            intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(attachment.url)
        }

        // The intent starts only if some activity can handle it; otherwise the tap does nothing.
        if (intent.resolveActivity(activity!!.packageManager) != null) {
            startActivity(intent)
        }
    }

    override fun addAttachments(displayAttachments: ArrayList<Attachment>) {
        // Replaces the adapter's whole list, and the next line redraws every row.
        attachmentAdapter.setAttachments(displayAttachments)
        attachmentAdapter.notifyDataSetChanged()
    }

}
