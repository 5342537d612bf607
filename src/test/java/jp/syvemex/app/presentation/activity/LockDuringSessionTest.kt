package jp.syvemex.app.presentation.activity

import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.UserSteps.tap
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.Server

/** doctor1's account is locked while signed in: the next call shows the lock message, and its OK leads to the logout. */
@RunWith(RobolectricTestRunner::class)
class LockDuringSessionTest {

    @Test
    fun aLockedAccountIsSignedOut() {
        val server = Server.start(0)
        try {
            val main = signIn("doctor1", "Passw0rd!")
            server.accounts().user("user-1").lock()
            tap(main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(2)!!.view)
            // the lock message, then the confirmation that every logout asks for
            listOf(R.string.ERROR_ACCOUNT_LOCK, R.string.COMMON_CONFIRM_LOGOUT).map(main::getString).forEach { text ->
                tap(await { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(R.id.tv_alert_content)?.text?.toString() == text }
                    ?.findViewById<View>(R.id.btn_alert_yes)?.takeIf { it.width > 0 } })
            }
            val app = RuntimeEnvironment.getApplication()
            await { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == LoginActivity::class.java.name } }
        } finally {
            server.stop()
        }
    }
}
