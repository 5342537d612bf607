/*
 * Fills one row of the past-meeting list from a MeetingVisitor: a mode icon and label, the
 * doctor's name and office with an avatar, a time line, and several flags for visibility and
 * enabled state. The public bind method returns at once on null. Otherwise it runs bindMode,
 * bindDoctorInfo and bindTime in that order, then sets the report tag, the rating tag, the row's
 * enabled state and background, and the overdue tag. ButterKnife injects every view field in init,
 * which runs at construction, so the lateinit views are ready before bind is first called.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.holder.ClickableViewHolder
import app.util.AppEnvironment
import app.util.DateFormatter
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.getStringOf
import jp.syvemex.app.common.extension.loadAvatar
import jp.syvemex.app.common.extension.setVisible as setVisibleIf
import jp.syvemex.app.domain.model.common.WebMeetingType
import jp.syvemex.app.domain.model.meeting.MeetingVisitor
import jp.syvemex.app.presentation.widget.CircleImageView
import text.StringUtils

class PastMeetingSeactionChildHolder(itemView: View) : ClickableViewHolder(itemView) {
    @BindView
    lateinit var imgAvatar: CircleImageView

    @BindView
    lateinit var tvNameMr: TextView

    @BindView
    lateinit var tvRequireReport: TextView

    @BindView
    lateinit var tvRating: TextView

    @BindView
    lateinit var tvTime: TextView

    @BindView
    lateinit var tvMode: TextView

    @BindView
    lateinit var imgMode: ImageView

    @BindView
    lateinit var itemMeeting: RelativeLayout

    @BindView
    lateinit var vAvatarContainer: RelativeLayout

    @BindView
    lateinit var tvOverdueThreeMonth: TextView
    init {
        ButterKnife.bind(this, itemView)
    }

    private fun bindMode(visitor: MeetingVisitor) {
        // Only the exact string "WEB_MEETING" chooses the web icon and the label for the web
        // meeting type. Any other mode, including null, gets the footer icon and the
        // COMMON_MEETING label.
        if (visitor.meetingMode == "WEB_MEETING") {
            imgMode.setImageResource(R.drawable.ic_wm_gray)
            tvMode.text =
                AppEnvironment.getString(WebMeetingType.getDisplayStringId(visitor.webMeetingType))
        } else {
            imgMode.setImageResource(R.drawable.footer_03)
            tvMode.text = getStringOf(itemView, R.string.COMMON_MEETING)
        }
    }

    private fun bindDoctorInfo(visitor: MeetingVisitor) {
        // Two spaces separate the last name from the first name.
        var mrNameFullName = visitor.drInfo?.lastName + "  " + visitor.drInfo?.firstName
        mrNameFullName =
            if (StringUtils.isEmpty(mrNameFullName)) AppEnvironment
                .getString(R.string.COMMON_TEXT_DASH) else mrNameFullName
        // The displayed text is the name, then a slash, then the office name inserted exactly as
        // stored.
        tvNameMr.text = "$mrNameFullName/${visitor.drInfo?.officeName}"
        val imgUrlThumb = visitor.drInfo?.image
        // Passes the office user id, the thumbnail URL and the last name, along with the container
        // view that loadAvatar also receives.
        imgAvatar.loadAvatar(visitor.drInfo?.officeUserId, imgUrlThumb, 0, false,
            visitor.drInfo?.lastName, vAvatarContainer)
    }

    private fun bindTime(visitor: MeetingVisitor) {
        // The first non-empty field wins, checked in this order: meetingStart, then leaving, then
        // entering. Each field checked with !! must be non-null up to the branch that matches. For
        // example, if meetingStart is empty and leaving is set, the row shows only leaving's date,
        // and entering is never read.
        when {
            visitor.meetingStart!!.isNotEmpty() -> {
                // This branch also needs meetingEnd to be non-null. Both values are parsed with
                // the same ISO pattern that includes a zone offset.
                val startTime =
                    DateFormatter.parseDate(visitor.meetingStart!!, "yyyy-MM-dd'T'HH:mm:ssZZ")
                val endTime =
                    DateFormatter.parseDate(visitor.meetingEnd!!, "yyyy-MM-dd'T'HH:mm:ssZZ")
                val dateFormat = DateFormatter.getDateFormat(getStringOf(itemView, R.string.MONTH_DATE_FORMAT_7))
                val dateStr = dateFormat.format(startTime)
                val hoursMinuteStart = DateFormatter.getDateFormat("HH:mm")
                val startTimeStr = hoursMinuteStart.format(startTime)
                val endTimeStr = hoursMinuteStart.format(endTime)
                // The date comes only from the start time, followed by the start and end times in
                // HH:mm with the DISTANCE_TIME separator between them. A meeting that runs past
                // midnight still shows the start day.
                tvTime.text = "$dateStr $startTimeStr${getStringOf(itemView,R.string.DISTANCE_TIME)}$endTimeStr"
            }
            visitor.leaving!!.isNotEmpty() -> {
                val dateTime = DateFormatter.parseDate(visitor.leaving!!, "yyyy-MM-dd'T'HH:mm:ssZZ")
                val dateSdf = DateFormatter.getDateFormat(getStringOf(itemView, R.string.MONTH_DATE_FORMAT))
                val dateStr = dateSdf.format(dateTime)
                tvTime.text = dateStr
            }
            visitor.entering!!.isNotEmpty() -> {
                val dateTime = DateFormatter.parseDate(visitor.entering!!, "yyyy-MM-dd'T'HH:mm:ssZZ")
                val dateSdf = DateFormatter.getDateFormat(getStringOf(itemView, R.string.MONTH_DATE_FORMAT))
                val dateStr = dateSdf.format(dateTime)
                tvTime.text = dateStr
            }
            else -> {
                // When all three fields are empty, the label is cleared instead of keeping its
                // earlier text.
                tvTime.text = ""
            }
        }
    }

    fun bind(visitor: MeetingVisitor?) {
        visitor ?: return
        bindMode(visitor)
        bindDoctorInfo(visitor)
        bindTime(visitor)
        // The report tag shows only when a report is required, no mrReport exists yet, and
        // meetingDeliveryDoc is false.
        setVisibleIf(
            tvRequireReport,
            (visitor.requiresReport && visitor.mrReport == null && !visitor.meetingDeliveryDoc)
        )
        val rating = visitor.drResponse?.rating
        val isDrReactionVisible = visitor.drResponse?.visibleForMr
        // The rating is shown only when it is above 0 and visibleForMr is exactly true. A null
        // drResponse hides it.
        tvRating.visibility =
            if (rating != null && rating > 0 && isDrReactionVisible == true) View.VISIBLE else View.GONE
        // Both branches set both isEnabled and the background, so a row that was disabled earlier
        // is fully restored when bound again.
        if (visitor.sendToApprover == true) {
            itemMeeting.isEnabled = false
            itemMeeting.background =
                ContextCompat.getDrawable(itemView.context, R.color.ds_line_view)
        } else {
            itemMeeting.isEnabled = true
            itemMeeting.background = ContextCompat.getDrawable(itemView.context, R.color.common_white)
        }
        // A past meeting never shows the overdue tag. Any other meeting shows it only when
        // responseTimeOut is true, and null hides it.
        tvOverdueThreeMonth.visibility = if (visitor.isMeetingPast == true) View.GONE else {
            if (visitor.responseTimeOut == true)  View.VISIBLE else View.GONE
        }
    }
}
