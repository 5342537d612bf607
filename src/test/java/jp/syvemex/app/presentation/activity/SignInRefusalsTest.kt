/*
 * Checks the sign-in refusals end to end against a local Server. The test opens the app's launch
 * activity and follows the splash screen to the login screen that splash starts for a result. It
 * then types each id and password pair in turn and waits for the error label to show the expected
 * string. The pairs must run in their listed order, because the attempts limit is only reached
 * after the five wrong passwords.
 */
package jp.syvemex.app.presentation.activity

import android.view.View
import android.widget.TextView
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Server

/** The login screen shows the refusal of each sign-in: empty id (by the form), unknown id, locked account, wrong password, and past the attempts limit even the right one. */
@RunWith(RobolectricTestRunner::class)
class SignInRefusalsTest {

    @Test
    fun eachRefusalShowsItsMessage() {
        // The server is stopped in the finally block, so a failed assertion does not leave it
        // running for later tests.
        val server = Server.start(0)
        try {
            val app = RuntimeEnvironment.getApplication()
            val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            val login = open(await { shadowOf(splash).nextStartedActivityForResult }.intent)
            val error = login.requireViewById<TextView>(R.id.tv_error_message)
            // There are nine tries in all: three single ones, five wrong passwords for doctor1,
            // then the right one. An entry such as "doctor1:wrong" splits into the id "doctor1"
            // and the password "wrong". An entry with no colon, such as "nobody", is paired with
            // "Passw0rd!".
            val tries = listOf("" to R.string.AP6002_VALIDATE_ID_EMPTY, "nobody" to R.string.ALERT_NOT_FOUND_USER, "locked1" to R.string.ALERT_ACCOUNT_LOCKED) +
                List(5) { "doctor1:wrong" to R.string.ALERT_NOT_FOUND_USER } + ("doctor1" to R.string.AP6002_MAXIMUM_NUMBER_LOGIN)
            for ((who, message) in tries) {
                // Clearing the label first means the wait can only see this try's message, not the
                // one left by the previous try.
                error.text = ""
                login.requireViewById<TextView>(R.id.login_id).text = who.substringBefore(':')
                login.requireViewById<TextView>(R.id.login_pass).text = if (':' in who) who.substringAfter(':') else "Passw0rd!"
                tap(login.requireViewById(R.id.btn_login))
                // Passing who as the assertion message names the try that failed.
                assertEquals(who, app.getString(message), await { error.text.toString().takeIf { it.isNotEmpty() } })
            }
        } finally {
            server.stop()
        }
    }
}
