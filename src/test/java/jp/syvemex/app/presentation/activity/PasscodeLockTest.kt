package jp.syvemex.app.presentation.activity

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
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
    private fun type(screen: Activity, code: String) = code.forEach {
        screen.requireViewById<View>(screen.resources.getIdentifier("keyboard_$it", "id", screen.packageName)).performClick()
        settle(50)
    }

    @Test
    fun theNextStartAsksForThePasscode() {
        val server = Server.start(0)
        try {
            val main = signIn("doctor1", "Passw0rd!")
            val menu = main.requireViewById<RecyclerView>(R.id.rv_menu)
            menu.scrollToPosition(8)
            settle(50)
            menu.findViewHolderForAdapterPosition(8)!!.itemView.requireViewById<View>(R.id.switch_passcode).performClick()
            val toSetting = await { shadowOf(main).nextStartedActivityForResult }
            assertEquals(PasscodeSettingActivity::class.java.name, toSetting.intent.component!!.className)
            val setting = open(toSetting.intent)
            type(setting, "12341234")
            await { setting.isFinishing.takeIf { it } }
            shadowOf(main).receiveResult(toSetting.intent, shadowOf(setting).resultCode, shadowOf(setting).resultIntent)
            settle(500)

            val app = RuntimeEnvironment.getApplication()
            val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            val toPasscode = await { shadowOf(splash).nextStartedActivityForResult }
            assertEquals(PassCodeActivity::class.java.name, toPasscode.intent.component!!.className)
            val ask = open(toPasscode.intent)
            type(ask, "0000")
            assertEquals(View.VISIBLE, ask.requireViewById<View>(R.id.txt_error).visibility)
            assertFalse(ask.isFinishing)
            type(ask, "1234")
            await { ask.isFinishing.takeIf { it } }
            assertEquals(Activity.RESULT_OK, shadowOf(ask).resultCode)
        } finally {
            server.stop()
        }
    }
}
