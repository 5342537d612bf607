package jp.syvemex.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The steps a user takes in the job tests: start from the launcher, sign in, wait for the app's answer. */
object UserSteps {

    /** Runs the main looper for ms of wall time, so the app's Rx work on other threads comes back to it. */
    fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /** Taps a control as a user does: one that is not shown, or has no width or height, can't be tapped. */
    fun tap(view: View): Boolean {
        if (!view.isShown || view.width == 0 || view.height == 0) throw AssertionError(
            "a user can't tap ${runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("$view")}: " +
                "shown=${view.isShown}, size ${view.width}x${view.height}")
        return view.performClick()
    }

    fun <T> await(what: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) what()?.let { return it } ?: settle(50)
        throw AssertionError("timed out")
    }

    fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get().also { settle(500) }

    /** Launches the app as the launcher does, signs in on the login screen and returns the screen that follows. */
    fun signIn(loginId: String, password: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val toLogin = await { shadowOf(splash).nextStartedActivityForResult }
        shadowOf(splash).clearNextStartedActivities()
        val login = open(toLogin.intent)
        login.requireViewById<TextView>(R.id.login_id).text = loginId
        login.requireViewById<TextView>(R.id.login_pass).text = password
        tap(login.requireViewById(R.id.btn_login))
        await { login.isFinishing.takeIf { it } }
        shadowOf(splash).receiveResult(toLogin.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        return open(await { shadowOf(splash).nextStartedActivity })
    }
}
