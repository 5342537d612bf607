package jp.syvemex.app.presentation.fragment.calendar

import android.view.View
import android.widget.TextView
import androidx.appcompat.view.menu.MenuItemImpl
import com.google.android.material.tabs.TabLayout
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.UserSteps.tap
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
import java.util.Calendar

/** Web lectures as doctor1 runs them from the launcher. */
@RunWith(RobolectricTestRunner::class)
class WebLectureJobTest {
    private lateinit var server: Server

    @Before
    fun start() {
        server = Server.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }

    /** Web lectures: listed, a row's lecture applied for and added to the calendar, then cancelled; a day picked lists those from it. */
    @Test
    fun lecturesListedAppliedAndCancelled() {
        val main = signIn("doctor1", "Passw0rd!")
        main.findViewById<TabLayout>(R.id.footer_tabs)!!.getTabAt(1)!!.select()
        settle(3000)
        val list = find(main, ListWebLectureFragment::class.java)
        assertEquals(listOf("wl-1", "wl-2"), list.presenter.lectures.map { it.eventId })

        // the list's first row (its rows have room on screen) names its host and lecturer, and opens that lecture, of its type
        val row = list.rvWebLecture!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(texts(row).toString(), texts(row).any { "Kita Pharma" in it } && texts(row).any { "Dr. Sato" in it })
        tap(row)
        val lecture = open(next(main))
        assertEquals("Web", await { lecture.requireViewById<TextView>(R.id.tv_type_value).text.toString().takeIf { it.isNotEmpty() } })
        val button = lecture.findViewById<TextView>(R.id.btnApplyCancel)!!
        tap(button)
        settle(2000)
        tap(lecture.requireViewById<View>(R.id.btnAddCalendar))
        settle(2000)
        assertEquals(lecture.getString(R.string.WL_DETAIL_CALENDAR_ADDED), ShadowToast.getTextOfLatestToast())
        tap(button)
        settle(2000)
        assertEquals(lecture.getString(R.string.WL_DETAIL_APPLY_BTN), button.text.toString())

        // the fifth day after wl-1's (before wl-2's) picked lists only wl-2
        pickDay(list, 5)
        assertEquals(listOf("wl-2"), list.presenter.lectures.map { it.eventId })
    }

    companion object {
        /** The list's date opens the month picker; the day [days] after the first lecture's (wl-1's) picked there. */
        fun pickDay(list: ListWebLectureFragment, days: Int) = CalendarJobsTest.pickDay(list, list.requireView().requireViewById(R.id.layoutCalendar),
            Calendar.getInstance().apply { time = list.presenter.lectures[0].eventDate!!; add(Calendar.DATE, days) })
    }
}
