/*
 * Binds a Meeting into a request-list row. Both bindMeeting and bindFromUsers first call
 * bindCommonInfo. That method fills the staff avatar, name, office, background and mode only when
 * the app runs in full-function mode or the meeting's hospital handles payment, and it always sets
 * the type badge. Each entry point then sets the frame label, option text and divider, and
 * bindFromUsers also sets the seen/unseen status. ButterKnife binds the views in init, so every
 * later call relies on it. Clicks that reach onBindItem go straight to the constructor's
 * two-argument callback.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import app.util.AppEnvironment
import app.ui.holder.ClickableViewHolder
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.getStringRes
import jp.syvemex.app.common.extension.loadAvatarImage
import jp.syvemex.app.common.extension.setMeetingOptionText
import jp.syvemex.app.common.extension.setVisible as setVisibleOrGone
import jp.syvemex.app.domain.model.common.WebMeetingType
import jp.syvemex.app.domain.model.meeting.Meeting
import jp.syvemex.app.presentation.widget.CircleImageView

/**
 *  処理名 : リクエスト情報View Holder
 * */
class MeetingListFromUserViewHolder(itemView: View, private val onClickChildListener: (position: Int, depth: Int) -> Unit) : ClickableViewHolder(itemView) {
    @BindView(R.id.tvName)
    lateinit var tvName: TextView
    @BindView(R.id.tvOffice)
    lateinit var tvOffice: TextView
    @BindView(R.id.tvFrameId)
    lateinit var tvFrameId: TextView
    @BindView(R.id.tvMode)
    lateinit var tvMode: TextView
    @BindView(R.id.tvOptionMeeting)
    lateinit var tvOptionMeeting: TextView
    @BindView(R.id.imAvatar)
    lateinit var imAvatar: CircleImageView
    @BindView(R.id.viewDivider)
    lateinit var viewDivider: View
    /**
     * Declared nullable, unlike the lateinit views, and only ever passed on or used through safe
     * calls.
     */
    @JvmField
    @BindView(R.id.vAvatarContainer)
    var vAvatarContainer: RelativeLayout? = null
    @JvmField
    @BindView(R.id.tvType)
    var tvType: TextView? = null
    @JvmField
    @BindView(R.id.tvStatus)
    var tvStatus: TextView? = null
    @BindView(R.id.imgMode)
    lateinit var imgMode: ImageView

    init {
        ButterKnife.bind(this, itemView)
    }

    private fun bindCommonInfo(meeting: Meeting) {
        // Outside full-function mode, a meeting whose hospital does not handle payment skips this
        // block, so avatar, name, office, background and mode keep whatever the view already held.
        if (!AppEnvironment.instance.application.isNotFullFunction() || meeting.paymentHandlingHospital) {
            imAvatar.loadAvatarImage(meeting.staff?.officeUserId,
                meeting.staff?.imageUrl,
                lastName = meeting.staff?.lastName, avatarContainer = vAvatarContainer
            )
            // The last name falls back to an empty string, so a last name of Sato with a first
            // name of Ken gives "Sato Ken", and a missing last name gives " Ken" with a leading
            // space.
            tvName.text = "${meeting.staff?.lastName ?: ""} ${meeting.staff?.firstName}"
            tvOffice.text = meeting.staff?.officeName
            updateBackground(meeting)
            // The mode is matched as an exact string, so any other value, null included, gets the
            // ordinary-meeting icon and label.
            if(meeting.meetingMode == "WEB_MEETING") {
                imgMode.setImageResource(R.drawable.ic_wm_gray)
                tvMode.text = itemView.getStringRes(WebMeetingType.getDisplayStringIdShort(meeting.webMeetingType))
            } else {
                imgMode.setImageResource(R.drawable.footer_03)
                tvMode.text = itemView.getStringRes(R.string.COMMON_MEETING)
            }
        }

        // Only an exact "PRESENTATION" request type picks the presentation badge; null or any
        // other value falls to the meeting badge.
        if (meeting.requestType == "PRESENTATION") {
            this.tvType?.also {
                it.text = itemView.getStringRes(R.string.PRESENTATION)
                it.setBackgroundResource(R.drawable.ap1001_presentation_background)
            }
        } else {
            this.tvType?.also {
                it.text = itemView.getStringRes(R.string.MEETING)
                it.setBackgroundResource(R.drawable.ap1001_meeting_background)
            }
        }
    }

    private fun setDividerVisible(visible: Boolean) {
        if (visible) {
            viewDivider.visibility = View.VISIBLE
        } else {
            viewDivider.visibility = View.GONE
        }
    }

    /**
     * Forwards the position and depth unchanged to the listener supplied by the adapter.
     */
    override fun onBindItem(position: Int, depth: Int) {
        onClickChildListener.invoke(position, depth)
    }

    fun bindMeeting(meeting: Meeting, visibleDivider: Boolean) {
        bindCommonInfo(meeting)
        // The frame label is chosen by isPresentation(), not by the requestType string that the
        // badge in bindCommonInfo uses.
        tvFrameId.text =
            itemView.getStringRes(if (meeting.isPresentation()) R.string.PRESENTATION_FRAME else R.string.MEETING_FRAME)
        // A null or empty frame id hides the label with GONE, so it takes no space in the row.
        if (meeting.meetingFrameId.isNullOrEmpty()) {
            tvFrameId.visibility = View.GONE
        } else {
            tvFrameId.visibility = View.VISIBLE
        }
        tvOptionMeeting.setMeetingOptionText(meeting)
        setDividerVisible(visibleDivider)
    }

    /**
     * mr request list
     */
    fun bindFromUsers(fromUsers: Meeting, visibleDivider: Boolean, visiblePrStatus: Boolean) {
        bindCommonInfo(fromUsers)
        // This is the same null-or-empty rule as in bindMeeting, applied through the extension
        // before the text is set.
        tvFrameId.setVisibleOrGone(!fromUsers.meetingFrameId.isNullOrEmpty())
        tvFrameId.text =
            itemView.getStringRes(if (fromUsers.isPresentation()) R.string.PRESENTATION_FRAME else R.string.MEETING_FRAME)
        tvOptionMeeting.setMeetingOptionText(fromUsers)
        setDividerVisible(visibleDivider)
        tvStatus?.setVisibleOrGone(visiblePrStatus)
        if ((fromUsers.drSeen || fromUsers.mdSeen) == visiblePrStatus) { // 見た
            tvStatus?.also {
                it.text = itemView.getStringRes(R.string.AP1001_REQUEST_SEEN)
                it.setBackgroundResource(R.drawable.ap1001_bg_frame_request_seen)
            }
        } else {
            tvStatus?.also {
                it.text = itemView.getStringRes(R.string.AP1001_REQUEST_UNSEEN)
                it.setBackgroundResource(R.drawable.ap1001_bg_frame_request_unseen)
            }
        }
    }

    /**
     * This uses the same guard as bindCommonInfo: unread meetings get the highlight colour, others
     * get the selectable item drawable, and outside the guard the background is left as it was.
     */
    fun updateBackground(meeting: Meeting) {
        if (!AppEnvironment.instance.application.isNotFullFunction() || meeting.paymentHandlingHospital) {
            if (meeting.unread) {
                itemView.setBackgroundResource(R.color.ap1001_color_unread)
            } else {
                itemView.setBackgroundResource(R.drawable.ap3001_select_item)
            }
        }

    }
}
