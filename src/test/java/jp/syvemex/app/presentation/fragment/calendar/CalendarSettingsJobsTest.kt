package jp.syvemex.app.presentation.fragment.calendar

import android.view.View
import android.widget.TextView
import androidx.appcompat.view.menu.MenuItemImpl
import com.google.android.material.tabs.TabLayout
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.presentation.activity.calendar.CalendarSettingActivity
import jp.syvemex.app.presentation.activity.calendar.SettingShareStaffActivity
import jp.syvemex.app.presentation.fragment.calendar.CalendarJobsTest.Companion.find
import jp.syvemex.app.presentation.fragment.calendar.CalendarJobsTest.Companion.next
import jp.syvemex.app.presentation.fragment.calendar.CalendarJobsTest.Companion.texts
import jp.syvemex.app.presentation.fragment.mr.ListWebLectureFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.Server

/**
 * As doctor1 runs them from the launcher: the calendar settings open the sharing screen, and a
 * web lecture is applied for and added to the calendar.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarSettingsJobsTest {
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
    fun settingsOpenSharingAndLectureIsApplied() {
        val main = signIn("doctor1", "Passw0rd!")
        main.findViewById<TabLayout>(R.id.footer_tabs)!!.getTabAt(4)!!.select()
        settle(2000)
        (find(main, CalendarFragment::class.java).headerBar!!.menu.getItem(1) as MenuItemImpl).invoke()
        val settings = open(next(main))
        assertTrue(settings is CalendarSettingActivity)
        settings.findViewById<View>(R.id.layout_setting_share)!!.performClick()
        val share = open(next(settings))
        assertTrue(share is SettingShareStaffActivity)
        assertTrue("provisional1" in texts(share.window.decorView))

        main.findViewById<TabLayout>(R.id.footer_tabs)!!.getTabAt(1)!!.select()
        settle(3000)
        find(main, ListWebLectureFragment::class.java).openLectureDetail("wl-1")
        val lecture = open(next(main))
        val button = lecture.findViewById<TextView>(R.id.btnApplyCancel)!!
        assertEquals(lecture.getString(R.string.WL_DETAIL_APPLY_BTN), button.text.toString())
        button.performClick()
        settle(2500)
        assertEquals(lecture.getString(R.string.WL_DETAIL_CANCEL_BTN), button.text.toString())
        // and added to doctor1's calendar
        lecture.requireViewById<View>(R.id.btnAddCalendar).performClick()
        settle(2000)
        assertEquals(lecture.getString(R.string.WL_DETAIL_CALENDAR_ADDED), ShadowToast.getTextOfLatestToast())
    }
}
