/*
 * Renders one meeting frame. It shows the time range, an action button whose label and enabled
 * state come from the status and applyStatus, an application count or fixed-office text, a
 * meeting-type icon and label, and a meeting or presentation tag. Every view is nullable and used
 * only through safe calls, so a layout missing one of them still binds the rest. The button must
 * be set before the count section, because that section reads the button's text back.
 */
package jp.syvemex.app.presentation.adapter.viewholder.common

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.util.AppEnvironment
import app.util.DateFormatter

import butterknife.BindView
import butterknife.ButterKnife

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.getString as getResString
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.common.WebMeetingType
import jp.syvemex.app.domain.model.meeting.frame.MeetingFrame

class MeetingFramesViewHolder(view: View, onItemClick: (Int) -> Unit): RecyclerView.ViewHolder(view) {

    companion object {
        private const val DEFAULT_WEB_MEETING_TYPE = "NONE"
    }

    @BindView(R.id.iv_meeting_type) @JvmField var ivMeetingType: ImageView? = null
    @BindView(R.id.tv_detail_meeting) @JvmField var tvDetailMeeting: TextView? = null
    @BindView(R.id.tv_meeting_type) @JvmField var tvMeetingType: TextView? = null
    @BindView(R.id.tv_number_apply) @JvmField var tvNumberApply: TextView? = null
    @BindView(R.id.tv_time_meeting) @JvmField var tvTimeMeeting: TextView? = null
    @BindView(R.id.tv_type) @JvmField var tvType: TextView? = null

    init {
        ButterKnife.bind(this, itemView)
        // Clicks reach the callback only while setButtonState leaves the button enabled. The
        // position is read at tap time.
        tvDetailMeeting?.setOnClickListener {
            onItemClick(adapterPosition)
        }
    }

    /**
     * Start and end are formatted with separate patterns, so the end can show less than the start.
     * The two parts are joined with a full-width tilde into one start～end string.
     */
    private fun formatTimeRange(startPattern: String, endPattern: String, frame: MeetingFrame): String {
        val formatter = DateFormatter
        val start = formatter.formatter(startPattern).format(frame.start)
        val end = formatter.formatter(endPattern).format(frame.end)
        return start + "～" + end
    }

    /**
     * Text, clickability and enabled state always change together, so no branch can pair one
     * status's label with another status's click state.
     */
    private fun setButtonState(view: TextView, enabled: Boolean, text: String) {
        view.setText(text)
        view.isClickable = enabled
        view.isEnabled = enabled
    }

