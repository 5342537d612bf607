package jp.syvemex.app.presentation.fragment.calendar

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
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
import jp.syvemex.app.presentation.fragment.mr.WebLectureSelectFilterFragment
import org.robolectric.Shadows.shadowOf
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

    /** Web lectures: searched by field, applied for, the interested doctors listed, then cancelled. */
    @Test
    fun lecturesSearchedAppliedAndCancelled() {
        val main = signIn("doctor1", "Passw0rd!")
        main.findViewById<TabLayout>(R.id.footer_tabs)!!.getTabAt(1)!!.select()
        settle(3000)
        val list = find(main, ListWebLectureFragment::class.java)
        assertEquals(listOf("wl-1", "wl-2"), list.presenter.lectures.map { it.eventId })
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        views(main.window.decorView).first { it is TextView && it.isShown && it.text == main.getString(R.string.menu_search) }.performClick()
        val toCriteria = next(main)
        val criteria = open(toCriteria)
        criteria.requireViewById<View>(R.id.rl_field).performClick()
        val toFields = next(criteria)
        val fields = open(toFields)
        settle(500)
        val rows = fields.requireViewById<RecyclerView>(R.id.rv_filter_list)
        rows.findViewHolderForAdapterPosition(rows.adapter!!.itemCount - 1)!!.itemView.performClick()
        find(fields, WebLectureSelectFilterFragment::class.java).headerBar!!.menu.getItem(0).actionView!!.performClick()
        shadowOf(criteria).receiveResult(toFields, shadowOf(fields).resultCode, shadowOf(fields).resultIntent)
        criteria.requireViewById<View>(R.id.btn_search_criteria).performClick()
        shadowOf(main).receiveResult(toCriteria, shadowOf(criteria).resultCode, shadowOf(criteria).resultIntent)
        settle(2000)
        assertEquals(listOf("wl-2"), list.presenter.lectures.map { it.eventId })

        list.openLectureDetail("wl-2")
        val lecture = open(next(main))
        val button = lecture.findViewById<TextView>(R.id.btnApplyCancel)!!
        button.performClick()
        settle(2000)
        lecture.requireViewById<View>(R.id.btnShowInterested).performClick()
        assertTrue("doctor1" in texts(open(next(lecture)).window.decorView))
        button.performClick()
        settle(2000)
        assertEquals(lecture.getString(R.string.WL_DETAIL_APPLY_BTN), button.text.toString())
    }
}
