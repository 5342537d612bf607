/*
 * Binds a meeting request row: staff avatar and name, time, warning, meeting mode, request type,
 * unread background and divider. bind fills these only when the app is not in limited-function
 * mode or the meeting has paymentHandlingHospital set; otherwise it leaves the views unchanged.
 * onBindItem records depth and position and forwards them to onClickChildListener. The web meeting
 * icon's click handler reads those stored values when tapped, so it reports the latest onBindItem
 * call.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import app.constants.HashHelper
import app.ui.holder.ClickableViewHolder
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.getString
import jp.syvemex.app.common.extension.loadAvatar
import jp.syvemex.app.common.extension.setTimeText as setMeetingTime
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.common.WebMeetingType
import jp.syvemex.app.domain.model.meeting.Meeting
import jp.syvemex.app.presentation.widget.CircleImageView
import app.util.AppEnvironment

class MeetingAcceptViewHolder(
    itemView: View,
    private val onClickChildListener: (Int, Int) -> Unit,
    private val onClickItemCalWM: (Int, Int, String?, String?) -> Unit
) : ClickableViewHolder(itemView) {
    @BindView
    lateinit var tvName: TextView

    @BindView
    lateinit var tvTime: TextView

    @BindView
    lateinit var tvMode: TextView

    @BindView
    lateinit var imAvatar: CircleImageView

    @BindView
    lateinit var imgMode: ImageView

    @BindView
    lateinit var imgWMYellow: ImageView

    @JvmField
    @BindView
    var tvType: TextView? = null

    @BindView
    lateinit var viewDivider: View

    @JvmField
    @BindView
    var vAvatarContainer: RelativeLayout? = null

    @BindView
    lateinit var tvWarning: TextView

    init {
        ButterKnife.bind(this, itemView)
    }

    /**
     * Storing depth and itemPosition here is what lets later taps on the web meeting icon identify
     * this row.
     */
    override fun onBindItem(depth: Int, position: Int) {
        this.depth = depth
        this.itemPosition = position
        onClickChildListener.invoke(depth, position)
    }

    /**
     * isNotLast only controls the divider, which is hidden below the last row.
     */
    fun bind(meeting: Meeting, isNotLast: Boolean) {
        if (!AppEnvironment.instance.application.isNotFullFunction() || meeting.paymentHandlingHospital) {
            bindMeeting(meeting)
            updateBackground(meeting)
            setDividerVisible(isNotLast)
        }
    }

    /**
     * Unread meetings get a flat color, and read ones get the ap3001_select_item drawable.
     */
    fun updateBackground(meeting: Meeting) {
        if (meeting.unread)
            itemView.setBackgroundResource(R.color.ap1001_color_unread)
        else itemView.setBackgroundResource(R.drawable.ap3001_select_item)
    }

    private fun bindMeeting(aWaitingMeeting: Meeting) {
        // A null lateness counts as -1, so only a positive lateness shows the late warning, and it
        // takes precedence over the meeting-mode-change warning. For example, lateness 5 formats
        // AP1001_LBL_7 with 5.
        if ((aWaitingMeeting.lateness ?: -1) > 0) {
            tvWarning.setVisible(true)
            tvWarning.text = itemView.resources.getString(
                R.string.AP1001_LBL_7, aWaitingMeeting.lateness
            )
        } else if (aWaitingMeeting.changeMeetingMode) {
            tvWarning.setVisible(true)
            tvWarning.setText(R.string.AP1001_WARNING_MEETING_MODE)
        } else {
            tvWarning.setVisible(false)
        }
        imAvatar.loadAvatar(
            aWaitingMeeting.staff?.officeUserId, aWaitingMeeting.staff?.imageUrl,
            0, true, aWaitingMeeting.staff?.lastName, vAvatarContainer
        )
        tvTime.setMeetingTime(aWaitingMeeting)
        // A missing last name becomes an empty string. First name and office name are joined as
        // they are, with HashHelper.ideographicSpace between name and office.
        tvName.text = (aWaitingMeeting.staff?.lastName ?: "") +
                " " + aWaitingMeeting.staff?.firstName +
                HashHelper.ideographicSpace + aWaitingMeeting.staff?.officeName
        // Only the exact string WEB_MEETING counts as a web meeting. Any other mode, null
        // included, gets the footer_03 icon and COMMON_MEETING label.
        if (aWaitingMeeting.meetingMode == "WEB_MEETING") {
            imgMode.setImageResource(R.drawable.ic_wm_gray)
            tvMode.text = itemView.getString(WebMeetingType.getDisplayStringIdShort(aWaitingMeeting.webMeetingType))
            // The web meeting shortcut is offered for CALMELIO meetings or when a meeting URL is set
            if ("CALMELIO" == aWaitingMeeting.webMeetingType || !aWaitingMeeting.webMeetingUrl.isNullOrBlank()) {
                imgWMYellow.setVisibility(View.VISIBLE)
                // The listener is set again on every bind so that it captures this meeting's type
                // and URL. depth and itemPosition are read at tap time.
                imgWMYellow.setOnClickListener {
                    onClickItemCalWM.invoke(
                        depth,
                        itemPosition,
                        aWaitingMeeting.webMeetingType,
                        aWaitingMeeting.webMeetingUrl
                    )
                }
            } else {
                imgWMYellow.setVisible(false)
            }
        } else {
            imgMode.setImageResource(R.drawable.footer_03)
            tvMode.text = itemView.getString(R.string.COMMON_MEETING)
            imgWMYellow.setVisibility(View.GONE)
        }
        // Any requestType other than PRESENTATION, null included, is labelled as a meeting. tvType
        // is optional and is skipped when null.
        if (aWaitingMeeting.requestType == "PRESENTATION") {
            tvType?.text=itemView.getString(R.string.PRESENTATION)
            tvType?.setBackgroundResource(R.drawable.ap1001_presentation_background)
        } else {
            tvType?.text=itemView.getString(R.string.MEETING)
            tvType?.setBackgroundResource(R.drawable.ap1001_meeting_background)
        }
    }

    private fun setDividerVisible(isVisible: Boolean) {
        if (isVisible) {
            viewDivider.visibility = View.VISIBLE
        } else {
            viewDivider.visibility = View.GONE
        }
    }
}
