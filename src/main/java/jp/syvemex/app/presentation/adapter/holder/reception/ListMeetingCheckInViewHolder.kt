/*
 * Renders one meeting row for check-in. bind builds the avatar path and doctor name, fills the
 * time, location, department and topic texts, bolds the time and shows a request label once the
 * start has passed, and then picks the fixed-meeting or presentation layout. For rows whose type
 * is 1, bindMeetingDetails then overrides names, avatar and layout, so that call must stay after
 * the generic fills. Taps on the close icon report onItemDismissed and taps on the row report
 * onClickItem, both with the current adapter position, and updateCheckState refreshes only the
 * checkbox and selection.
 */
package jp.syvemex.app.presentation.adapter.holder.reception

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MeetingCheckInAdapter.MeetingCheckInListener
import app.util.DateFormatter
import app.util.StoragePaths
import butterknife.BindView
import butterknife.ButterKnife
import java.util.Calendar
import java.util.Date
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.getString
import jp.syvemex.app.common.extension.loadAvatarImage as loadThumbnailWithOriginal
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.reception.Meetings
import jp.syvemex.app.presentation.widget.CircleImageView

class ListMeetingCheckInViewHolder(view: View, interactor: MeetingCheckInListener) : RecyclerView.ViewHolder(view) {
    @BindView
    internal lateinit var imageAvatar: CircleImageView

    @BindView
    internal lateinit var imgCloseMeeting: ImageView

    @BindView
    internal lateinit var tvNameDoctor: TextView

    @BindView
    internal lateinit var tvNamePart: TextView

    @BindView
    internal lateinit var tvLocation: TextView

    @BindView
    internal lateinit var tvTimeMeeting: TextView

    @BindView
    internal lateinit var tvNameRepresentative: TextView

    @BindView
    internal lateinit var tvNamePartRepresentative: TextView

    @BindView
    internal lateinit var tvNameTopic: TextView

    @BindView
    internal lateinit var cbMeeting: CheckBox

    @BindView
    internal lateinit var tvTimeMeetingRequest: TextView

    @BindView
    internal lateinit var lnMeetingFixed: LinearLayout

    @BindView
    internal lateinit var lnMeetingPresentation: LinearLayout

    @BindView
    internal lateinit var lnItemViewMeeting: RelativeLayout

    @BindView
    internal lateinit var vAvatarContainer: RelativeLayout

    init {
        ButterKnife.bind(this, view)
        // The close icon is visible only on type 1 rows (see bindMeetingDetails), so dismissals
        // can only come from those rows.
        imgCloseMeeting.setOnClickListener { dispatchCheck(interactor, this, it) }
        lnItemViewMeeting.setOnClickListener { dispatchItemClick(interactor, this, it) }
    }

    private fun dispatchCheck(
        interactor: MeetingCheckInListener,
        viewHolder: ListMeetingCheckInViewHolder,
        view: View,
    ) {
        interactor.onItemDismissed(viewHolder.adapterPosition)
    }

    private fun dispatchItemClick(
        interactor: MeetingCheckInListener,
        viewHolder: ListMeetingCheckInViewHolder,
        view: View,
    ) {
        interactor.onClickItem(viewHolder.adapterPosition)
    }

