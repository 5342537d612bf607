package jp.syvemex.app.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.content.change.NotificationInfo
import app.network.DeviceModes
import app.util.AppEnvironment
import jp.syvemex.app.common.extension.ensureEslReady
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

    /** The card device's session is opened here (its listener is this screen) once Bluetooth and its permissions are there. */
    override fun onResume() {
        super.onResume()
        if (DeviceModes.getInstance().checkEsl() == 6) ensureEslReady { }
    }

    /** The card device reports to this screen; the card screen in front shows it. */
    override fun onStateChanged(before: DeviceModes.DeviceState, after: DeviceModes.DeviceState, func: DeviceModes.DeviceFunction) {
        val front = AppEnvironment.application.getCurrentActivityRef()?.get() as? BaseActivity
        if (front != null && front !== this) front.onStateChanged(before, after, func)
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
