/*
 * Shows the stop meeting layout and builds its launch intent. The intent always holds the event
 * type, delete option and presentation flag. It also holds either a meeting event id or a meeting
 * object, chosen by the event type.
 */
package jp.syvemex.app.presentation.activity.mr

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.meeting.Meeting
import jp.syvemex.app.presentation.activity.BaseActivity
import app.meeting.model.MeetingEventType
import app.calendar.share.RecurrenceScope

/**
 * Activity for stopping meetings.
 */
class StopMeetingActivity : BaseActivity() {
    
    companion object {
        /**
         * Creates the intent for StopMeetingActivity.
         */
        fun createIntent(
            context: Context?,
            meetingType: MeetingEventType,
            meeting: Meeting? = null,
            meetingEventId: String? = null,
            deleteOption: RecurrenceScope? = null,
            isPresent: Boolean = true
        ): Intent {
            // These three extras are set for every call, even when deleteOption keeps its null
            // default.
            val intent = Intent(context, StopMeetingActivity::class.java).apply {
                putExtra("DELETE_OPTION", deleteOption)
                putExtra("TYPE_MEETING", meetingType)
                putExtra("IS_PRESENTATION", isPresent)
            }
            // A MEETING_DETAIL_EVENT type stores only meetingEventId under
            // FRAME_ID_MEETING_DETAIL_EVENT. Any other type stores only meeting under MEETING, so
            // the unused argument is dropped.
            when (meetingType) {
                MeetingEventType.MEETING_DETAIL_EVENT -> {
                    intent.putExtra("FRAME_ID_MEETING_DETAIL_EVENT", meetingEventId)
                }
                else -> {
                    intent.putExtra("MEETING", meeting)
                }
            }
            return intent
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stop_meeting)
    }
}
