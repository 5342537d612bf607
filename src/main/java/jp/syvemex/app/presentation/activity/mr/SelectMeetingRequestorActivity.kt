/*
 * Shows the meeting requestor selection layout and builds its launch intent, which carries the
 * section type only when it is positive.
 */
package jp.syvemex.app.presentation.activity.mr

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

/**
 * Activity for selecting meeting requestor.
 */
class SelectMeetingRequestorActivity : BaseActivity() {
    
    companion object {
        /**
         * Creates the intent for SelectMeetingRequestorActivity.
         */
        fun createIntent(context: Context?, typeSection: Int): Intent {
            val intent = Intent(context, SelectMeetingRequestorActivity::class.java)
            // For 0 or a negative value no extra is added, e.g. createIntent(ctx, 0) gives an
            // intent without any TYPE_SECTION key.
            if (typeSection >= 1) {
                intent.putExtra("TYPE_SECTION", typeSection)
            }
            return intent
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_meeting_requestor)
    }
}
