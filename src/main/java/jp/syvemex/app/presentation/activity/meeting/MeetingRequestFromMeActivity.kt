/*
 * Shows the activity_meeting_request_from_me layout and provides createIntent to build its launch
 * intent. onCreate reads none of the extras.
 */
package jp.syvemex.app.presentation.activity.meeting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class MeetingRequestFromMeActivity : BaseActivity() {
    companion object {

        /**
         * meetingChose may be null and is still put under MEETING_ID_CHOSE. IS_PRESENTATION is
         * always set, because the flag has no default.
         */
        fun createIntent(context: Context?,meetingChose:String?,isPresentation :Boolean) = Intent(context, MeetingRequestFromMeActivity::class.java).apply {
            putExtra("MEETING_ID_CHOSE",meetingChose)
            putExtra("IS_PRESENTATION",isPresentation)
        }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_meeting_request_from_me)
    }
}
