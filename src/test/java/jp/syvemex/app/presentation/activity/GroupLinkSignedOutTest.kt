/*
 * Follows a browsable link through the app's own routing while signed out, against a local server
 * on a free port that is always stopped. The splash asks for sign-in through a result; the test
 * submits the login itself, passes its result back to the splash, then waits for the main screen
 * to start the group's articles.
 */
package jp.syvemex.app.presentation.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.tap
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.presentation.activity.group.GroupArticleListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Server

/** Signed out, doctor1 taps a group link: the sign-in opens, and after it the group's articles. */
@RunWith(RobolectricTestRunner::class)
class GroupLinkSignedOutTest {

    @Test
    fun aGroupLinkOpensAfterSignIn() {
        val server = Server.start(0)
        try {
            val app = RuntimeEnvironment.getApplication()
            val tap = Intent(Intent.ACTION_VIEW, Uri.parse("https://pr.syvemex.example/group//copy?actionType=GR&emergencySurveyFlag=true&groupId=g-handling"))
                .addCategory(Intent.CATEGORY_BROWSABLE)
            // single() fails unless exactly one activity in the manifest claims the link, so the
            // handler is found by intent resolution rather than named.
            val handler = app.packageManager.queryIntentActivities(tap, 0).single().activityInfo.name
            val splash = open(tap.setClassName(app, handler))
            val toLogin = await { shadowOf(splash).nextStartedActivityForResult }
            shadowOf(splash).clearNextStartedActivities()
            val login = open(toLogin.intent)
            login.requireViewById<TextView>(R.id.login_id).text = "doctor1"
            login.requireViewById<TextView>(R.id.login_pass).text = "Passw0rd!"
            tap(login.requireViewById(R.id.btn_login))
            await { login.isFinishing.takeIf { it } }
            // Separately opened activities don't deliver results to each other here, so the
            // login's result code and data are handed to the splash by hand.
            shadowOf(splash).receiveResult(toLogin.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
            val main = open(await { shadowOf(splash).nextStartedActivity })
            val opened = await { shadowOf(main).nextStartedActivity?.takeIf { it.component != null } }
            assertEquals(GroupArticleListActivity::class.java.name, opened.component!!.className)
        } finally {
            server.stop()
        }
    }
}
