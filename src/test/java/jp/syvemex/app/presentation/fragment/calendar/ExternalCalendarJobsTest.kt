package jp.syvemex.app.presentation.fragment.calendar

import android.content.Intent
import android.view.View
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import event.UriEvent
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.tap
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.presentation.fragment.calendar.CalendarJobsTest.Companion.find
import jp.syvemex.app.presentation.fragment.calendar.CalendarJobsTest.Companion.next
import jp.syvemex.app.presentation.fragment.calendar.CalendarJobsTest.Companion.texts
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server
import java.net.URL

/**
 * doctor1 links a Google calendar from the calendar settings: the app opens the server's
 * authorization page in the browser, the user allows it there, and back in the app the account
 * is listed.
 */
@RunWith(RobolectricTestRunner::class)
class ExternalCalendarJobsTest {
    private lateinit var server: Server

    @Before
    fun start() {
        server = Server.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun googleAccountLinked() {
        val main = signIn("doctor1", "Passw0rd!")
        main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(4)!!.select()
        settle(2000)
        (find(main, CalendarFragment::class.java).headerBar!!.menu.getItem(1) as MenuItemImpl).invoke()
        val settings = open(next(main))
        tap(settings.requireViewById<View>(R.id.layout_setting_external_calendar))
        val outer = open(next(settings))
        val rows = outer.requireViewById<RecyclerView>(R.id.rv_settings)
        await { rows.childCount.takeIf { it >= 2 } }
        // row 1 is Google's "add account"
        tap(rows.getChildAt(1))
        val browser = shadowOf(outer).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)

        // the browser: the authorization page, then its allow link
        val page = URL(browser.dataString).readText()
        URL(URL(browser.dataString), Regex("href=\"([^\"]+)\"").find(page)!!.groupValues[1]).readText()
        // back in the app (its scheme link), the accounts are read again
        EventBus.getDefault().post(UriEvent(null))
        await { texts(rows).firstOrNull { it == "doctor1@google" } }
    }
}
