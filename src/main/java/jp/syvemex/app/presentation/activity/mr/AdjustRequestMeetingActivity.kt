/*
 * start builds the intent and launches it at once, so callers get no Intent back to adjust. It
 * passes a MeetingRequestOrigin and an optional Meeting.
 */
package jp.syvemex.app.presentation.activity.mr

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.meeting.Meeting
import jp.syvemex.app.domain.model.meeting.MeetingRequestOrigin
import jp.syvemex.app.presentation.activity.BaseActivity

class AdjustRequestMeetingActivity : BaseActivity() {
    companion object {
        fun start(context: Context?, data: MeetingRequestOrigin, meeting: Meeting?) {
            Intent(context, AdjustRequestMeetingActivity::class.java).run {
                // This is the same key RequestMeetingActivity.start uses for its
                // MeetingRequestOrigin.
                putExtra("jp.syvemex.app.DATA", data)
                putExtra("MEETING_DATA", meeting)
                // With a null context the intent is built but never started, and no error is
                // raised.
                context?.startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_adjust_request_meeting)
    }
}
