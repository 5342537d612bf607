package jp.syvemex.app.presentation.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.common.DrProfileContainerActivity
import jp.syvemex.app.presentation.activity.common.NotifyMailSettingActivity
import jp.syvemex.app.presentation.activity.common.StaffProfileActivity
import jp.syvemex.app.presentation.activity.common.ZalleNoContainerActivity
import jp.syvemex.app.presentation.activity.drugsearch.DrugDataResultActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Server
import java.time.Duration

/** The drug search, profile, mail and QR jobs from the launcher, signed in as doctor1, on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProfileAreaJobsTest {
    private lateinit var server: Server

    @Before
    fun start() {
        server = Server.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun open(intent: Intent): Activity = Robolectric.buildActivity(
        Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get().also { settle(2500) }

    private fun next(a: Activity): Intent? {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            settle(50)
            shadowOf(a).nextStartedActivity?.let { return it }
        }
        return null
    }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(a: Activity) = texts(a.window.decorView)

    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

    /** Launcher → splash → login (typed id and password) → the main screen. */
    private fun signIn(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        var toLogin: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        while (toLogin?.intent?.component?.className != LoginActivity::class.java.name) {
            settle(50)
            toLogin = shadowOf(splash).nextStartedActivityForResult
        }
        shadowOf(splash).clearNextStartedActivities()
        val login = open(toLogin!!.intent)
        login.v<TextView>(R.id.login_id).text = "doctor1"
        login.v<TextView>(R.id.login_pass).text = "Passw0rd!"
        login.v<View>(R.id.btn_login).performClick()
        while (!login.isFinishing) settle(50)
        shadowOf(splash).receiveResult(toLogin!!.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        return open(next(splash)!!)
    }

    @Test
    fun profilesAndMailSettingsShowTheServersData() {
        val main = signIn()
        assertTrue(texts(open(StaffProfileActivity.newIntent(main, "ou-1"))).contains("Sato Ken"))
        assertTrue(texts(open(DrProfileContainerActivity.createIntent(main, "ou-1"))).contains("Weekday afternoons, 15 minutes"))
        val mr = texts(open(ZalleNoContainerActivity.createIntent(main, "user-2", "office-2", officeUserId = "ou-2")))
        assertTrue(mr.containsAll(listOf("Suzuki Aya", "Kita Pharma")))
        assertTrue(texts(open(Intent(main, NotifyMailSettingActivity::class.java))).contains("doctor1@example.com"))
        val qr = texts(open(QRCodeInvitationActivity.createIntent(main, "office-1")))
        assertTrue(qr.containsAll(listOf("Tokyo", "Minato GH", "Shibuya Clinic")))
    }
}
