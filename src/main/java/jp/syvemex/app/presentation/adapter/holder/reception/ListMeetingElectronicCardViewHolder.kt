/*
 * Binds one meeting into a RecyclerView row: avatar, time range, department, location, topic and
 * names. Two view switches then act on top of that. setFixedVisible picks the fixed or the
 * presentation section from the data type. bindMeetingState can then override that choice and the
 * doctor line when the type is 1. setCheckedState lets the adapter refresh only the check mark and
 * the row highlight.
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
import jp.syvemex.app.common.extension.getStringRes
import jp.syvemex.app.common.extension.loadAvatarImage
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.reception.Meetings
import jp.syvemex.app.presentation.widget.CircleImageView

class ListMeetingElectronicCardViewHolder(view: View, private val onItemClick: (Int) -> Unit) :
    RecyclerView.ViewHolder(view) {

    @BindView
    lateinit var cbMeeting: CheckBox

    @BindView
    lateinit var imageAvatar: CircleImageView

    @BindView
    lateinit var imgCloseMeeting: ImageView

    @BindView
    lateinit var lnItemViewMeeting: RelativeLayout

    @BindView
    lateinit var lnMeetingFixed: LinearLayout

    @BindView
    lateinit var lnMeetingPresentation: LinearLayout

    @BindView
    lateinit var tvLocation: TextView

    @BindView
    lateinit var tvNameDoctor: TextView

    @BindView
    lateinit var tvNamePart: TextView

    @BindView
    lateinit var tvNamePartRepresentative: TextView

    @BindView
    lateinit var tvNameRepresentative: TextView

    @BindView
    lateinit var tvNameTopic: TextView

    @BindView
    lateinit var tvTimeMeeting: TextView

    @BindView
    lateinit var tvTimeMeetingRequest: TextView

    @BindView
    lateinit var vAvatarContainer: RelativeLayout

    init {
        ButterKnife.bind(this, itemView)
        // The position is read when the tap happens rather than at bind time, so it follows items
        // that move after binding.
        itemView.setOnClickListener { onItemClick(adapterPosition) }
    }

    companion object {

    }

    @SuppressLint("SetTextI18n")
    fun bind(data: Meetings) {
        // These three views are reset on every bind because a recycled row may still show state
        // from another meeting.
        cbMeeting.setButtonDrawable(R.drawable.ap1142_custom_checked_radio_button)
        tvTimeMeetingRequest.setVisible(false)
        cbMeeting.setVisible(true)
        val imageUrl =
            StoragePaths.staffFullPath(data.staffId, data.drOfficeId)
        val name = data.drLastName + " " + data.drFirstName
        // The meeting avatar is passed as the error drawable only when staffId is null or empty;
        // otherwise no error drawable is given.
        if (data.staffId.isNullOrEmpty()) {
            imageAvatar.loadAvatarImage(
                data.staffId,
                imageUrl,
                errorDrawable = R.drawable.ic_avatar_meeting,
                name = data.drLastName,
                layout = vAvatarContainer
            )
        } else {
            imageAvatar.loadAvatarImage(
                data.staffId,
                imageUrl,
                name = data.drLastName,
                layout = vAvatarContainer
            )
        }
        tvTimeMeeting.text = formatMeetingTime(data.startMeetingAt, data.endMeetingAt)
        tvNamePart.text = data.drDeptName
        tvLocation.text = data.location
        tvNamePartRepresentative.text = data.drDeptName
        tvNameRepresentative.text = name
        tvNameTopic.text = data.presentationTopicName
        cbMeeting.isChecked = data.isChecked
        // With no staffId the purpose is appended straight after the name with no separator.
        // bindMeetingState may replace this text for type 1.
        tvNameDoctor.text =
            name + if (data.staffId.isNullOrEmpty()) data.purpose else ""
        // This must run before bindMeetingState, which forces the fixed section on for type 1
        // whatever the data type is.
        setFixedVisible(data.dataType == "VISIT_HISTORY")
        bindMeetingState(
            data.type == 1,
            data,
            imageUrl
        )
        lnItemViewMeeting.isSelected = cbMeeting.isChecked
    }

    /**
     * Formats as HH:mm, start, then the AP1134_CHARACTERS string, then end, for example 09:00, the
     * separator, 10:30. If either date is null, the text is empty rather than half a range.
     */
    private fun formatMeetingTime(startMeetingAt: Date?, endMeetingAt: Date?): String {
        return if (startMeetingAt != null && endMeetingAt != null) {
            val timeString = buildString {
                append(
                    DateFormatter.getDateFormat("HH:mm").format(startMeetingAt)
                        .toString()
                )
                append(itemView.getStringRes(id = R.string.AP1134_CHARACTERS))
                append(DateFormatter.getDateFormat("HH:mm").format(endMeetingAt).toString())
            }
            timeString
        } else {
            ""
        }
    }

    /**
     * Exactly one of the two sections is shown: the fixed one for true, the presentation one for
     * false.
     */
    private fun setFixedVisible(visible: Boolean) {
        lnMeetingFixed.setVisible(visible)
        lnMeetingPresentation.setVisible(!visible)
    }

    /**
     * For type 1, shows the close icon and sets the doctor line by mode: 1 shows the purpose, 0
     * the department, and any other mode keeps bind's text. The avatar is reloaded with the error
     * drawable even when staffId is set. When visible is false, only the close icon is hidden.
     */
    private fun bindMeetingState(visible: Boolean, data: Meetings, imageUrl: String) {
        imgCloseMeeting.setVisible(visible)
        if (visible) {
            when (data.mode) {
                1 -> {
                    tvNameDoctor.text = data.purpose
                    tvNamePart.text = data.drDeptName
                }

                0 -> {
                    tvNameDoctor.text = data.drDeptName
                }
            }
            imageAvatar.loadAvatarImage(
                data.staffId,
                imageUrl,
                errorDrawable = R.drawable.ic_avatar_meeting,
                name = data.drLastName,
                layout = vAvatarContainer
            )
            lnMeetingFixed.setVisible(visible)
            lnMeetingPresentation.setVisible(!visible)
        }
    }

    /**
     * Changes only the checkbox and the row's selected state, keeping both paired as bind does.
     */
    fun setCheckedState(item: Meetings) {
        cbMeeting.isChecked = item.isChecked
        lnItemViewMeeting.isSelected = cbMeeting.isChecked
    }
}
