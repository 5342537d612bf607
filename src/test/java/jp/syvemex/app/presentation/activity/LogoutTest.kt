package jp.syvemex.app.presentation.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.openSideMenu
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.UserSteps.tap
import jp.syvemex.app.UserSteps.tapMenuRow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.Server

/** doctor1 logs out from the side menu: the server drops the device, the sign-in opens, and so does the next start. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {

    @Test
    fun logoutSignsOutForTheNextStart() {
        val server = Server.start(0)
        try {
            val main = signIn("doctor1", "Passw0rd!")
            assertEquals(1, server.accounts().devicesOf("user-1").size)
            tapMenuRow(openSideMenu(main), 15)
            tap(await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_alert_yes)?.takeIf { it.width > 0 } })
            val app = RuntimeEnvironment.getApplication()
            await { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == LoginActivity::class.java.name } }
            assertEquals(listOf<String>(), server.accounts().devicesOf("user-1"))

            val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            assertEquals(LoginActivity::class.java.name, await { shadowOf(splash).nextStartedActivityForResult }.intent.component!!.className)
        } finally {
            server.stop()
        }
    }
}