    @SuppressLint("SetTextI18n")
    fun bind(meeting: Meetings) {
        // Computed once and passed on, so the type 1 avatar reload uses the same path as the first
        // load.
        val path = StoragePaths.staffFullPath(meeting.staffId, meeting.drOfficeId)
        val docterName = "${meeting.drLastName} ${meeting.drFirstName}"
        imageAvatar.loadThumbnailWithOriginal(
            officeUserId = meeting.staffId,
            imageUrl = path,
            lastName = meeting.drLastName,
            avatarContainer = vAvatarContainer
        )
        tvTimeMeeting.text = formatTimeRange(meeting.startMeetingAt, meeting.endMeetingAt)
        tvNamePart.text = meeting.drDeptName
        tvLocation.text = meeting.location

        tvNamePartRepresentative.text = meeting.drDeptName
        tvNameRepresentative.text = docterName
        tvNameTopic.text = meeting.presentationTopicName

        // Without a staff id the purpose is appended directly after the name, with no separator:
        // name "Last First" and purpose "Visit" give "Last FirstVisit". With a staff id only the
        // name is shown.
        tvNameDoctor.text = "$docterName" + if (meeting.staffId.isNullOrEmpty()) meeting.purpose else ""
        cbMeeting.isChecked = meeting.isChecked

        // A null start counts as not passed. Both branches set both the typeface and the label,
        // because a reused holder would otherwise keep the previous row's state.
        if (isStartTimePassed(meeting.startMeetingAt)) {
            tvTimeMeeting.typeface = Typeface.DEFAULT_BOLD
            tvTimeMeetingRequest.setVisible(true)
        } else {
            tvTimeMeeting.typeface = Typeface.DEFAULT
            tvTimeMeetingRequest.setVisible(false)
        }

        // Any dataType other than exactly "MEETING_FIXED", null included, shows the presentation
        // layout.
        updateLayoutVisibility(meeting.dataType == "MEETING_FIXED")
        bindMeetingDetails(
            isCheckIn = meeting.type == 1,
            meeting = meeting,
            staffPath = path
        )
        // Selection mirrors the checkbox, so it must come after the checkbox was set from the
        // meeting.
        lnItemViewMeeting.isSelected = cbMeeting.isChecked

    }

    private fun updateLayoutVisibility(isMeetingFixed: Boolean) {
        lnMeetingFixed.setVisible(isMeetingFixed)
        lnMeetingPresentation.setVisible(!isMeetingFixed)
    }

    /**
     * For type 1 rows this overwrites the generic binding. Mode 1 shows the purpose instead of the
     * name and reloads the avatar with the meeting fallback icon. Mode 0 shows only the last name.
     * Other modes keep the generic texts. Type 1 rows always end on the fixed layout, whatever
     * dataType chose.
     */
    private fun bindMeetingDetails(isCheckIn: Boolean, meeting: Meetings, staffPath: String) {
        imgCloseMeeting.setVisible(isCheckIn)

        if (isCheckIn) {
            when (meeting.mode) {
                1 -> {
                    tvNameDoctor.text = meeting.purpose
                    tvNamePart.text = meeting.drDeptName

                    imageAvatar.loadThumbnailWithOriginal(
                        officeUserId = meeting.staffId,
                        imageUrl = staffPath,
                        lastName = meeting.drLastName,
                        errorDrawable = R.drawable.ic_avatar_meeting,
                        avatarContainer = vAvatarContainer
                    )

                }
                0 -> {
                    tvNameDoctor.text = meeting.drLastName
                }
            }
            lnMeetingFixed.setVisible(isCheckIn)
            lnMeetingPresentation.setVisible(!isCheckIn)
        }
    }

    /**
     * Used for check toggles without a full rebind; texts and images are left as they are.
     */
    fun updateCheckState(meeting: Meetings) {
        cbMeeting.isChecked = meeting.isChecked
        lnItemViewMeeting.isSelected = cbMeeting.isChecked
    }

    private fun isStartTimePassed(startTime: Date?): Boolean {
        // Compared with the time at bind, so the bold time and label change only when the row is
        // bound again.
        return startTime?.let {
            Calendar.getInstance().time.after(it)
        } ?: false
    }

    private fun formatTimeRange(start: Date?, end: Date?): String {
        // Both ends are required; if either is null the time text is empty. For example, 09:00 and
        // 10:30 give "09:00", then the AP1134_CHARACTERS string, then "10:30".
        return if (start != null && end != null) {
            "${DateFormatter.getDateFormat("HH:mm").format(start)}" +
                    itemView.getString(R.string.AP1134_CHARACTERS) +
                    "${DateFormatter.getDateFormat("HH:mm").format(end)}"
        } else {
            ""
        }
    }

    companion object
}
