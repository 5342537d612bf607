/*
 * start builds the launch intent and opens the request-meeting screen in one call. It carries the
 * MeetingRequestOrigin, an Int type and several optional flags.
 */
package jp.syvemex.app.presentation.activity.mr

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.meeting.MeetingRequestOrigin
import jp.syvemex.app.presentation.activity.BaseActivity

class RequestMeetingActivity : BaseActivity() {
    companion object {
        /**
         * Defaults are false for isBackScreen and isHandling, and an empty string for
         * officeUserId. Every extra is therefore always present.
         */
        fun start(context: Context?, data: MeetingRequestOrigin, type: Int, isBackScreen: Boolean = false, officeUserId: String = "", isHandling :Boolean = false ) {
            Intent(context, RequestMeetingActivity::class.java).run {
                putExtra("jp.syvemex.app.DATA", data)
                putExtra("jp.syvemex.app.TYPE", type)
                putExtra("BACK_SCREEN", isBackScreen)
                putExtra("KEY_DR_OFFICE_USER_ID", officeUserId)
                putExtra("IS_HANDLING",isHandling)
                // A null context means the intent is silently never started.
                context?.startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_request_meeting)
    }
}
