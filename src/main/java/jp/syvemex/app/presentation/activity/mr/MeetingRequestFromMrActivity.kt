/*
 * Shows the meeting-request screen and gives its fragment control of back navigation. createIntent
 * passes the chosen Meeting and a list of frame ids.
 */
package jp.syvemex.app.presentation.activity.mr

import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.util.ArrayList
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.meeting.Meeting
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.fragment.meeting.MeetingRequestFromMrFragment

class MeetingRequestFromMrActivity : BaseActivity() {

    /**
     * super.onBackPressed is never called. When the expected fragment is present, it decides how
     * to finish through finishWithResult. Otherwise the activity just finishes with no result set
     * here.
     */
    override fun onBackPressed() {
        supportFragmentManager.findFragmentById(R.id.meeting_request_from_mr_fragment).let {
            when (it) {
                is MeetingRequestFromMrFragment -> {
                    it.finishWithResult()
                }
                else -> finish()
            }
        }
    }


    companion object {
        /**
         * Both arguments are non-null. They are stored under MEETING_CHOSE and LIST_ID_FRAME.
         */
        fun createIntent(context: Context?, meetingChose: Meeting, listCommonFrameId: ArrayList<String>) = Intent(context, MeetingRequestFromMrActivity::class.java).apply {
            putExtra("MEETING_CHOSE", meetingChose)
            putExtra("LIST_ID_FRAME", listCommonFrameId)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_meeting_request_from_mr)
    }



}