    fun bindMeetingFrame(meetingFrame: MeetingFrame) {
        tvTimeMeeting?.let { timeView ->
            val appEnv = AppEnvironment
            timeView.text = formatTimeRange(
                startPattern = appEnv.getString2(R.string.MONTH_DATE_FORMAT_TIME_2),
                endPattern = appEnv.getString2(R.string.TIME_FORMAT),
                frame = meetingFrame
            )
        }

        // The frame status is checked first: DONE and CANCELED disable the button regardless of
        // applyStatus. For any other status, applyStatus picks the label. When applyStatus is null
        // or an unlisted value, no branch runs and the button keeps its text and state from the
        // last bind.
        tvDetailMeeting?.let { button ->
            when (meetingFrame.status) {
                "DONE" -> {
                    setButtonState(button, false, button.getResString(R.string.COMMON_BTN_DONE))
                }
                "CANCELED" -> {
                    setButtonState(button, false, AppEnvironment.getString2(R.string.AP1125_CANCELED))
                }
                else -> meetingFrame.applyStatus?.let { status ->
                    when (status) {
                        "CANCELED" -> {
                            // A cancelled apply can be submitted again only while the frame itself
                            // is still NEW. Otherwise the row reads as cancelled.
                            if (meetingFrame.status == "NEW") {
                                setButtonState(button, true, button.getResString(R.string.AP1125_SUBMIT))
                            } else {
                                setButtonState(button, false, AppEnvironment.getString2(R.string.AP1125_CANCELED))
                            }
                        }
                        "NEW" -> {
                            val appliedText = button.getResString(R.string.AP1125_APPLIED)
                            setButtonState(button, false, appliedText)
                        }
                        "FIXED" -> {
                            val fixedText = button.getResString(R.string.COMMON_BTN_DONE)
                            setButtonState(button, false, fixedText)
                        }
                        "SELF_FIXED" -> {
                            val selfFixedText = AppEnvironment.getString2(R.string.AP1125_SELF_FIXED)
                            setButtonState(button, false, selfFixedText)
                        }
                        "OTHER_FIXED" -> {
                            val otherFixedText = AppEnvironment.getString2(R.string.AP1125_OTHER_FIXED)
                            setButtonState(button, false, otherFixedText)
                        }
                        "SELF_CANCEL" -> {
                            val selfCancelledText = AppEnvironment.getString2(
                                if (meetingFrame.status == "FIXED") {
                                    R.string.AP1125_OTHER_FIXED
                                } else {
                                    R.string.AP1125_CANCELED
                                }
                            )
                            setButtonState(button, false, selfCancelledText)
                        }
                        "NONE" -> {
                            val submitText = button.getResString(R.string.AP1125_SUBMIT)
                            setButtonState(button, true, submitText)
                        }
                        else -> {}
                    }
                }
            }
        }

        // A missing count is treated as 0.
        val numberOfApplication = meetingFrame.numberOfApplication ?: 0
        tvNumberApply?.let { applyView ->
            val doneTexts = arrayListOf<String?>(
                applyView.getResString(R.string.COMMON_BTN_DONE),
                applyView.getResString(R.string.AP1125_SELF_FIXED),
                applyView.getResString(R.string.AP1125_OTHER_FIXED)
            )

            // This compares against the button text set above, so it must stay after the status
            // block. For example, applyStatus FIXED sets COMMON_BTN_DONE, which matches, so
            // officeFixed is shown. applyStatus NONE sets the submit label, which does not match,
            // so with numberOfApplication 3 the AP1125_NUMBER_OF_APPLY format is filled with 3.
            val isShowOfficeFixed = doneTexts.contains(tvDetailMeeting?.text)
            applyView.text = if (isShowOfficeFixed) {
                meetingFrame.officeFixed
            } else {
                val format = applyView.getResString(R.string.AP1125_NUMBER_OF_APPLY)
                String.format(format, numberOfApplication)
            }
            // Visibility follows the same flag, so this view is visible only in the officeFixed
            // case.
            applyView.setVisible(isShowOfficeFixed)
        }

        // Only the two listed types set the icon and label. For any other value, both views keep
        // whatever the previous bind set.
        when (meetingFrame.frameMeetingType) {
            MeetingFrame.FrameMeetingType.FRAME_MEETING -> {
                val meetingIcon = ContextCompat.getDrawable(itemView.context, R.drawable.ic_meeting_gray_14)
                ivMeetingType?.setImageDrawable(meetingIcon)
                tvMeetingType?.setText(R.string.COMMON_MEETING)
            }
            MeetingFrame.FrameMeetingType.FRAME_WEB_MEETING -> {
                val webIcon = ContextCompat.getDrawable(itemView.context, R.drawable.ic_wm_gray_14)
                ivMeetingType?.setImageDrawable(webIcon)
                // A web-meeting frame without a webMeetingType is looked up as
                // DEFAULT_WEB_MEETING_TYPE.
                tvMeetingType?.setText(WebMeetingType.getDisplayStringIdShort(meetingFrame.webMeetingType ?: DEFAULT_WEB_MEETING_TYPE))
            }
            else -> {}
        }

        // Every type other than PRESENTATION gets the orange meeting tag, so each bind sets both
        // the text and the color.
        if (meetingFrame.type != "PRESENTATION") {
            tvType?.setText(R.string.MEETING)
            tvType?.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.orange_meeting))
        } else {
            tvType?.setText(R.string.PRESENTATION)
            tvType?.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.blue_presentation))
        }
    }
}
