/*
 * Builds launch intents for the confirmed-meeting screens and shows the activity_confirmed_meeting
 * layout. createIntent chooses the target from isPresentation, so callers can use this one builder
 * for both screens. onCreate itself reads none of the extras.
 */
package jp.syvemex.app.presentation.activity.meeting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class ConfirmedMeetingActivity : BaseActivity() {
    companion object {
        /**
         * The nullable meetingId and meetingType are put as given, so those extras may hold null.
         */
        fun createIntent(context: Context?, meetingId: String?, hideFooter: Boolean = false, meetingType: String? = null, isPresentation: Boolean = false, isFinished: Boolean = false, fromCalendar: Boolean = false): Intent {
            // When true, the intent targets ConfirmedPresentActivity and also carries FINISHED and
            // FROM_CALENDAR. The else branch drops isFinished and fromCalendar, so those arguments
            // have no effect for ordinary meetings.
            return if (isPresentation){
                Intent(context, ConfirmedPresentActivity::class.java).apply {
                    putExtra("MEETING_ID", meetingId)
                    putExtra("HIDE_FOOTER", hideFooter)
                    putExtra("MEETING_TYPE", meetingType)
                    putExtra("FINISHED", isFinished)
                    putExtra("FROM_CALENDAR", fromCalendar)
                }
            } else
                Intent(context, ConfirmedMeetingActivity::class.java).apply {
                    putExtra("MEETING_ID", meetingId)
                    putExtra("HIDE_FOOTER", hideFooter)
                    putExtra("MEETING_TYPE", meetingType)
                }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirmed_meeting)
    }
}
