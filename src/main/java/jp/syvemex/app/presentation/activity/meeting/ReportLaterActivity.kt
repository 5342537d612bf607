/*
 * Hosts the report-later fragment and lets a relaunch refresh that fragment in place. createIntent
 * adds FLAG_ACTIVITY_REORDER_TO_FRONT, so an existing instance is brought forward and the new
 * intent arrives through onNewIntent.
 */
package jp.syvemex.app.presentation.activity.meeting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.meeting.Dr
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.fragment.meeting.ReportLaterFragment

class ReportLaterActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context?, dr: Dr) = Intent(context, ReportLaterActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            putExtra("dr_profile", dr)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_later)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // This runs before initData so that later getIntent calls return the new dr_profile rather
        // than the first launch's.
        setIntent(intent)
        supportFragmentManager.findFragmentById(R.id.report_later_fragment).let {
            // If report_later_fragment holds no fragment or a different type, nothing is
            // refreshed.
            if (it is ReportLaterFragment) {
                it.initData()
            }
        }
    }
}
