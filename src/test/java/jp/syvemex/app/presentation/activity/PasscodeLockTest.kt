/*
 * A Robolectric test signs in, turns the passcode on from the side menu and sets it on the setting
 * screen, then starts the app again from its launcher intent. The passcode screen must refuse a
 * wrong code and finish with RESULT_OK on the right one. The server runs for the whole test and is
 * stopped in the finally block, even when an assertion fails.
 */
package jp.syvemex.app.presentation.activity

import android.app.Activity
import android.widget.TextView
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.openSideMenu
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.UserSteps.tap
import jp.syvemex.app.UserSteps.tapMenuRow
import jp.syvemex.app.presentation.activity.common.PasscodeSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Server

/** doctor1 sets a passcode from the side menu's switch; the next start asks for it and refuses a wrong one. */
@RunWith(RobolectricTestRunner::class)
class PasscodeLockTest {
    /**
     * Each character is tapped on the view whose id is looked up by the name keyboard_ followed by
     * that character, with a short settle after every tap.
     */
    private fun type(screen: Activity, code: String) = code.forEach {
        tap(screen.requireViewById(screen.resources.getIdentifier("keyboard_$it", "id", screen.packageName)))
        settle(50)
    }

    /** The error line as a user sees it: shown, with a size and its words. */
    private fun shownText(screen: Activity) = screen.requireViewById<TextView>(R.id.txt_error)
        .takeIf { it.isShown && it.width > 0 && it.height > 0 }?.text?.toString()

    @Test
    fun theNextStartAsksForThePasscode() {
        val server = Server.start(0)
        try {
            val main = signIn("doctor1", "Passw0rd!")
            tapMenuRow(openSideMenu(main), 8, R.id.switch_passcode)
            val toSetting = await { shadowOf(main).nextStartedActivityForResult }
            assertEquals(PasscodeSettingActivity::class.java.name, toSetting.intent.component!!.className)
            val setting = open(toSetting.intent)
            // a confirmation that differs says so
            type(setting, "12345678")
            // Assuming a four-digit code, the eight digits are read as 1234 followed by a
            // differing confirmation 5678, so the mismatch line is expected; the 1234 typed next
            // matches and ends the screen.
            assertEquals(setting.getString(R.string.passcode_setting_mismatch), shownText(setting))
            type(setting, "1234")
            await { setting.isFinishing.takeIf { it } }
            // Robolectric does not pass a finished screen's result back on its own, so the setting
            // screen's result is handed to main here.
            shadowOf(main).receiveResult(toSetting.intent, shadowOf(setting).resultCode, shadowOf(setting).resultIntent)
            settle(500)

            val app = RuntimeEnvironment.getApplication()
            val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            val toPasscode = await { shadowOf(splash).nextStartedActivityForResult }
            assertEquals(PassCodeActivity::class.java.name, toPasscode.intent.component!!.className)
            val ask = open(toPasscode.intent)
            type(ask, "0000")
            assertEquals(ask.getString(R.string.passcode_input_wrong), shownText(ask))
            // A refused code leaves the screen open for another try.
            assertFalse(ask.isFinishing)
            type(ask, "1234")
            await { ask.isFinishing.takeIf { it } }
            assertEquals(Activity.RESULT_OK, shadowOf(ask).resultCode)
        } finally {
            server.stop()
        }
    }
}
