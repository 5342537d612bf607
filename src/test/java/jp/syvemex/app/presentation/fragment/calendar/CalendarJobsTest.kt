package jp.syvemex.app.presentation.fragment.calendar

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.calendar.CalendarSettingActivity
import jp.syvemex.app.presentation.activity.calendar.EditEventActivity
import jp.syvemex.app.presentation.activity.calendar.EventDetailActivity
import jp.syvemex.app.presentation.activity.calendar.SettingShareStaffActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.fragment.mr.ListWebLectureFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.Server
import java.time.Duration
import java.util.Calendar

/**
 * The calendar tab as doctor1 runs it from the launcher: the month shows the events the server
 * lets doctor1 see.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarJobsTest {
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun open(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get().also { settle(1500) }
    }

    /** The next activity that [a] starts, plain or for a result, within ten seconds. */
    private fun next(a: Activity): Intent? {
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            settle(100)
            val i = shadowOf(a).nextStartedActivity ?: shadowOf(a).nextStartedActivityForResult?.intent
            if (i != null) return i.also { shadowOf(a).clearNextStartedActivities() }
        }
        return null
    }

    private fun signIn(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val toLogin = next(splash)!!
        val login = open(toLogin)
        // a session kept from an earlier test in this JVM goes straight to the main screen
        val id = login.findViewById<TextView>(R.id.login_id) ?: return login.also { settle(1500) }
        id.text = "doctor1"
        login.findViewById<TextView>(R.id.login_pass)!!.text = "Passw0rd!"
        login.findViewById<View>(R.id.btn_login)!!.performClick()
        val end = System.currentTimeMillis() + 15000
        while (!login.isFinishing && System.currentTimeMillis() < end) settle(100)
        shadowOf(splash).receiveResult(toLogin, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        return open(next(splash)!!).also { settle(1500) }
    }

    private fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? {
        for (f in fm.fragments) {
            if (type.isInstance(f)) return type.cast(f)
            find(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    private fun <T : Fragment> find(a: Activity, type: Class<T>) = find((a as FragmentActivity).supportFragmentManager, type)!!

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun save(a: Activity) {
        find(a, EditEventFragment::class.java).headerBar!!.menu.getItem(0).actionView!!.performClick()
        settle(500)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_alert_yes)!!.performClick()
        settle(2500)
    }

    @Test
    fun monthShowsOwnAndSharedEvents() {
        val main = signIn()
        main.findViewById<TabLayout>(R.id.footer_tabs)!!.getTabAt(4)!!.select()
        settle(3000)
        val month = find(main, CalendarMonthFragment::class.java)
        val from = Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 14) }
        val to = Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 21) }
        month.presenter.loadAdjacentMonths(from.time)
        settle(2000)
        val week = month.loadWeekEvents(from, from.time, to.time).flatten()
        // doctor1's own event with its title; user-3's shared as times only
        assertEquals("Ward round", week.single { it.id == "ev-1" }.title)
        assertNull(week.single { it.id == "ev-3" }.title)
    }
}
