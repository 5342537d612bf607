/*
 * Renders one meeting row for check-out. The checkbox and request label are always hidden, the
 * avatar gets a meeting fallback icon when there is no staff id, and the texts are filled as in
 * the check-in row. Rows whose dataType is VISIT_HISTORY or MEETING_FIXED use the fixed layout and
 * all others the presentation layout, after which bindPresentation applies the type 1 overrides.
 * Only the close icon is clickable, and it reports the current adapter position to onCloseClick.
 */
package jp.syvemex.app.presentation.adapter.holder.reception

import android.annotation.SuppressLint
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.DateFormatter
import app.util.StoragePaths
import butterknife.BindView
import butterknife.ButterKnife
import java.util.Date
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.getString
import jp.syvemex.app.common.extension.loadAvatarImage as loadThumbnailWithOriginal
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.reception.Meetings
import jp.syvemex.app.presentation.widget.CircleImageView

class ListMeetingCheckOutViewHolder(view: View, onCloseClick: ((position: Int) -> Unit)) : RecyclerView.ViewHolder(view) {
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
        // This holder has no row click handler; taps on the close icon are the only input.
        imgCloseMeeting.setOnClickListener { notifyItemClick(onCloseClick,this,it) }
    }

    @SuppressLint("SetTextI18n")
    fun bind(meeting: Meetings) {
        // Both are hidden on every bind, and the time's typeface is never set here, so a passed
        // start time is not highlighted.
        tvTimeMeetingRequest.setVisible(false)
        cbMeeting.setVisible(false)

        val path = StoragePaths.staffFullPath(meeting.staffId, meeting.drOfficeId)
        val docterName = "${meeting.drLastName} ${meeting.drFirstName}"

        // A missing staff id (null or empty) passes the meeting fallback drawable as
        // errorDrawable; with a staff id the loader's own default applies.
        if (meeting.staffId.isNullOrEmpty()) {
            imageAvatar.loadThumbnailWithOriginal(
                officeUserId = meeting.staffId,
                imageUrl = path,
                errorDrawable = R.drawable.ic_avatar_meeting,
                lastName = meeting.drLastName,
                avatarContainer = vAvatarContainer

            )
        } else {
            imageAvatar.loadThumbnailWithOriginal(
                officeUserId = meeting.staffId,
                imageUrl = path,
                lastName = meeting.drLastName,
                avatarContainer = vAvatarContainer
            )
        }
        tvTimeMeeting.text = formatTimeRange(meeting.startMeetingAt, meeting.endMeetingAt)
        tvNamePart.text = meeting.drDeptName
        tvLocation.text = meeting.location

        tvNamePartRepresentative.text = meeting.drDeptName
        tvNameRepresentative.text = docterName
        tvNameTopic.text = meeting.presentationTopicName

        // Without a staff id the purpose is joined straight onto the name, for example "Last
        // First" with "Visit" gives "Last FirstVisit"; otherwise only the name shows.
        tvNameDoctor.text = "$docterName" + if (meeting.staffId.isNullOrEmpty()) meeting.purpose else ""

        // Either of the two dataType values selects the fixed layout; anything else, null
        // included, selects the presentation layout.
        updateLayoutVisibility(meeting.dataType == "VISIT_HISTORY" || meeting.dataType == "MEETING_FIXED")

        bindPresentation(meeting.type == 1, meeting, path)
        lnItemViewMeeting.isSelected = cbMeeting.isChecked
    }

    private fun notifyItemClick(onCloseClick: (Int) -> Unit, viewHolder: ListMeetingCheckOutViewHolder, view: View) {
        // The position is read at tap time, so a reused holder reports the row it currently shows;
        // while a removal is pending it can be NO_POSITION.
        onCloseClick(viewHolder.adapterPosition)
    }

    private fun updateLayoutVisibility(isMeetingFixed: Boolean) {
        lnMeetingFixed.setVisible(isMeetingFixed)
        lnMeetingPresentation.setVisible(!isMeetingFixed)
    }

    /**
     * The close icon is shown only for type 1 rows. Mode 1 then replaces the name with the purpose
     * and reloads the avatar with the fallback icon. Mode 0 shows the last name only, and other
     * modes keep the generic texts.
     */
    private fun bindPresentation(isCheckIn: Boolean, meeting: Meetings, path: String) {
        imgCloseMeeting.setVisible(isCheckIn)

        if (isCheckIn) {
            when (meeting.mode) {
                1 -> {
                    tvNameDoctor.text = meeting.purpose
                    tvNamePart.text = meeting.drDeptName

                    imageAvatar.loadThumbnailWithOriginal(
                        officeUserId = meeting.staffId,
                        imageUrl = path,
                        errorDrawable = R.drawable.ic_avatar_meeting,
                        lastName = meeting.drLastName,
                        avatarContainer = vAvatarContainer
                    )
                }

                0 -> {
                    tvNameDoctor.text = meeting.drLastName
                }
            }
            // A type 1 row is forced onto the fixed layout even when dataType chose the
            // presentation layout.
            lnMeetingFixed.setVisible(isCheckIn)
            lnMeetingPresentation.setVisible(!isCheckIn)
        }
    }

    /**
     * The text is empty unless both times exist; otherwise it is start HH:mm, the
     * AP1134_CHARACTERS string, then end HH:mm.
     */
    private fun formatTimeRange(start: Date?, end: Date?): String {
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
