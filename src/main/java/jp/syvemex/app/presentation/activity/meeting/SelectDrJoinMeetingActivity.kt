/*
 * Shows the activity_select_dr_join_meeting layout, and createIntent passes an optional Dr to it.
 */
package jp.syvemex.app.presentation.activity.meeting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.meeting.Dr
import jp.syvemex.app.presentation.activity.BaseActivity

class SelectDrJoinMeetingActivity : BaseActivity() {
    companion object {
        /**
         * dr defaults to null. In that case ARG_DR is still put, holding null, so readers must
         * handle a missing doctor.
         */
        fun createIntent(context: Context?,dr: Dr?=null) = Intent(context, SelectDrJoinMeetingActivity::class.java).apply {
            putExtra("ARG_DR",dr)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_dr_join_meeting)
    }
}
