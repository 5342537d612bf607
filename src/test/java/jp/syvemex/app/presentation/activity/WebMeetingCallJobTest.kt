/*
 * Checks that a call reaching doctor1 while the main screen is open is offered through a
 * notification. The test signs doctor1 in and lets the main screen settle, then has mr2 create the
 * room through WebMeetingJobTest.mrCalls. It reads the newest posted notification and sends its
 * tap intent, which opens the splash screen. It then follows splash to the next activity and,
 * after a wait, finds the offer dialog naming the caller.
 */
package jp.syvemex.app.presentation.activity

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.opentok.android.Connection
import com.opentok.android.OpentokError
import com.opentok.android.Publisher
import com.opentok.android.Session
import com.opentok.android.Stream
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.Server

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebMeetingCallJobTest {
    /** A call while doctor1's main screen is open: its notification's tap brings the offer. */
    @Test
    fun aCallDuringTheMainScreenIsOfferedThroughItsNotification() {
        val server = Server.start(0)
        try {
            val main = signIn("doctor1", "Passw0rd!")
            // Lets the main screen finish starting up, so that the call arrives while that screen
            // is open.
            settle(4000)
            WebMeetingJobTest().mrCalls(server)
            val nm = shadowOf(main.getSystemService(NotificationManager::class.java))
            // The newest notification is taken, so any notification posted earlier in the run is
            // ignored.
            val note = await { nm.allNotifications.lastOrNull() }
            assertEquals("Sato Ken is calling you to a web meeting.", note.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
            // savedIntent is the intent held by the notification's PendingIntent, so opening it
            // stands in for tapping the notification.
            val splash = open(shadowOf(note.contentIntent).savedIntent)
            open(await { shadowOf(splash).nextStartedActivity })
            settle(3800)
            // offered on showing (a read of ~3.3 s), before the main screen's own check 3 s after its start
            val call = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.btn_alert_yes) != null }
            assertTrue("Sato Ken" in call.findViewById<TextView>(R.id.tv_alert_content)!!.text)
        } finally {
            server.stop()
        }
    }
}
