package jp.syvemex.app.presentation.fragment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.TermsOfServiceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Server
import java.time.Duration

/** mr1 (terms not approved) signs in, is shown the terms, ticks the box and taps the header's Agree; the server records it. */
@RunWith(RobolectricTestRunner::class)
class TermsAgreeTest {
    private fun settle() = repeat(25) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }

    private fun <T> await(what: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            what()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get().also { settle() }

    @Test
    fun agreeingApprovesTheTerms() {
        val server = Server.start(0)
        try {
            val app = RuntimeEnvironment.getApplication()
            val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            val toLogin = await { shadowOf(splash).nextStartedActivityForResult }
            shadowOf(splash).clearNextStartedActivities()
            val login = open(toLogin.intent)
            login.requireViewById<TextView>(R.id.login_id).text = "mr1"
            login.requireViewById<TextView>(R.id.login_pass).text = "Passw0rd!"
            login.requireViewById<View>(R.id.btn_login).performClick()
            await { login.isFinishing.takeIf { it } }
            shadowOf(splash).receiveResult(toLogin.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)

            val toTerms = await { shadowOf(splash).nextStartedActivity }
            assertEquals(TermsOfServiceActivity::class.java.name, toTerms.component!!.className)
            val terms = open(toTerms)
            await { terms.requireViewById<TextView>(R.id.tv_term_service).text.ifEmpty { null } }
            terms.requireViewById<View>(R.id.ll_checkbox).performClick()
            val agree = terms.window.decorView.touchables.filterIsInstance<TextView>()
                .single { it.text == terms.getString(R.string.TERMS_OF_SERVICE_AGREE) }
            assertTrue(agree.isShown)
            agree.performClick()
            await { terms.isFinishing.takeIf { it } }
            assertEquals(Activity.RESULT_OK, shadowOf(terms).resultCode)
            assertEquals("3", server.accounts().user("user-2").get("approvedTermOfUse"))
        } finally {
            server.stop()
        }
    }
}
