package jp.syvemex.app.presentation.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.UserSteps.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.Server
import java.util.Calendar

/**
 * Signed out, the password mail is asked for; a tap on its link opens the reset screen with the token, which
 * refuses a wrong birth date, takes the right one, and the new password then signs in.
 */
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

    /** Picks the row at position in the list that the birth-date field opens, and confirms it. */
    private fun pick(screen: Activity, field: Int, position: Int) {
        tap(screen.requireViewById<View>(field))
        val dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.requireViewById<View>(R.id.view_yes).width > 0 } }
        val rows = dialog.requireViewById<RecyclerView>(R.id.rv_option)
        // the dialog is not drawn here, so its list is laid out by hand
        rows.scrollToPosition(position)
        rows.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 800, 1200)
        tap(rows.findViewHolderForAdapterPosition(position)!!.itemView)
        tap(dialog.requireViewById<View>(R.id.view_yes))
        // a tap is taken only after the one before it has come back through the main looper
        settle(100)
    }

    @Test
    fun theMailedLinkResetsThePassword() {
        val change = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        change.findViewById<TextView>(R.id.et_email)!!.text = "doctor1@example.com"
        change.findViewById<TextView>(R.id.et_email_confirm)!!.text = "doctor1@example.com"
        tap(change.findViewById<TextView>(R.id.btn_change_password)!!)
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

        val reset = open(opened)
        // the three birth-date pickers say which is which before one is picked
        assertEquals(listOf("Year", "Month", "Day"), listOf(R.id.s_year, R.id.s_month, R.id.s_day)
            .map { reset.requireViewById<View>(it).requireViewById<TextView>(R.id.hint).takeIf { h -> h.isShown }?.text.toString() })
        reset.requireViewById<TextView>(R.id.et_password).text = "NewPassw0rd!"
        reset.requireViewById<TextView>(R.id.et_password_confirm).text = "NewPassw0rd!"
        val thisYear = Calendar.getInstance().get(Calendar.YEAR)
        pick(reset, R.id.s_year, thisYear - 1981)
        pick(reset, R.id.s_month, 0)
        pick(reset, R.id.s_day, 0)
        tap(reset.requireViewById<View>(R.id.btn_change_password))
        val dob = reset.requireViewById<TextView>(R.id.tv_dob_error)
        assertEquals(reset.getString(R.string.WRONG_BIRTHDAY), await { dob.text.toString().ifEmpty { null } })
        pick(reset, R.id.s_year, thisYear - 1980)
        tap(reset.requireViewById<View>(R.id.btn_change_password))
        tap(await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btn_alert_yes)?.takeIf { it.width > 0 } })
        assertEquals(MainActivity::class.java, signIn("doctor1", "NewPassw0rd!").javaClass)
    }
}
