package jp.syvemex.app.presentation.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.presentation.activity.common.DrProfileContainerActivity
import jp.syvemex.app.presentation.activity.common.NotifyMailSettingActivity
import jp.syvemex.app.presentation.activity.common.StaffProfileActivity
import jp.syvemex.app.presentation.activity.common.ZalleNoContainerActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Server

/** The profile, mail and QR invitation jobs from the launcher, signed in as doctor1, on the stand-in server. */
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

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(intent: Intent) = open(intent).also { settle(2000) }.let { texts(it.window.decorView) }

    @Test
    fun profilesAndMailSettingsShowTheServersData() {
        val main = signIn("doctor1", "Passw0rd!")
        assertTrue(texts(StaffProfileActivity.newIntent(main, "ou-1")).contains("Sato Ken"))
        assertTrue(texts(DrProfileContainerActivity.createIntent(main, "ou-1")).contains("Weekday afternoons, 15 minutes"))
        val mr = texts(ZalleNoContainerActivity.createIntent(main, "user-2", "office-2", officeUserId = "ou-2"))
        assertTrue(mr.containsAll(listOf("Suzuki Aya", "Kita Pharma")))
        assertTrue(texts(Intent(main, NotifyMailSettingActivity::class.java)).contains("doctor1@example.com"))
        val qr = texts(QRCodeInvitationActivity.createIntent(main, "office-1"))
        assertTrue(qr.containsAll(listOf("Tokyo", "Minato GH", "Shibuya Clinic")))
    }
}
