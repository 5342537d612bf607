package jp.syvemex.app.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.content.change.NotificationInfo
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.OpeningPage

/**
 * The main screen after sign-in (missing from the first commit; written from its callers): it hosts
 * MainFragment, which reads the page to open and the notification from this screen's intent.
 */
class MainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

    companion object {
        /** Whether a detail screen was opened from the MR search on the main screen. */
        private var openingDetail = false

        fun setOpeningDetail(value: Boolean) {
            openingDetail = value
        }

        fun createIntent(
            context: Context?,
            openingPage: OpeningPage? = null,
            notificationInfo: NotificationInfo? = null,
            showMeetingType: Boolean = false
        ): Intent = Intent(context, MainActivity::class.java).apply {
            putExtra("OPENING_PAGE", openingPage)
            putExtra("NOTIFICATION_INFO", notificationInfo)
            putExtra("SHOW_MEETING_TYPE", showMeetingType)
        }
    }
}
