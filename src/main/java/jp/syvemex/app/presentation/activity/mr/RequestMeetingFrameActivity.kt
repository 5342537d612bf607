/*
 * start builds the launch intent and opens the frame-request screen directly. It passes a frame
 * id, an optional chat meeting URL request and handling flags.
 */
package jp.syvemex.app.presentation.activity.mr

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.common.ChatMeetingUrlRequest
import jp.syvemex.app.presentation.activity.BaseActivity

class RequestMeetingFrameActivity : BaseActivity() {
    companion object {
        /**
         * type defaults to the string MEETING. request and officeUserId may be null and are still
         * put.
         */
        fun start(context: Context, frameId: String,request : ChatMeetingUrlRequest?, officeUserId: String?, type: String = "MEETING", isHandling:Boolean = false ) {
          Intent(context, RequestMeetingFrameActivity::class.java).run {
                putExtra("KEY_ID_FRAME", frameId)
                putExtra("KEY_MEETING_URL_REQUEST",request)
              putExtra("OFFICE_USER_ID",officeUserId)
                putExtra("TYPE",type)
              putExtra("IS_HANDLING",isHandling)
                // context is non-null, so the activity is always started.
                context.startActivity(this)
          }
      }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_request_meeting_frame)
    }
}
