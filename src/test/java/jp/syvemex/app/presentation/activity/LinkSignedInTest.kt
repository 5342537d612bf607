package jp.syvemex.app.presentation.activity

import android.content.Intent
import android.net.Uri
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.presentation.activity.group.GroupArticleListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Server

/**
 * doctor1, signed in with the app open, taps a gr0019 link and a QR link: each opens its screen over the main one.
 * On a cold start with the saved session the splash is the task root: it hands the QR link to the main screen it starts;
 * a cold start of a build below the server's forced update version goes to the store.
 */
@RunWith(RobolectricTestRunner::class)
class LinkSignedInTest {

    @Test
    fun tappedLinksOpenTheirScreens() {
        val server = Server.start(0)
        try {
            signIn("doctor1", "Passw0rd!")
            val app = RuntimeEnvironment.getApplication()
            fun tap(link: String, screen: Class<*>, root: Boolean = false): Intent {
                val tap = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
                val handler = app.packageManager.queryIntentActivities(tap, 0).single().activityInfo.name
                // with the app open, the splash that takes the link is not the root of its task
                Robolectric.buildActivity(SplashActivity::class.java, tap.setClassName(app, handler))
                    .also { shadowOf(it.get()).setIsTaskRoot(root) }.setup()
                return await { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == screen.name } }
            }
            assertEquals("g-handling", tap("https://pr.syvemex.example/gr0019/g-handling", GroupArticleListActivity::class.java).getStringExtra("KEY_GROUP_ID"))
            assertEquals("office-1", tap("https://pr.syvemex.example/qr/", QRCodeInvitationActivity::class.java).getStringExtra("OFFICE_ID"))
            open(tap("https://pr.syvemex.example/qr/", MainActivity::class.java, root = true))
            val qr = await { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == QRCodeInvitationActivity::class.java.name } }
            assertEquals("office-1", qr.getStringExtra("OFFICE_ID"))
            // a cold start of a build older than the server's forced update version (1.0.0) goes to the store
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "0.9.0"
            open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            assertEquals("market://details?id=${app.packageName}", await { shadowOf(app).nextStartedActivity?.takeIf { it.data?.scheme == "market" } }.dataString)
        } finally {
            server.stop()
        }
    }
}
