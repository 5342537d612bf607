/*
 * Binds the rows of a meeting-request list: one row shows the requester's profile, one shows the
 * request form, and one row is shown for each candidate time slot. Each holder binds its views
 * with ButterKnife in its constructor, keeps the item it last bound, and reports taps and text
 * edits back through the listener the adapter passes in. The form row has three bind modes. Each
 * mode sets which sections are visible and then calls small helpers that read the stored meeting.
 * The time-slot row shows whether a slot is selected and whether it can still be picked against
 * the current clock.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting

import app.adapter.meeting.MeetingRequestAdapter
import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.BindViews
import butterknife.ButterKnife
import butterknife.OnClick
import com.bumptech.glide.Glide
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addChangeListener
import jp.syvemex.app.common.extension.setLinkStyle as changeTestColor
import jp.syvemex.app.common.extension.getString
import jp.syvemex.app.common.extension.hide as gone
import jp.syvemex.app.common.extension.loadAvatarImage as loadCachedImage
import jp.syvemex.app.common.extension.setNullableText
import jp.syvemex.app.common.extension.setTextTrim
import jp.syvemex.app.common.extension.setMeetingTypeText as showMeetingWithSubTitle
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.meeting.Meeting
import jp.syvemex.app.presentation.widget.CircleImageView
import jp.syvemex.app.presentation.widget.SelectionCommonDialog
import app.meeting.model.AttendeeType
import time.Clock
import util.DateUtils3
import java.util.Date

/**
 * Open base class, so the adapter can treat the three nested holders as one view holder type.
 */
