/*
 * Shows the activity_meeting_report layout, and createIntent builds its launch intent.
 */
package jp.syvemex.app.presentation.activity.meeting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class ZalveVelActivity : BaseActivity() {

    companion object {
        /**
         * Both keys are lowercase and both values may be null. The context parameter is non-null
         * here.
         */
        fun createIntent(context: Context, id: String?, meetingId: String?) = Intent(context, ZalveVelActivity::class.java).apply {
            putExtra("id", id)
            putExtra("meeting_id", meetingId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_meeting_report)
    }


}
