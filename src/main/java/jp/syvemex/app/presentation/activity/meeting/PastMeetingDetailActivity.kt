/*
 * Shows the activity_past_meeting_detail layout, and createIntent builds its launch intent with
 * two non-null String extras.
 */
package jp.syvemex.app.presentation.activity.meeting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class PastMeetingDetailActivity: BaseActivity() {
    companion object {
        /**
         * meetingId comes first in the parameters but is stored under the lowercase key
         * meeting_id. id goes under the uppercase key ID.
         */
        fun createIntent(context: Context?, meetingId: String, id: String) = Intent(context, PastMeetingDetailActivity::class.java).apply {
            putExtra("ID", id)
            putExtra("meeting_id", meetingId)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_past_meeting_detail)
    }
}