open class MeetingRequestFromMrViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Profile row for the meeting's staff member: avatar, name and office name.
     */
    class Header(
        itemView: View,
        private val interactor: MeetingRequestAdapter.MeetingRequestListener
    ) : MeetingRequestFromMrViewHolder(itemView) {
        /**
         * Kept so the profile click can hand the same meeting back to the listener.
         */
        private var meeting: Meeting? = null

        @JvmField
        @BindView(R.id.v_avatar_container)
        var vAvatarContainer: RelativeLayout? = null

        @BindView(R.id.iv_user_avatar)
        lateinit var ivUserAvatar: CircleImageView

        @BindView(R.id.tv_user_name)
        lateinit var tvUserName: TextView

        @BindView(R.id.tv_office_name)
        lateinit var tvOfficeName: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * Every value is read through safe calls, so a null meeting or null staff passes nulls on
         * to the image and text helpers and does not throw.
         */
        fun bind(meeting: Meeting?) {
            this.meeting = meeting
            ivUserAvatar.loadCachedImage(
                officeUserId = meeting?.staff?.officeUserId,
                imageUrl = meeting?.staff?.imageUrl,
                lastName = meeting?.staff?.lastName,
                avatarContainer = vAvatarContainer
            )
            tvUserName.setNullableText(meeting?.staff?.name)
            tvOfficeName.setNullableText(meeting?.staff?.officeName)
        }

        /**
         * Reports the tap only when the staff member has a non-empty officeUserId. If meeting is
         * null, the id is null, the guard fails, and the !! below is never reached.
         */
        @OnClick(R.id.ll_profile)
        fun clickViewProfile() {
            if (!meeting?.staff?.officeUserId.isNullOrEmpty()) {
                interactor.onEditMeeting(meeting!!)
            }
        }
    }

    /**
     * Form row. Which sections are visible depends on which bind method the adapter calls and on
     * the meeting mode, either "VISIT" or "WEB_MEETING". Edits and taps go to the listener.
     */
    class Body(
        itemView: View,
        private val interactor: MeetingRequestAdapter.MeetingRequestListener
    ) : MeetingRequestFromMrViewHolder(itemView) {
        @BindView(R.id.tv_purpose)
        lateinit var tvPurpose: TextView

        @BindView(R.id.ll_view_sub_purpose)
        lateinit var llViewSubPurpose: LinearLayout

        @BindView(R.id.tv_purpose_sub)
        lateinit var tvPurposeSub: TextView

        @BindView(R.id.tv_visitor_number)
        lateinit var tvVisitorNumber: TextView

        @BindView(R.id.ll_select_time)
        lateinit var llSelectTime: LinearLayout

        @BindView(R.id.view_change_meeting)
        lateinit var viewChangeMeeting: View

        @BindView(R.id.view_space_type_meeting)
        lateinit var viewSpaceTypeMeeting: View

        @BindView(R.id.edt_phone_number)
        lateinit var edtPhoneNumber: EditText

        @BindView(R.id.view_number_visits)
        lateinit var viewNumberVisits: View

        @BindView(R.id.view_phone_number)
        lateinit var viewPhoneNumber: View

        @BindView(R.id.view_place)
        lateinit var viewPlace: View

        @BindView(R.id.tv_place)
        lateinit var tvPlace: TextView

        @BindView(R.id.view_bottom)
        lateinit var viewBottom: View

        @BindView(R.id.view_type_meeting)
        lateinit var viewTypeMeeting: View

        @BindView(R.id.view_purpose)
        lateinit var viewPurpose: View

        @BindView(R.id.view_mediator)
        lateinit var viewMediator: View

        @BindView(R.id.view_check_time_bottom)
        lateinit var viewCheckTimeBottom: View

        @JvmField
        @BindView(R.id.v_avatar_container)
        var vAvatarContainer: RelativeLayout? = null

        @BindView(R.id.iv_mediator)
        lateinit var ivMediator: ImageView

        @BindView(R.id.tv_mediator)
        lateinit var tvMediator: TextView

        @JvmField
        @BindView(R.id.btn_edit_meeting_url)
        var btnEditUrl: Button? = null

        @JvmField
        @BindView(R.id.tv_lunch)
        var tvLunch: TextView? = null

        @JvmField
        @BindView(R.id.view_lunch)
        var viewLunch: LinearLayout? = null

        @BindViews(R.id.tv_comment_title_1, R.id.tv_comment_title_2, R.id.tv_comment_title_3)
        lateinit var tvCommentTitle: List<@JvmSuppressWildcards TextView>

        @BindViews(R.id.tv_comment_content_1, R.id.tv_comment_content_2, R.id.tv_comment_content_3)
        lateinit var tvCommentContent: List<@JvmSuppressWildcards TextView>

        @BindViews(R.id.ll_comment_1, R.id.ll_comment_2, R.id.ll_comment_3)
        lateinit var llComment: List<@JvmSuppressWildcards LinearLayout>

        @BindViews(R.id.cb_meeting, R.id.cb_web_meeting)
        lateinit var cbTypeMeeting: List<@JvmSuppressWildcards CheckBox>

        @BindView(R.id.tv_type_meeting)
        lateinit var tvTypeMeeting: TextView

        /**
         * Set only by bindConfirmed. While it is true, changeMeetingType returns at once, so the
         * type checkboxes no longer respond.
         */
        private var confirmed = false
        private var meeting: Meeting? = null
        /**
         * Index into the number_visits string array. -1 means nothing has been picked yet, which
         * leaves the dialog with no preselected entry.
         */
        private var visitorNumberIndex = -1

        init {
            ButterKnife.bind(this, itemView)

            // Each edit of the phone field is passed on as text through onMessageChanged.
            edtPhoneNumber.addChangeListener {
                onPurposeChanged(it)
            }

            // Fires when the visitor-number label's text changes, for example after
            // onVisitorNumberSelected writes the picked item.
            tvVisitorNumber.addChangeListener {
                onVisitorNumberChanged(it)
            }
        }

        /**
         * Editable layout without time selection: type, purpose and bottom bar are shown, and the
         * time list and time-check footer are hidden.
         */
        fun bindDefault(meeting: Meeting) {
            this.meeting = meeting
            viewTypeMeeting.visibility = View.VISIBLE
            viewPurpose.visibility = View.VISIBLE
            llSelectTime.visibility = View.GONE
            viewBottom.visibility = View.VISIBLE
            viewCheckTimeBottom.visibility = View.GONE
            bindMeetingType()
            bindSpaceVisibility()
            bindPurpose()
            bindLunch()
            bindVisitorFields()
        }

        /**
         * Shows the time-selection block and hides the bottom bar. Only this mode binds comments,
         * place and mediator, and it skips bindVisitorFields.
         */
        fun bindFull(meeting: Meeting) {
            this.meeting = meeting
            viewTypeMeeting.visibility = View.VISIBLE
            viewPurpose.visibility = View.VISIBLE
            llSelectTime.visibility = View.VISIBLE
            viewBottom.visibility = View.GONE
            bindMeetingType()
            bindSpaceVisibility()
            bindPurpose()
            bindComments()
            bindPlace()
            bindLunch()
            bindMediator()
        }

        /**
         * Read-only layout: type and purpose sections are hidden, and the visitor, phone and lunch
         * rows are kept.
         */
        fun bindConfirmed(meeting: Meeting) {
            this.meeting = meeting
            confirmed = true
            llViewSubPurpose.visibility = View.GONE
            viewTypeMeeting.visibility = View.GONE
            viewPurpose.visibility = View.GONE
            llSelectTime.visibility = View.GONE
            viewBottom.visibility = View.VISIBLE
            viewCheckTimeBottom.visibility = View.VISIBLE
            bindVisitorFields()
            bindLunch()
        }

        /**
         * A null mode leaves every view as it is. "VISIT" on a presentation meeting shows the
         * visitor count and lunch rows. Every other case shows the phone row instead.
         */
        fun bindMeetingMode(meetingMode: String?) {
            meetingMode ?: return
            if (meetingMode == "VISIT" && meeting?.isPresentation() == true) {
                viewNumberVisits.visibility = View.VISIBLE
                viewPhoneNumber.visibility = View.GONE
                viewLunch?.visibility = View.VISIBLE
                return
            }
            viewNumberVisits.visibility = View.GONE
            viewPhoneNumber.visibility = View.VISIBLE
            viewLunch?.visibility = View.GONE
        }

        /**
         * The presentation title is added on its own line only for a presentation whose title is
         * not blank. Example: purpose "Intro" and title "Drug A" give "Intro\nDrug A".
         */
        private fun bindPurpose() {
            meeting?.let { item ->
                val purposePresentation =
                    if (!(item.isPresentation() && !item.titlePresentation.isNullOrBlank()))
                        ""
                    else
                        "\n" + item.titlePresentation
                tvPurpose.setTextTrim(item.purpose + purposePresentation)

                llViewSubPurpose.visibility = View.VISIBLE
                // Splits the sub-purposes at the ideographic comma, so "A、B" is shown on two
                // lines. A null or empty result hides the whole sub-purpose row.
                val meetingPurpose = item.purposeSub?.replace("、", "\n")
                if (meetingPurpose.isNullOrEmpty()) {
                    llViewSubPurpose.visibility = View.GONE
                } else {
                    tvPurposeSub.text = meetingPurpose
                }
            }
        }

        /**
         * Fixed state: the type spacer is always shown and the change-meeting view always hidden,
         * whatever the meeting.
         */
        private fun bindSpaceVisibility() {
            viewSpaceTypeMeeting.setVisible(true)
            viewChangeMeeting.setVisible(false)
        }

        /**
         * If the meeting is null, isWebMeeting is false, so the visitor-count row is shown and the
         * phone row hidden.
         */
        private fun bindVisitorFields() {
            val isWebMeeting = meeting?.meetingMode == "WEB_MEETING"
            viewPhoneNumber.setVisible(isWebMeeting)
            viewNumberVisits.setVisible(!isWebMeeting)
            bindPhoneNumber()
        }

        /**
         * The edit-URL button is visible only for "WEB_MEETING". The button is optional in the
         * layout, so a missing one is skipped.
         */
        private fun bindMeetingType() {
            meeting?.let {
                tvTypeMeeting.showMeetingWithSubTitle(it.meetingMode, webMeetingType = it.webMeetingType)
                btnEditUrl?.setVisible(it.meetingMode == "WEB_MEETING")
            }
        }

        /**
         * The place row is hidden only for web meetings. The place text is still set either way.
         */
        private fun bindPlace() {
            meeting?.let { item ->
                tvPlace.setTextTrim(item.place)
                viewPlace.setVisible(item.meetingMode != "WEB_MEETING")
            }
        }

        /**
         * Lunch is shown only for a presentation meeting in "VISIT" mode. Otherwise the row is
         * hidden and the text is left alone.
         */
        private fun bindLunch() {
            if (meeting?.isPresentation() != true || meeting?.meetingMode != "VISIT") {
                viewLunch?.setVisible(false)
                return
            }

            meeting?.let { item ->
                tvLunch?.text = itemView.resources.getString(if (item.isServeLunch) R.string.AP1118_LUNCH_YES else R.string.AP1118_LUNCH_NO)
                viewLunch?.setVisible(true)
            }
        }

        /**
         * With a null mediator, nothing here runs and the mediator row keeps its earlier
         * visibility. An invalid account is drawn as a deleted user instead of loading the avatar.
         */
        private fun bindMediator() {
            meeting?.let {
                it.mediator?.let { mediator ->
                    viewMediator.setVisible(true)
                    if (mediator.accountInvalid) {
                        bindDeletedMediator()
                    } else {
                        ivMediator.loadCachedImage(
                            officeUserId = mediator.officeUserId,
                            imageUrl = mediator.imageUrl,
                            lastName = mediator.lastName,
                            avatarContainer = vAvatarContainer
                        )
                        tvMediator.text = mediator.name
                    }
                }
            }
        }

        /**
         * Hides the avatar container, which the staff avatar loader also uses.
         */
        private fun bindDeletedMediator() {
            vAvatarContainer?.gone()
            // Cancels any Glide load still pending on this view, so it cannot replace the grey
            // placeholder set on the next line.
            Glide
                .with(ivMediator)
                .clear(ivMediator)
            ivMediator.setImageResource(R.drawable.thumb_user_gray)
            tvMediator.text = itemView.context.getString(R.string.COMMON_MR_DELETED)
        }

        /**
         * An empty comment list clears all three comment rows. Otherwise the rows are filled in
         * creation order.
         */
        private fun bindComments() {
            meeting?.let { item ->
                if (item.comment.isNotEmpty()) {
                    item.comment.let {
                        if (it.size > 1) {
                            // Sorts the meeting's own list in place, so the stored meeting comes
                            // out reordered.
                            it.sortBy { comment -> comment.created }
                        }
                        // The list position picks the row, so at most three comments fit the three
                        // bound title, content and row views. Rows past the list's size are not
                        // touched here.
                        it.forEachIndexed { index, comment ->
                            bindComment(
                                userType = comment.userType,
                                info = comment.comment,
                                tvTitle = tvCommentTitle[index],
                                tvContent = tvCommentContent[index],
                                llComment = llComment[index]
                            )
                        }
                    }
                } else {
                    clearComments()
                }
            }
        }

        /**
         * Only web meetings fill the phone field. A null or empty meeting phone falls back to the
         * requester's mr.mrPhoneNo.
         */
        private fun bindPhoneNumber() {
            meeting?.let { item ->
                if (item.meetingMode == "WEB_MEETING") {
                    val phoneNumber =
                        if (item.phoneNo.isNullOrEmpty()) item.mr?.mrPhoneNo else item.phoneNo
                    edtPhoneNumber.setText(phoneNumber)
                }
            }
        }

        private fun clearComments() {
            (0..2).forEach {
                tvCommentContent[it].text = ""
                tvCommentTitle[it].text = ""
                llComment[it].visibility = View.GONE
            }
        }

        /**
         * MR, MEDIATOR and STAFF each show the row with their own title resource and blue
         * link-styled text. Any other type, including null, hides the row.
         */
        private fun bindComment(
            userType: AttendeeType?,
            info: String?,
            tvTitle: TextView,
            tvContent: TextView,
            llComment: LinearLayout
        ) {
            val context = itemView.context
            when (userType) {
                AttendeeType.MR -> {
                    llComment.visibility = View.VISIBLE
                    tvTitle.text = context.getString(R.string.AP1019_COMMENT_MR)
                    tvContent.setTextTrim(info)
                    tvContent.changeTestColor(true, Color.BLUE)
                }

                AttendeeType.MEDIATOR -> {
                    llComment.visibility = View.VISIBLE
                    tvTitle.text = context.getString(R.string.AP1019_COMMENT_MD)
                    tvContent.setTextTrim(info)
                    tvContent.changeTestColor(true, Color.BLUE)
                }

                AttendeeType.STAFF -> {
                    llComment.visibility = View.VISIBLE
                    tvTitle.text = context.getString(R.string.AP1019_COMMENT_DR)
                    tvContent.setTextTrim(info)
                    tvContent.changeTestColor(true, Color.BLUE)
                }

                else -> {
                    llComment.visibility = View.GONE
                }
            }
        }

        /**
         * Sends the text as a string. A null CharSequence becomes "null" through toString().
         */
        private fun onPurposeChanged(text: CharSequence?) {
            interactor.onMessageChanged(text.toString())
        }

        /**
         * Sends the index shifted by one. Example: picking the third option sets
         * visitorNumberIndex to 2 before the label text changes, so 3 is sent.
         */
        private fun onVisitorNumberChanged(text: CharSequence?) {
            interactor.onDeleteCandidacy(visitorNumberIndex + 1)
        }

        /**
         * The edit-URL button is wired to the listener's onSubmit.
         */
        @OnClick(R.id.btn_edit_meeting_url)
        fun onClickWebMeetingUrl() {
            interactor.onSubmit()
        }

        /**
         * One handler for three views, told apart by id. The two checkbox containers pass true for
         * an in-person visit and false for a web meeting.
         */
        @OnClick(R.id.tv_visitor_number, R.id.view_cb_meeting, R.id.view_cb_web_meeting)
        fun onBtnClicked(view: View) {
            when (view.id) {
                R.id.tv_visitor_number -> showVisitorNumberDialog()
                R.id.view_cb_meeting -> changeMeetingType(true)
                R.id.view_cb_web_meeting -> changeMeetingType(false)
            }
        }

        /**
         * Single-choice dialog with no buttons, built from the number_visits array. When a choice
         * was made earlier, that entry is shown as selected.
         */
        @SuppressLint("SetTextI18n")
        private fun showVisitorNumberDialog() {
            val context = itemView.context
            val items = context.resources.getStringArray(R.array.number_visits).toList()
            SelectionCommonDialog.Builder(context)
                .setOptions(items)
                .setTitle(context.getString(R.string.COMMON_LIST_POPUP_TITLE))
                .setMultiSelect(false)
                .setShowButtons(false)
                .setOnItemClickListener { dialog, i -> onVisitorNumberSelected(items, dialog, i.toInt()) }
                .also { if (visitorNumberIndex != -1) it.setSelectedPositions(visitorNumberIndex) }
                .build()
                .show()
        }

        /**
         * Stores the index before setting the label. The text listener reads visitorNumberIndex,
         * so it then sees the new value.
         */
        private fun onVisitorNumberSelected(
            items: List<String>,
            dialog: Dialog,
            position: Int
        ) {
            visitorNumberIndex = position
            dialog.dismiss()
            tvVisitorNumber.text = items[position]
        }

        /**
         * Keeps exactly one of the two checkboxes ticked. It toggles the place, visitor-count and
         * phone rows to match, then reports the chosen mode string.
         */
        private fun changeMeetingType(isMeeting: Boolean) {
            if (confirmed) return
            cbTypeMeeting[0].isChecked = isMeeting
            cbTypeMeeting[1].isChecked = !isMeeting
            val type = if (isMeeting) {
                viewPlace.visibility = View.VISIBLE
                viewNumberVisits.visibility = View.VISIBLE
                viewPhoneNumber.visibility = View.GONE
                "VISIT"
            } else {
                viewPlace.visibility = View.GONE
                viewNumberVisits.visibility = View.GONE
                viewPhoneNumber.visibility = View.VISIBLE
                "WEB_MEETING"
            }
            // The mode string is sent through onMemoChanged.
            interactor.onMemoChanged(type)
        }
    }

    /**
     * One row per candidate time slot. Tapping the row asks the listener to select that slot.
     */
    class ChangeTime(
        itemView: View,
        private val interactor: MeetingRequestAdapter.MeetingRequestListener
    ) : MeetingRequestFromMrViewHolder(itemView) {
        @BindView(R.id.cb_time)
        lateinit var imgSelect: CheckBox

        @BindView(R.id.tv_date)
        lateinit var tvDate: TextView

        @BindView(R.id.tv_time_start_end)
        lateinit var tvTimeStartEnd: TextView

        @BindView(R.id.view_transparent)
        lateinit var viewTransparent: View

        /**
         * Null until bind runs. onItemClicked relies on it having been set.
         */
        private var timeSelection: MeetingRequestAdapter.CandidacyTimeItem? = null

        init {
            ButterKnife.bind(this, itemView)
            itemView.setOnClickListener {
                onItemClicked(it)
            }
        }

        /**
         * Always calls onCancel first. After that, it selects the slot only if it has not ended
         * and is not already selected. adapterPosition minus 2 is the slot index, so the first
         * slot row must sit at adapter position 2.
         */
        private fun onItemClicked(view: View) {
            interactor.onCancel()
            // The !! throws if the item has no end time or bind was never called.
            if (timeSelection?.getEndTime2()!!.after(Clock().currentDate()) && timeSelection?.isSelected() != true) {
                interactor.onSelectTime(adapterPosition - 2)
            }
        }

        /**
         * Shows the date in the MONTH_DATE_FORMAT pattern and the start and end as HH:mm, joined
         * by the DISTANCE_TIME string. getTime()!! requires every item to carry a time.
         */
        @SuppressLint("SetTextI18n")
        fun bind(candidacyTimeItem: MeetingRequestAdapter.CandidacyTimeItem) {
            timeSelection = candidacyTimeItem
            val timeStart = candidacyTimeItem.getTime()!!.startTime
            val timeEnd = candidacyTimeItem.getTime()!!.endTime
            val date =
                DateUtils3.getDateFormat(itemView.getString(R.string.MONTH_DATE_FORMAT)).format(timeStart)
            val start =
                DateUtils3.getDateFormat("HH:mm").format(timeStart)
            val end = DateUtils3.getDateFormat("HH:mm").format(timeEnd)
            tvDate.text = date
            tvTimeStartEnd.text = start + itemView.context.getString(R.string.DISTANCE_TIME) + end
            bindCheckState(candidacyTimeItem)
        }

        /**
         * The overlay is hidden only for a selected slot that ends in the future. A selected slot
         * that has ended and any unselected slot both get the overlay. Example: an unselected slot
         * tomorrow is covered, while the same slot once selected is not.
         */
        private fun bindCheckState(candidacyTimeItem: MeetingRequestAdapter.CandidacyTimeItem) {
            imgSelect.isChecked = candidacyTimeItem.isSelected()
            /**
             *This method is called to check the appointment
             *period is greater than the
             *current round that we can not tap to select
             */
            if (candidacyTimeItem.isSelected() && !candidacyTimeItem.getEndTime2().isAfterNow) {
                viewTransparent.visibility = View.VISIBLE
            } else if (candidacyTimeItem.isSelected() && candidacyTimeItem.getEndTime2().isAfterNow) {
                viewTransparent.visibility = View.GONE
            } else if (!candidacyTimeItem.isSelected()) {
                viewTransparent.visibility = View.VISIBLE
            }
        }

        /**
         * Builds a new Clock on every read, so each check compares against the time at that
         * moment.
         */
        private val Date.isAfterNow: Boolean get() = this.after(Clock().currentDate())
    }
}
