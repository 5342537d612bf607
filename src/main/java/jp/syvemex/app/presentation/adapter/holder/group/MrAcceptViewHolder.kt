/*
 * Fills one approval-request row of a RecyclerView from a ChatItem, covering many post kinds such
 * as articles, messages, surveys, comments, meetings, presentations, web lectures and broadcast
 * notices. bindContent hides the optional rows, fills the shared header (sender, department,
 * avatar, counts, created time, status) and picks which action row shows for the tab. It must run
 * before the type-specific bind method for the same item, or it would hide the rows that method
 * just turned on. Clicks on the avatar, name, buttons, count labels, next arrow and attachment
 * rows all go to the MrAcceptAdapter.Interactor. Date strings that are missing or fail to parse
 * show a dash.
 */
package jp.syvemex.app.presentation.adapter.holder.group

import app.group.adapter.DrQuestionAdapter
import app.group.adapter.MrAcceptAdapter
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.notification.AttachmentAdapter3 as AttachmentAdapter
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadCachedImage
import jp.syvemex.app.common.extension.setOnClick
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.presentation.widget.CircleImageView
import app.message.ChatItem
import app.model3.ApprovalStatus
import app.model3.PostType
import app.util.AppEnvironment
import app.util.DateFormatter
import app.util.StoragePaths
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * ViewHolder for MR approval/acceptance notifications
 * Handles multiple post types: articles, messages, surveys, meetings, etc.
 */
