/*
 * Shows the activity_confirm_request_meeting layout. Its companion object is empty, so it has no
 * intent builder.
 */
package jp.syvemex.app.presentation.activity.mr

import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class ConfirmRequestMeetingActivity : BaseActivity() {
    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_request_meeting)
    }
}
