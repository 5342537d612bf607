package jp.syvemex.app.presentation.activity

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Server

/** Signed out, the password mail is asked for; a tap on its link reaches the app and opens the reset screen with the token. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordLinkTest {
    private lateinit var server: Server

    @Before
    fun start() {
        server = Server.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun theMailedLinkOpensTheResetScreen() {
        val change = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        change.findViewById<TextView>(R.id.et_email)!!.text = "doctor1@example.com"
        change.findViewById<TextView>(R.id.et_email_confirm)!!.text = "doctor1@example.com"
        change.findViewById<TextView>(R.id.btn_change_password)!!.performClick()
        val mail = await { server.accounts().sentMails().firstOrNull() }
        assertEquals("doctor1@example.com", mail["to"])

        val app = RuntimeEnvironment.getApplication()
        val tap = Intent(Intent.ACTION_VIEW, Uri.parse(mail["link"])).addCategory(Intent.CATEGORY_BROWSABLE)
        val handler = app.packageManager.queryIntentActivities(tap, 0).single().activityInfo.name
        assertEquals(SplashActivity::class.java.name, handler)
        shadowOf(app).clearNextStartedActivities()
        Robolectric.buildActivity(SplashActivity::class.java, tap.setClassName(app, handler)).setup()
        val opened = await { shadowOf(app).nextStartedActivity }
        assertEquals(ResetPasswordActivity::class.java.name, opened.component?.className)
        assertEquals(mail["token"], opened.data?.lastPathSegment)
    }
}