class MrAcceptViewHolder(
    itemView: View,
    private val interactor: MrAcceptAdapter.Interactor
) : RecyclerView.ViewHolder(itemView) {

    // ============ View References ============

    @JvmField var ivAvatar: CircleImageView? = itemView.findViewById(R.id.ivAvatar)
    /**
     * Passed as the group argument to loadCachedImage in bindContent, together with the avatar
     * view.
     */
    @JvmField var vAvatarContainer: RelativeLayout? = itemView.findViewById(R.id.vAvatarContainer)
    @JvmField var tvName: TextView? = itemView.findViewById(R.id.tvName)
    @JvmField var tvDepartment: TextView? = itemView.findViewById(R.id.tvDepartment)
    @JvmField var tvTime: TextView? = itemView.findViewById(R.id.tvTime)
    @JvmField var tvTimeCreated: TextView? = itemView.findViewById(R.id.tvTimeCreated)
    @JvmField var tvContent: TextView? = itemView.findViewById(R.id.tvContent)
    @JvmField var imbNext: ImageButton? = itemView.findViewById(R.id.imbNext)
    /**
     * Toggled by bindApprovalState: shown only on tab 0 and only while the item status is NEW.
     */
    @JvmField var llnRequest: LinearLayout? = itemView.findViewById(R.id.llnRequest)
    /**
     * Counterpart of llnRequest for any tab other than 0, likewise shown only while the status is
     * NEW.
     */
    @JvmField var llnAccept: LinearLayout? = itemView.findViewById(R.id.llnAccept)
    @JvmField var btnAccept: Button? = itemView.findViewById(R.id.btnAccept)
    /**
     * Its visibility is set in bindCounts: it is shown only for the listed message, article,
     * comment, survey and web-lecture types, and only when the medical staff total is non-zero.
     */
    @JvmField var btnAcceptOnlyMedical: Button? = itemView.findViewById(R.id.btnAcceptOnlyMedical)
    @JvmField var btnReject: Button? = itemView.findViewById(R.id.btnReject)
    @JvmField var btnCancel: Button? = itemView.findViewById(R.id.btnCancel)
    @JvmField var tvTitle: TextView? = itemView.findViewById(R.id.tvTitle)
    /**
     * Text, black span and click handler are set in bindCounts; several type-specific binders hide
     * this label again.
     */
    @JvmField var tvCountNurse: TextView? = itemView.findViewById(R.id.tvCountNurse)
    @JvmField var tvCountOther: TextView? = itemView.findViewById(R.id.tvCountOther)
    /**
     * Filled only for broadcast notices; for every other type bindCounts sets it to an empty
     * string.
     */
    @JvmField var tvCountHospital: TextView? = itemView.findViewById(R.id.tvCountHospital)
    @JvmField var tvInfoReceiveUser: TextView? = itemView.findViewById(R.id.tvInfoReceiveUser)
    @JvmField var tvTimeMeeting: TextView? = itemView.findViewById(R.id.tvTimeMeeting)
    @JvmField var tvStatus: TextView? = itemView.findViewById(R.id.tvStatus)
    @JvmField var tvTitleContent: TextView? = itemView.findViewById(R.id.tvTitleContent)
    @JvmField var tvAttachment: TextView? = itemView.findViewById(R.id.tvAttachment)
    @JvmField var tvCategory: TextView? = itemView.findViewById(R.id.tvCategory)
    @JvmField var tvNameTopic: TextView? = itemView.findViewById(R.id.tvNameTopic)
    @JvmField var tvCommentPresentation: TextView? = itemView.findViewById(R.id.tvCommentPresentation)
    /**
     * Holds the approve or reject comment. It shows only when that comment is non-empty, apart
     * from the expired web-meeting-waiting case in bindApprovalStatus.
     */
    @JvmField var tvRejectComment: TextView? = itemView.findViewById(R.id.tvRejectComment)
    @JvmField var tvRejectTitle: TextView? = itemView.findViewById(R.id.tvRejectTitle)
    @JvmField var tvSurvey: TextView? = itemView.findViewById(R.id.tvSurvey)
    /**
     * Receives a new DrQuestionAdapter and layout manager on each bindZalveVel or bindVisitMeeting
     * call.
     */
    @JvmField var rvQuestion: RecyclerView? = itemView.findViewById(R.id.rvQuestion)
    /**
     * Keeps the single attachmentAdapter attached in init; bindAttachments only replaces the list
     * that adapter holds.
     */
    @JvmField var rvAttachedFiles: RecyclerView? = itemView.findViewById(R.id.rvAttachedFiles)
    @JvmField var tvDeadline: TextView? = itemView.findViewById(R.id.tvDeadline)
    @JvmField var llnQuestion: LinearLayout? = itemView.findViewById(R.id.llnQuestion)

    // ============ Adapters ============

    private lateinit var attachmentAdapter: AttachmentAdapter
    /**
     * Assigned only in bindZalveVel and bindVisitMeeting, so reading it before either has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var questionAdapter: DrQuestionAdapter
    /**
     * Date pattern read once from resources when the holder is built. It is shared by the
     * created-time label and the status-time label.
     */
    @JvmField var createdFormat: String = run {
        itemView.context.getString(R.string.createdFormat)
    }

    // ============ Initialization ============

    init {
        // Each listener reads adapterPosition at tap time rather than at bind time, so listeners
        // set once here follow the holder through recycling. During layout changes RecyclerView
        // can report NO_POSITION (-1).
        ivAvatar?.setOnClick { interactor.onAcceptClick(adapterPosition) }
        tvName?.setOnClick { interactor.onAcceptClick(adapterPosition) }
        btnAccept?.setOnClick { interactor.onDeleteClick(adapterPosition) }
        btnAcceptOnlyMedical?.setOnClick { interactor.onEditClick(adapterPosition) }
        btnReject?.setOnClick { interactor.onRemoveClick(adapterPosition) }
        btnCancel?.setOnClick { interactor.onDetailClick(adapterPosition) }

        // Built once per holder. A tap on a file row reaches the interactor through
        // openAttachment.
        attachmentAdapter = AttachmentAdapter(::openAttachment)

        rvAttachedFiles?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = attachmentAdapter
        }
    }

    // ============ Public Binding Methods ============

    fun bindContent(item: ChatItem, onClickTab: Int) {
        // Runs first so that rows left visible by an earlier item on this recycled holder start
        // hidden. Only then do the steps below and the type-specific binder turn rows on.
        hideOptionalViews()
        bindCounts(item)
        bindCreatedTime(item)
        bindStatusTime(item)
        // Runs after bindStatusTime. For approved or rejected items it also sets the comment
        // title, the comment text and the visibility of both comment rows.
        bindApprovalState(item, onClickTab)

        // Only bindNoticeBroadcast turns the title-content row back on, and only bindAttachments
        // turns the attachment header back on.
        tvTitleContent?.setVisible(false)
        tvAttachment?.setVisible(false)
        tvName?.text = item.userName
        // The branch name fills the single slot of the department format string.
        tvDepartment?.text = String.format(
            AppEnvironment.getString2(R.string.AP8101_DEPARTMENT_DISPLAY),
            item.branchName
        )

        // The avatar image path is built from the office user id and the office id. The user id,
        // path, last name and container are all handed to loadCachedImage.
        val imagePath = StoragePaths.staffFullPath(item.officeUserId, item.officeId)
        ivAvatar?.let { avatar ->
            avatar.loadCachedImage(
                userID = item.officeUserId,
                path = imagePath,
                name = item.lastName,
                group = vAvatarContainer
            )
        }

        // Reset on every bind because, unlike the listeners set in init, it captures this item
        // directly.
        imbNext?.setOnClick { interactor.onItemClick(item) }
    }

    /**
     * Presentation frames are handed to bindPresentationMeeting. Other frames show the meeting
     * title, the requested time span, the request comment and the receiving doctor's job type,
     * name and office.
     */
    fun bindMeetingFrame(item: ChatItem) {
        if (item.isPresentation == true){
            bindPresentationMeeting(item)
        }else{
            imbNext?.setVisible(false)
            tvTitle?.text = AppEnvironment.getString2(
                if (item.isPresentation == true) R.string.AP8101_TITLE_REQUEST_PRESENT
                else R.string.AP8101_TITLE_REQUEST_MEETING
            )

            // Passing false makes bindTimeRange use the request-time label rather than the
            // presentation-start label.
            bindTimeRange(
                item.meetingFrame?.startTime,
                item.meetingFrame?.endTime,
                false
            )

            tvContent?.text = String.format(
                AppEnvironment.getString2(R.string.AP8101_TITLE_COMMENT_MEETING_REQUEST),
                item.meetingFrame?.comment
            )

            // The text is set first and then hidden when the comment is null or empty, so an empty
            // comment does not leave the bare label showing.
            if (item.meetingFrame?.comment.isNullOrEmpty()) {
                tvContent?.setVisible(false)
            }

            tvInfoReceiveUser?.setVisible(true)
            tvInfoReceiveUser?.text = String.format(
                AppEnvironment.getString2(R.string.AP8101_INFO_USER_RECEIVE),
                item.meetingFrame?.drJobTypeName,
                item.meetingFrame?.drUserName,
                item.meetingFrame?.drOfficeName
            )
        }


    }

    /**
     * Shows a presentation meeting frame: the presentation title, the created time, the start
     * span, the receiving doctor, the presentation topic and the optional request comment.
     */
    fun bindPresentationMeeting(item: ChatItem) {
        imbNext?.setVisible(false)
        tvTitle?.text = AppEnvironment.getString2(R.string.AP8101_TITLE_REQUEST_PRESENT)
        // Writes tvTimeCreated in the same form that bindContent already used for it.
        bindCreatedTimeAlt(item)
        // Passing true selects the presentation-start label in bindTimeRange.
        bindTimeRange(
            item.meetingFrame?.startTime,
            item.meetingFrame?.endTime,
            true
        )

        tvInfoReceiveUser?.setVisible(true)
        tvInfoReceiveUser?.text = String.format(
            AppEnvironment.getString2(R.string.AP8101_INFO_USER_RECEIVE_PRESENT),
            item.meetingFrame?.drJobTypeName,
            item.meetingFrame?.drUserName,
            item.meetingFrame?.drOfficeName
        )

        // Turns on the topic row, which bindContent hid, and fills it with the presentation title.
        tvNameTopic?.setVisible(true)
        tvNameTopic?.text = String.format(
            AppEnvironment.getString2(R.string.AP8101_TITLE_PRESENT),
            item.meetingFrame?.titlePresentation
        )

        tvContent?.text = String.format(
            AppEnvironment.getString2(R.string.AP8101_TITLE_COMMENT_PRESENT_REQUEST),
            item.meetingFrame?.comment
        )

        if (item.meetingFrame?.comment.isNullOrEmpty()) {
            tvContent?.setVisible(false)
        }

        item.status == ApprovalStatus.NEW.value
    }

    /**
     * Shows a meeting report from item.zalveVel. It hides the counts and the arrow, then sets the
     * report title, detail text, attachments, time span, receiving doctor and the doctor question
     * list.
     */
    fun bindZalveVel(item: ChatItem) {
        tvCountNurse?.setVisible(false)
        tvCountOther?.setVisible(false)
        tvCountHospital?.setVisible(false)
        imbNext?.setVisible(false)
        tvInfoReceiveUser?.setVisible(true)
        tvTitle?.text = AppEnvironment.getString2(R.string.AP8101_TITLE_REPORT_MEETING)

        tvContent?.text = String.format(
            AppEnvironment.getString2(R.string.AP8101_TITLE_CONTENT_REPORT),
            item.zalveVel?.detail
        )

        if (item.zalveVel?.detail.isNullOrEmpty()) {
            tvContent?.setVisible(false)
        }

        // Skipped when attachments is null; the attachment rows then stay hidden as bindContent
        // left them.
        item.zalveVel?.attachments?.let { bindAttachments(it) }

        bindTimeRange(
            item.zalveVel?.startTime,
            item.zalveVel?.endTime,
            false
        )

        tvInfoReceiveUser?.text = String.format(
            AppEnvironment.getString2(R.string.AP8101_INFO_USER_RECEIVE),
            item.zalveVel?.drJobTypeName,
            item.zalveVel?.drUserName,
            item.zalveVel?.drOfficeName
        )

        // The question header and the question list show only when drQuestions has at least one
        // entry.
        llnQuestion?.setVisible(!item.zalveVel?.drQuestions.isNullOrEmpty())
        rvQuestion?.setVisible(!item.zalveVel?.drQuestions.isNullOrEmpty())

        // A null question list becomes an empty list, so the adapter is always given a non-null
        // list.
        questionAdapter = DrQuestionAdapter(
            itemView.context,
            item.zalveVel?.drQuestions ?: arrayListOf()
        )

        rvQuestion?.apply {
            adapter = questionAdapter
            layoutManager = LinearLayoutManager(itemView.context)
        }

        questionAdapter.notifyDataSetChanged()
    }

    /**
     * Shows a meeting request. The time line comes from getTimeMeeting on the request instead of
     * bindTimeRange, so bindTimeRange's dash fallback does not apply here.
     */
    fun bindMeetingRequest(item: ChatItem) {
        tvTitle?.text = AppEnvironment.getString2(R.string.AP8101_TITLE_REQUEST_MEETING)
        tvContent?.text = String.format(
            AppEnvironment.getString2(R.string.AP8101_TITLE_COMMENT_MEETING_REQUEST),
            item.meetingRequest?.comment
        )

        if (item.meetingRequest?.comment.isNullOrEmpty()) {
            tvContent?.setVisible(false)
        }

        imbNext?.setVisible(false)
        tvTimeMeeting?.setVisible(true)
        tvInfoReceiveUser?.setVisible(true)
        tvTimeMeeting?.text = item.meetingRequest?.getTimeMeeting()

        tvInfoReceiveUser?.text = String.format(
            AppEnvironment.getString2(R.string.AP8101_INFO_USER_RECEIVE),
            item.meetingRequest?.drJobTypeName,
            item.meetingRequest?.drUserName,
            item.meetingRequest?.drOfficeName
        )
    }


    /**
     * Shows a web meeting that is waiting: the time it ends, the curator's job type, name and
     * office, the special greeting, and a comment title chosen by status.
     */
    fun bindWebMeetingWaiting(item: ChatItem) {
        tvCountNurse?.setVisible(false)
        tvCountOther?.setVisible(false)
        tvCountHospital?.setVisible(false)
        imbNext?.setVisible(false)
        tvTitle?.text = AppEnvironment.getString2(R.string.AP8101_WEB_MEETING_WAITING)
        tvTimeMeeting?.setVisible(true)

        // A null or malformed endTime shows a dash.
        var formatter = DateFormatter.createDateFormat()
        var dtLast = try { formatter.parse(item.webMeetingWaiting?.endTime) } catch (e: Exception) { null }

        // Only the time of day from the parsed end time is shown, in the TIME_FORMAT pattern with
        // the Japanese locale.
        tvTimeMeeting?.text = if (dtLast == null) AppEnvironment.getString2(R.string.COMMON_TEXT_DASH) else String.format(
            AppEnvironment.getString2(R.string.AP8101_TIME_ONLINE),
            DateFormatter.getDateFormat(AppEnvironment.getString2(R.string.TIME_FORMAT), Locale.JAPAN)
                .format(dtLast)
        )


        tvInfoReceiveUser?.setVisible(true)
        tvInfoReceiveUser?.text = String.format(
            AppEnvironment.getString2(R.string.AP8101_INFO_USER_CURATOR),
            item.webMeetingWaiting?.specialRequest?.jobTypeName,
            item.webMeetingWaiting?.specialRequest?.userName,
            item.webMeetingWaiting?.specialRequest?.officeName
        )
        // Row visibility follows the greeting; a null specialRequest makes the greeting null,
        // which hides the row.
        tvContent?.setVisible(!item.webMeetingWaiting?.specialRequest?.greeting.isNullOrEmpty())
        tvContent?.text = String.format(
            AppEnvironment.getString2(R.string.AP8101_MESSAGE_SPECIAL),
            item.webMeetingWaiting?.specialRequest?.greeting
        )

        // Any status other than REJECT, NEW included, gets the approve-comment title.
        tvRejectTitle?.text = when {
            item.status == ApprovalStatus.APPROVE.value ->
                AppEnvironment.getString2(R.string.AP8101_TITLE_APPROVE_COMMENT)

            item.status == ApprovalStatus.REJECT.value ->
                AppEnvironment.getString2(R.string.AP8101_TITLE_REJECT_COMMENT)

            else -> AppEnvironment.getString2(R.string.AP8101_TITLE_APPROVE_COMMENT)
        }

        tvRejectComment?.text = item.rejectComment
    }

    /**
     * Shows a plain message with its text and at most one attachment.
     */
    fun bindMessage(item: ChatItem) {
        tvTitle?.text = AppEnvironment.getString2(R.string.AP2015_C_LBL_2)
        tvContent?.text = item.message?.msgText

        // The single optional attachment is wrapped in a list so bindAttachments still runs when
        // there is none. An empty list hides the attachment rows.
        val list = arrayListOf<Attachment>()
        item.message?.attachment?.let { list.add(it) }
        bindAttachments(list)
    }

    /**
     * Shows a presentation request. Because of with(item), bare names such as presentationRequest,
     * status and rejectComment are read from the item.
     */
    fun bindPresentationRequest(item: ChatItem, onClickTab: Int) = with(item) {
        tvCountNurse?.setVisible(false)
        tvCountOther?.setVisible(false)
        tvCountHospital?.setVisible(false)
        imbNext?.setVisible(false)
        tvTitle?.text = AppEnvironment.getString2(R.string.AP8101_TITLE_PRESENTATION)

        bindTimeRange(
            presentationRequest?.startTime,
            presentationRequest?.endTime,
            true
        )

        tvInfoReceiveUser?.setVisible(true)
        tvInfoReceiveUser?.text = String.format(
            AppEnvironment.getString2(R.string.AP8101_INFO_USER_CURATOR),
            presentationRequest?.drJobTypeName,
            presentationRequest?.drUserName,
            presentationRequest?.drOfficeName
        )

        tvNameTopic?.setVisible(true)
        tvNameTopic?.text = String.format(
            AppEnvironment.getString2(R.string.AP8101_TITLE_TOPIC),
            presentationRequest?.topicName
        )

        tvContent?.setVisible(true)
        tvContent?.text = String.format(
            AppEnvironment.getString2(R.string.AP8101_TITLE_CONTENT_PRESENTATION),
            presentationRequest?.content
        )

        tvCommentPresentation?.setVisible(true)
        tvCommentPresentation?.text = String.format(
            AppEnvironment.getString2(R.string.AP8101_TITLE_COMMENT_PRESENTATION),
            presentationRequest?.comment
        )

        // On tab 1 the title follows the status: APPROVE gives the approve title, REJECT gives the
        // reject title, and anything else gives an empty string. On any other tab, for example tab
        // 0 with an APPROVE item, the reject title is used whatever the status.
        val titleRes = if (onClickTab == 1) {
            when {
                status == ApprovalStatus.APPROVE.value ->
                    AppEnvironment.getString2(R.string.AP8101_TITLE_APPROVE_COMMENT)
                status == ApprovalStatus.REJECT.value ->
                    AppEnvironment.getString2(R.string.AP8101_TITLE_REJECT_COMMENT)
                else -> ""
            }
        } else {
            AppEnvironment.getString2(R.string.AP8101_TITLE_REJECT_COMMENT)
        }

        tvRejectTitle?.text = titleRes
        tvRejectComment?.text = rejectComment
    }

    /**
     * Shows a presentation topic request: the topic name, its category and sub-category, the
     * optional content and a comment title chosen by status.
     */
    fun bindPresentationTopic(item: ChatItem, onClickTab: Int) = with(item) {
        tvCountNurse?.setVisible(false)
        tvCountOther?.setVisible(false)
        tvCountHospital?.setVisible(false)
        imbNext?.setVisible(false)

        tvTitle?.text = AppEnvironment.getString2(R.string.AP8101_TITLE_PRESENTATION_TOPIC)

        tvNameTopic?.setVisible(true)
        tvNameTopic?.text = String.format(
            AppEnvironment.getString2(R.string.AP8101_TITLE_PRESENTATION_TOPIC_REQUEST),
            presentationTopic?.topicName
        )

        tvContent?.setVisible(true)
        // The category name and the sub-category name fill the two slots of the category format
        // string.
        tvContent?.text = String.format(
            AppEnvironment.getString2(R.string.AP8101_TITLE_PRESENTATION_CATEGORY),
            presentationTopic?.getCategoryName(),
            presentationTopic?.subCategoryName
        )

        // The content row shows only when presentationTopic.content is non-empty.
        tvCommentPresentation?.setVisible(!presentationTopic?.content.isNullOrEmpty())
        tvCommentPresentation?.text = String.format(
            AppEnvironment.getString2(R.string.AP8101_TITLE_CONTENT_PRESENTATION),
            presentationTopic?.content
        )

        // Unlike bindPresentationRequest, the title here follows the status on every tab; NEW or
        // any other status leaves it empty.
        val titleRes = when {
            status == ApprovalStatus.APPROVE.value ->
                AppEnvironment.getString2(R.string.AP8101_TITLE_APPROVE_COMMENT)
            status == ApprovalStatus.REJECT.value ->
                AppEnvironment.getString2(R.string.AP8101_TITLE_REJECT_COMMENT)
            else -> ""
        }

        tvRejectTitle?.text = titleRes
        tvRejectComment?.text = rejectComment
    }

    /**
     * Shows a scheduled article. The post time arrives already formatted in postTimeDisplay and
     * goes into the meeting-time row. Attachments are bound only when their list is non-null.
     */
    fun bindScheduleArticle(item: ChatItem) {
        tvTitle?.text = AppEnvironment.getString2(R.string.AP8101_TITLE_SCHEDULE_POST_ARTICLE)
        tvContent?.text = item.scheduleArticle?.contents

        if (item.scheduleArticle?.contents.isNullOrEmpty()) {
            tvContent?.setVisible(false)
        }

        tvTimeMeeting?.setVisible(true)
        tvTimeMeeting?.text = item.scheduleArticle?.postTimeDisplay

        item.scheduleArticle?.attachments?.let { bindAttachments(it) }
    }

    /**
     * Shows a scheduled comment in the same way as bindScheduleArticle: contents, pre-formatted
     * post time and attachments.
     */
    fun bindScheduleComment(item: ChatItem) {
        tvTitle?.text = AppEnvironment.getString2(R.string.AP8101_TITLE_SCHEDULE_COMMENT)
        tvContent?.text = item.scheduleComment?.contents

        if (item.scheduleComment?.contents.isNullOrEmpty()) {
            tvContent?.setVisible(false)
        }

        tvTimeMeeting?.setVisible(true)
        tvTimeMeeting?.text = item.scheduleComment?.postTimeDisplay

        item.scheduleComment?.attachments?.let { bindAttachments(it) }
    }

    /**
     * Shows a scheduled message with its pre-formatted post time. Like bindMessage, its one
     * optional attachment is wrapped in a list so that an absent attachment still hides the
     * attachment rows.
     */
    fun bindScheduleMessage(item: ChatItem) {
        tvTitle?.text = AppEnvironment.getString2(R.string.AP8101_TITLE_SCHEDULE_POST_MESSAGE)
        tvContent?.text = item.scheduleMessage?.msgText

        if (item.scheduleMessage?.msgText.isNullOrEmpty()) {
            tvContent?.setVisible(false)
        }

        tvTimeMeeting?.setVisible(true)
        tvTimeMeeting?.text = item.scheduleMessage?.postTimeDisplay

        val list = arrayListOf<Attachment>()
        item.scheduleMessage?.attachment?.let { list.add(it) }
        bindAttachments(list)
    }

    /**
     * Shows a scheduled survey by wrapping its contents in the survey content format. This method
     * binds no attachments and no survey detail row.
     */
    fun bindScheduleSurvey(item: ChatItem) {
        tvTitle?.text = AppEnvironment.getString2(R.string.AP8101_TITLE_SCHEDULE_SURVEY)

        val title = String.format(
            AppEnvironment.getString2(R.string.AP8101_TITLE_CONTENT_SURVEY),
            item.scheduleSurvey?.contents
        )

        tvContent?.text = title

        if (item.scheduleSurvey?.contents.isNullOrEmpty()) {
            tvContent?.setVisible(false)
        }
    }

    /**
     * Fills the status line and the comment rows from the item status, and hides llnAccept. Its
     * status texts match bindStatusTime, but it sets no status text for NEW or other statuses
     * while leaving tvTime and tvStatus visible. It also adds the check for an expired web
     * meeting.
     */
    fun bindApprovalStatus(item: ChatItem) {
        llnAccept?.setVisible(false)
        tvTime?.setVisible(true)
        tvStatus?.setVisible(true)
        tvTime?.text = DateFormatter.formatDate(
            Date(item.approveTimeStamp ?: 0L),
            createdFormat
        )

        // A null rejectComment counts as empty, so the rows are hidden.
        tvRejectTitle?.setVisible(item.rejectComment.orEmpty().isNotEmpty())
        tvRejectComment?.setVisible(item.rejectComment.orEmpty().isNotEmpty())
        tvRejectComment?.text = item.rejectComment.orEmpty()

        when {
            // For APPROVE, the medical-staff wording replaces the plain approve wording when
            // sendToMedicalStaff is true; a null or false flag keeps the plain wording.
            item.status == ApprovalStatus.APPROVE.value -> {
                tvRejectTitle?.text = AppEnvironment.getString2(R.string.AP8101_TITLE_APPROVE_COMMENT)
                tvStatus?.text = AppEnvironment.getString2(R.string.AP8101_TITLE_STATUS_APPROVE)
                if (item.sendToMedicalStaff == true) {
                    tvStatus?.text = AppEnvironment.getString2(R.string.AP8101_TITLE_STATUS_APPROVE_MEDICAL)
                }
            }
            item.status == ApprovalStatus.APPROVE_MEDICAL.value -> {
                tvStatus?.text = AppEnvironment.getString2(R.string.AP8101_TITLE_STATUS_APPROVE_MEDICAL)
            }
            item.status == ApprovalStatus.REJECT.value -> {
                tvRejectTitle?.text = AppEnvironment.getString2(R.string.AP8101_TITLE_REJECT_COMMENT)
                tvStatus?.text = AppEnvironment.getString2(R.string.AP8101_TITLE_STATUS_REJECT)

                // For a rejected web-meeting-waiting item whose end time has passed, the comment
                // row is forced visible with a not-accepted title. A missing or malformed end time
                // leaves the row as it is.
                if (item.type == PostType.WEB_MEETING_WAITING_TYPE.toString()) {
                    val formatter = DateFormatter.createDateFormat()
                    val timeExpiredInMillis = try { formatter.parse(item.webMeetingWaiting?.endTime).time } catch (e: Exception) { null }
                    val now = Calendar.getInstance()
                    // Compared against the device clock at bind time; an end time exactly equal to
                    // now does not count as passed.
                    if (timeExpiredInMillis != null && now.timeInMillis > timeExpiredInMillis) {
                        tvRejectComment?.setVisible(true)
                        tvRejectTitle?.text = AppEnvironment.getString2(R.string.AP8101_REQUEST_NOT_ACCEPT)
                    }
                }
            }
        }
    }

    /**
     * Shows a survey: its title, its content, a repeat description when it repeats, the survey
     * display row and its attachments.
     */
    fun bindSurvey(item: ChatItem) {
        tvTitle?.text = AppEnvironment.getString2(R.string.AP8101_TITLE_SURVEY)

        var message = String.format(
            AppEnvironment.getString2(R.string.AP8101_TITLE_CONTENT_SURVEY),
            item.survey?.contents
        )

        if (item.survey?.isRepeat == true) {
            tvTitle?.text = AppEnvironment.getString2(R.string.AP8101_TITLE_SCHEDULE_SURVEY)
            // A repeating survey shows the repeat description, then a blank line, then the
            // formatted content, and it uses the scheduled-survey title.
            message = "${item.survey?.getContentRepeat()}\n\n$message"
        }

        tvContent?.text = message

        // The check reads the raw contents, so empty contents hide the row even when a repeat
        // description was prepended.
        if (item.survey?.contents.isNullOrEmpty()) {
            tvContent?.setVisible(false)
        }

        tvSurvey?.setVisible(true)
        // A null survey gives an empty string, yet the row stays visible.
        tvSurvey?.text = item.survey?.getDisplay() ?: ""
        item.survey?.attachments?.let { bindAttachments(it) }
    }

    /**
     * Shows a visit meeting: its detail, time span, attachments, doctor questions and a ready-made
     * receiver line.
     */
    fun bindVisitMeeting(item: ChatItem) {
        tvCountNurse?.setVisible(false)
        tvCountOther?.setVisible(false)
        tvCountHospital?.setVisible(false)
        imbNext?.setVisible(false)
        tvTitle?.text = AppEnvironment.getString2(R.string.AP8101_TITLE_VISIT_MEETING)

        tvContent?.text = String.format(
            AppEnvironment.getString2(R.string.AP8101_DETAIL_VISIT_MEETING),
            item.visitMeeting?.detail
        )

        bindTimeRange(
            item.visitMeeting?.startTime,
            item.visitMeeting?.endTime,
            false
        )

        item.visitMeeting?.attachments?.let { bindAttachments(it) }

        llnQuestion?.setVisible(!item.visitMeeting?.drQuestions.isNullOrEmpty())
        // The question header and the question list show only when drQuestions has at least one
        // entry.
        rvQuestion?.setVisible(!item.visitMeeting?.drQuestions.isNullOrEmpty())

        questionAdapter = DrQuestionAdapter(
            itemView.context,
            item.visitMeeting?.drQuestions ?: arrayListOf()
        )

        rvQuestion?.apply {
            adapter = questionAdapter
            layoutManager = LinearLayoutManager(itemView.context)
        }

        tvInfoReceiveUser?.setVisible(true)
        // The receiver line comes ready-made from getInfoDisplay rather than from a format string;
        // a null visitMeeting gives an empty string.
        tvInfoReceiveUser?.text = item.visitMeeting?.getInfoDisplay() ?: ""

        questionAdapter.notifyDataSetChanged()
    }

    /**
     * Shows a web lecture: the event date and time, the deadline, the category, the content, the
     * info display, the invite message and a comment title chosen by status.
     */
    fun bindWebLecture(item: ChatItem) {
        // Web lectures show the nurse and other-staff counts but hide the hospital count.
        tvCountNurse?.setVisible(true)
        tvCountOther?.setVisible(true)
        tvCountHospital?.setVisible(false)
        imbNext?.setVisible(false)
        tvTitle?.text = AppEnvironment.getString2(R.string.AP8101_TITLE_WEB_LECTURE)
        tvTimeMeeting?.setVisible(true)

        // The event date and the deadline are each parsed with the lecture date format and shown
        // in the ISO date format. A null or malformed value shows a dash instead.
        var formatter = DateFormatter.createDateFormat(
            AppEnvironment.getString2(R.string.WBB_LECTURE_DATE_FORMAT)
        )
        // The event date is parsed with the lecture date pattern. dtStart is reused below for the
        // deadline.
        var dtStart = try { formatter.parse(item.webLecture?.eventDate) } catch (e: Exception) { null }

        // The event date, formatted in the ISO pattern with the default locale, fills the first
        // slot. The raw startTime and endTime strings pass through unparsed.
        tvTimeMeeting?.text = if (dtStart == null) AppEnvironment.getString2(R.string.COMMON_TEXT_DASH) else String.format(
            AppEnvironment.getString2(R.string.AP8101_WEB_LECTURE_START),
            DateFormatter.getDateFormat(
                AppEnvironment.getString2(R.string.ISO_DATETIME_TIME_ZONE_FORMAT),
                Locale.getDefault()
            ).format(dtStart),
            item.webLecture?.startTime,
            item.webLecture?.endTime
        )

        tvDeadline?.setVisible(true)
        formatter = DateFormatter.createDateFormat(
            AppEnvironment.getString2(R.string.WBB_LECTURE_DATE_FORMAT)
        )
        // A second formatter with the same lecture pattern parses the deadline. timeDeadline
        // passes through as a raw string.
        dtStart = try { formatter.parse(item.webLecture?.deadline) } catch (e: Exception) { null }

        tvDeadline?.text = if (dtStart == null) AppEnvironment.getString2(R.string.COMMON_TEXT_DASH) else String.format(
            AppEnvironment.getString2(R.string.AP8101_WEB_LECTURE_DEADLINE),
            DateFormatter.getDateFormat(
                AppEnvironment.getString2(R.string.ISO_DATETIME_TIME_ZONE_FORMAT),
                Locale.getDefault()
            ).format(dtStart),
            item.webLecture?.timeDeadline
        )

        tvCategory?.setVisible(true)
        // The category from getCategory fills the single slot of the category format string.
        tvCategory?.text = String.format(
            AppEnvironment.getString2(R.string.AP8101_WEB_LECTURE_CATEGORY),
            item.webLecture?.getCategory()
        )

        tvNameTopic?.setVisible(true)

        // Here tvInfoReceiveUser carries the lecture content, and tvNameTopic, set below, carries
        // the getInfoDisplay text.
        tvInfoReceiveUser?.text = String.format(
            AppEnvironment.getString2(R.string.AP8101_WEB_LECTURE_TOPIC),
            item.webLecture?.content
        )

        tvInfoReceiveUser?.setVisible(true)
        tvNameTopic?.text = item.webLecture?.getInfoDisplay()

        tvContent?.setVisible(true)
        tvContent?.text = String.format(
            AppEnvironment.getString2(R.string.AP8101_WEB_LECTURE_MESSAGE),
            item.webLecture?.inviteMessage
        )

        // Any status other than REJECT, NEW included, gets the approve-comment title, as in
        // bindWebMeetingWaiting.
        tvRejectTitle?.text = when {
            item.status == ApprovalStatus.APPROVE.value ->
                AppEnvironment.getString2(R.string.AP8101_TITLE_APPROVE_COMMENT)

            item.status == ApprovalStatus.REJECT.value ->
                AppEnvironment.getString2(R.string.AP8101_TITLE_REJECT_COMMENT)

            else -> AppEnvironment.getString2(R.string.AP8101_TITLE_APPROVE_COMMENT)
        }

        tvRejectComment?.text = item.rejectComment
    }

    // ============ Private Helper Methods ============

    private fun hideOptionalViews() {
        // Hides every optional row that a type-specific binder may show. tvContent, the count
        // labels, imbNext and the action rows are handled elsewhere.
        llnQuestion?.setVisible(false)
        rvQuestion?.setVisible(false)
        tvTimeMeeting?.setVisible(false)
        tvInfoReceiveUser?.setVisible(false)
        tvRejectTitle?.setVisible(false)
        tvRejectComment?.setVisible(false)
        tvSurvey?.setVisible(false)
        tvNameTopic?.setVisible(false)
        tvCategory?.setVisible(false)
        tvDeadline?.setVisible(false)
        tvCommentPresentation?.setVisible(false)
        rvAttachedFiles?.setVisible(false)
    }

    /**
     * Fills the hospital, nurse and other-staff count labels. It colours a zero count black and
     * clears its tap handler; a non-zero count gets a tap handler that sends the item id. It also
     * decides whether the medical-only button shows.
     */
    private fun bindCounts(item: ChatItem) {
        // Only broadcast notices get hospital count text; every other type gets an empty string.
        tvCountHospital?.text = if (item.type == PostType.NOTICE_BROADCAST_TYPE.toString()) {
            String.format(
                AppEnvironment.getString2(R.string.COUNT_HOSPITAL_TITLE),
                item.getHospitalCount()
            )
        } else {
            ""
        }

        tvCountNurse?.text = String.format(
            AppEnvironment.getString2(R.string.COUNT_NURSE_TITLE),
            item.medicalStaffTotal
        )

        tvCountOther?.text = String.format(
            AppEnvironment.getString2(R.string.COUNT_OTHER_TITLE),
            item.otherStaffTotal
        )

        // Post types are compared as strings through PostType.toString(), so item.type must hold
        // exactly that text for a branch to match.
        when (item.type) {
            PostType.MESSAGE_TYPE.toString(),
            PostType.SCHEDULE_MESSAGE_TYPE.toString(),
            PostType.ARTICLE_TYPE.toString(),
            PostType.SCHEDULE_ARTICLE_TYPE.toString(),
            PostType.COMMENT_TYPE.toString(),
            PostType.SURVEY_TYPE.toString(),
            PostType.SCHEDULE_SURVEY_TYPE.toString(),
            PostType.WEB_LECTURE_TYPE.toString() -> {
                // A null total counts as zero. The span then runs from index 6 to 6 plus the
                // printed length of the total: a total of 0 gives 6 to 7, while null gives 6 to 10
                // because it prints as the four letters of null.
                if ((item.medicalStaffTotal ?: 0) == 0) {
                    btnAcceptOnlyMedical?.setVisible(false)
                    val span = createColorSpan(
                        tvCountNurse?.text.toString(),
                        6,
                        item.medicalStaffTotal.toString().length + 6
                    )
                    tvCountNurse?.setOnClickListener(null)
                    tvCountNurse?.setText(span, TextView.BufferType.SPANNABLE)
                } else {
                    btnAcceptOnlyMedical?.setVisible(true)
                    // A non-zero total makes the label tappable. The tap sends the item id to
                    // onLinkClick, or an empty string when the id is null.
                    tvCountNurse?.setOnClick { interactor.onLinkClick(item.id ?: "") }
                }
            }
            // Broadcast notices hide the medical-only button and colour the first six characters
            // of the hospital count black. A tap passes the target office ids to onTagsClick, and
            // a null id list makes the tap do nothing.
            PostType.NOTICE_BROADCAST_TYPE.toString() -> {
                btnAcceptOnlyMedical?.setVisible(false)
                val span = createColorSpan(tvCountHospital?.text.toString(), 0, 6)
                tvCountHospital?.setText(span, TextView.BufferType.SPANNABLE)
                tvCountHospital?.setOnClick {
                    item.noticeBroadcastEntity?.toOfficeIds?.let { interactor.onTagsClick(it) }
                }
            }
            else -> {
                // Any other type hides the medical-only button but treats a zero or non-zero nurse
                // count the same way as the listed types.
                btnAcceptOnlyMedical?.setVisible(false)
                if ((item.medicalStaffTotal ?: 0) == 0) {
                    val span = createColorSpan(
                        tvCountNurse?.text.toString(),
                        6,
                        item.medicalStaffTotal.toString().length + 6
                    )
                    tvCountNurse?.setOnClickListener(null)
                    tvCountNurse?.setText(span, TextView.BufferType.SPANNABLE)
                } else {
                    tvCountNurse?.setOnClick { interactor.onLinkClick(item.id ?: "") }
                }
            }
        }

        // The other-staff count follows the same rule with the span starting at index 4. A total
        // of 0 gives the span 4 to 5, and a total of 12 gives a tappable label instead.
        if ((item.otherStaffTotal ?: 0) == 0) {
            val span = createColorSpan(
                tvCountOther?.text.toString(),
                4,
                item.otherStaffTotal.toString().length + 4
            )
            tvCountOther?.setOnClickListener(null)
            tvCountOther?.setText(span, TextView.BufferType.SPANNABLE)
        } else {
            tvCountOther?.setOnClick { interactor.onLinkClick(item.id ?: "") }
        }
    }

    /**
     * A null createdTime becomes 0 millis, so the label shows the moment at epoch 0 formatted with
     * createdFormat.
     */
    private fun bindCreatedTime(item: ChatItem) {
        tvTimeCreated?.text = String.format(
            AppEnvironment.getString2(R.string.TITLE_TIME_CREATED),
            DateFormatter.formatDate(
                Date(item.createdTime ?: 0L),
                createdFormat
            )
        )
    }

    private fun bindCreatedTimeAlt(item: ChatItem) {
        tvTimeCreated?.text = String.format(
            AppEnvironment.getString2(R.string.TITLE_TIME_CREATED),
            DateFormatter.formatDate(
                Date(item.createdTime ?: 0L),
                createdFormat
            )
        )
    }

    /**
     * Shows the meeting-time row with one date plus the start and end times. For a start at 09:00
     * and an end at 10:30, the row reads the start date in the ISO pattern, two spaces, then
     * 09:00～10:30. The date comes from start only, so an end on a later day still shows just the
     * start date.
     */
    private fun bindTimeRange(
        startTime: String?,
        endTime: String?,
        isPresentation: Boolean
    ) {
        tvTimeMeeting?.setVisible(true)

        // A missing or blank start or end gives a dash without parsing, which also keeps null away
        // from parse.
        if (startTime.isNullOrBlank() || endTime.isNullOrBlank()) {
            tvTimeMeeting?.text = AppEnvironment.getString2(R.string.COMMON_TEXT_DASH)
            return
        }

        try {
            val start = DateFormatter.createDateFormat().parse(startTime)
            val end = DateFormatter.createDateFormat().parse(endTime)

            val date = DateFormatter.getDateFormat(
                AppEnvironment.getString2(R.string.ISO_DATETIME_TIME_ZONE_FORMAT),
                Locale.JAPAN
            ).format(start)

            val timeStart = DateFormatter.getDateFormat("HH:mm", Locale.JAPAN).format(start)
            val timeEnd = DateFormatter.getDateFormat("HH:mm", Locale.JAPAN).format(end)
            val timeDisplay = "$date  $timeStart～$timeEnd"

            val formatted = if (isPresentation) {
                String.format(
                    AppEnvironment.getString2(R.string.AP8101_TITLE_START_PRESENTATION),
                    timeDisplay
                )
            } else {
                String.format(
                    AppEnvironment.getString2(R.string.AP8101_TITLE_TIME_REQUEST),
                    timeDisplay
                )
            }

            tvTimeMeeting?.text = formatted
        } catch (e: ParseException) {
            // Only ParseException is caught here: a string in the wrong pattern shows a dash, and
            // any other exception propagates.
            tvTimeMeeting?.text = AppEnvironment.getString2(R.string.COMMON_TEXT_DASH)
        }
    }

    /**
     * Colours the characters from start up to, but not including, end black. end must not exceed
     * the text length, or setSpan throws IndexOutOfBoundsException.
     */
    private fun createColorSpan(
        text: String,
        start: Int,
        end: Int
    ): Spannable {
        val spannable = SpannableString(text)
        spannable.setSpan(
            ForegroundColorSpan(Color.BLACK),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * Decides which action row and which comment rows show. Tab 0 with a NEW item shows llnRequest
     * and the arrow. Tab 1 with a NEW item shows llnAccept. A decided item on any tab shows
     * neither action row.
     */
    private fun bindApprovalState(item: ChatItem, onClickTab: Int) {
        llnAccept?.setVisible(onClickTab != 0)

        llnRequest?.setVisible(onClickTab == 0)
        imbNext?.setVisible(onClickTab == 0)

        if (onClickTab == 0) {
            llnRequest?.setVisible(item.status == ApprovalStatus.NEW.value)
        } else {
            llnAccept?.setVisible(item.status == ApprovalStatus.NEW.value)
        }

        // For approved or rejected items, the comment rows show only when the comment is
        // non-empty, under the approve or reject title to match the status.
        if (item.status == ApprovalStatus.REJECT.value ||
            item.status == ApprovalStatus.APPROVE.value
        ) {
            tvRejectTitle?.setVisible(item.rejectComment.orEmpty().isNotEmpty())
            tvRejectComment?.setVisible(item.rejectComment.orEmpty().isNotEmpty())
            tvRejectComment?.text = item.rejectComment

            tvRejectTitle?.text = if (item.status == ApprovalStatus.APPROVE.value) {
                AppEnvironment.getString2(R.string.AP8101_TITLE_APPROVE_COMMENT)
            } else {
                AppEnvironment.getString2(R.string.AP8101_TITLE_REJECT_COMMENT)
            }

            if (item.isPresentation == true) {
                llnAccept?.setVisible(false)
                llnRequest?.setVisible(false)
            }
        }
    }

    /**
     * APPROVE, APPROVE_MEDICAL and REJECT show a time from approveTimeStamp and a status word; any
     * other status, such as NEW, hides both rows. A null approveTimeStamp is formatted as 0
     * millis.
     */
    private fun bindStatusTime(item: ChatItem) {
        tvTime?.setVisible(true)
        tvStatus?.setVisible(true)
        tvTime?.text = DateFormatter.formatDate(
            Date(item.approveTimeStamp ?: 0L),
            createdFormat
        )

        when {
            item.status == ApprovalStatus.APPROVE.value -> {
                tvStatus?.text = AppEnvironment.getString2(R.string.AP8101_TITLE_STATUS_APPROVE)
                if (item.sendToMedicalStaff == true) {
                    tvStatus?.text = AppEnvironment.getString2(R.string.AP8101_TITLE_STATUS_APPROVE_MEDICAL)
                }
            }
            item.status == ApprovalStatus.APPROVE_MEDICAL.value -> {
                tvStatus?.text = AppEnvironment.getString2(R.string.AP8101_TITLE_STATUS_APPROVE_MEDICAL)
            }
            item.status == ApprovalStatus.REJECT.value -> {
                tvStatus?.text = AppEnvironment.getString2(R.string.AP8101_TITLE_STATUS_REJECT)
            }
            else -> {
                tvTime?.setVisible(false)
                tvStatus?.setVisible(false)
            }
        }
    }

    /**
     * Shows an article's contents, hides the content row when they are empty, and binds
     * attachments only when their list is non-null.
     */
    fun bindArticle(item: ChatItem) {
        tvTitle?.text = AppEnvironment.getString2(R.string.AP3016_TITLE)
        tvContent?.text = item.article?.contents

        if (item.article?.contents.isNullOrEmpty()) {
            tvContent?.setVisible(false)
        }

        item.article?.attachments?.let { bindAttachments(it) }
    }

    /**
     * Keeps only attachments whose size is above zero; for sizes 0 and 2048 one row remains. An
     * empty result hides the list and its header; otherwise both show and the shared adapter
     * receives the new list.
     */
    private fun bindAttachments(list: ArrayList<Attachment>) {
        val filteredList = ArrayList<Attachment>()
        list.forEach { attachment ->
            if (attachment.size > 0) {
                filteredList.add(attachment)
            }
        }

        val attachList = filteredList.toCollection(ArrayList<Attachment>())
        if (attachList.isEmpty()) {
            rvAttachedFiles?.setVisible(false)
            tvAttachment?.setVisible(false)
        } else {
            tvAttachment?.setVisible(true)
            rvAttachedFiles?.setVisible(true)
            attachmentAdapter.setAttachments(attachList)
        }
    }

    /**
     * Passed as a function reference to the attachment adapter in init.
     */
    private fun openAttachment(attachment: Attachment) {
        interactor.onAttachmentClick(attachment)
    }

    /**
     * Shows a broadcast notice. It displays the hospital count alone, hides the content row and
     * shows the title-content row instead.
     */
    fun bindNoticeBroadcast(approvePost: ChatItem) {
        imbNext?.setVisible(false)
        tvCountOther?.setVisible(false)
        tvCountNurse?.setVisible(false)
        tvCountHospital?.setVisible(true)
        tvTitleContent?.setVisible(true)
        tvContent?.setVisible(false)

        // With no noticeBroadcastEntity, the title, the title-content text and the attachment rows
        // keep whatever state they had before this call.
        approvePost.noticeBroadcastEntity?.let { noticeEntity ->
            tvTitle?.text = noticeEntity.getBroadcastNotificationTitle()
            // The notice title and its content fill the two slots of one string in tvTitleContent.
            tvTitleContent?.text = String.format(
                AppEnvironment.getString2(R.string.TITLE_TEXT),
                noticeEntity.title,
                noticeEntity.content
            )

            val list = arrayListOf<Attachment>()
            // Each approve attachment entity is converted to an Attachment; a null attachment list
            // yields an empty list, which hides the attachment rows.
            noticeEntity.attachments?.forEach { file ->
                list.add(Attachment.convertFromApproveAttachmentEntity(file))
            }

            bindAttachments(list)
        }
    }

    /**
     * Shows a comment's contents, hides the content row when they are empty, and binds attachments
     * only when their list is non-null.
     */
    fun bindComment(item: ChatItem) {
        tvTitle?.text = AppEnvironment.getString2(R.string.AP8101_TITLE_COMMENT)
        tvContent?.text = item.comment?.contents

        if (item.comment?.contents.isNullOrEmpty()) {
            tvContent?.setVisible(false)
        }

        item.comment?.attachments?.let { bindAttachments(it) }
    }

    companion object
}
