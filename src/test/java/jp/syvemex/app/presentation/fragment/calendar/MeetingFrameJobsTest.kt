package jp.syvemex.app.presentation.fragment.calendar

import android.view.View
import androidx.appcompat.view.menu.MenuItemImpl
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.UserSteps.tap
import jp.syvemex.app.common.extension.isWeekdaysOnly
import jp.syvemex.app.domain.model.calendar.CalendarType
import jp.syvemex.app.presentation.fragment.CommonSelectionFragment
import jp.syvemex.app.presentation.fragment.calendar.CalendarJobsTest.Companion.find
import jp.syvemex.app.presentation.fragment.calendar.CalendarJobsTest.Companion.next
import jp.syvemex.app.presentation.fragment.mr.MeetingRequestJobsTest.Companion.http
import jp.syvemex.app.presentation.fragment.mr.MeetingRequestJobsTest.Companion.lay
import jp.syvemex.app.presentation.fragment.mr.MeetingRequestJobsTest.Companion.openMeetingSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.Server
import java.util.Calendar

/**
 * doctor1 makes a meeting frame from the meetings tab's settings; the calendar then shows the
 * frame's slots as the server computes them.
 */
@RunWith(RobolectricTestRunner::class)
class MeetingFrameJobsTest {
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
    fun frameSavedShowsInCalendar() {
        val main = signIn("doctor1", "Passw0rd!")
        val tabs = main.requireViewById<TabLayout>(R.id.footer_tabs)
        tap(openMeetingSettings(main as androidx.fragment.app.FragmentActivity).requireViewById(R.id.sb_create_meeting))
        val frame = open(next(main))
        settle(1000)
        // the owner picker lists doctor1 as "Me"
        tap(frame.requireViewById<View>(R.id.layout_select_owner))
        val toOwner = next(frame)
        val owner = open(toOwner)
        val me = await { owner.requireViewById<RecyclerView>(R.id.rv_select_meeting_frame_owner).getChildAt(0) }
        assertEquals(owner.getString(R.string.COMMON_MYSELF), me.requireViewById<TextView>(R.id.tv_staff_name).text.toString())
        tap(me)
        shadowOf(frame).receiveResult(toOwner, shadowOf(owner).resultCode, shadowOf(owner).resultIntent)
        // the block time picker lists the lengths: 15 minutes
        tap(frame.requireViewById<View>(R.id.layout_select_block_time))
        val toBlock = next(frame)
        val block = open(toBlock)
        val lengths = block.requireViewById<RecyclerView>(R.id.rv_selection)
        tap(await { lay(lengths); lengths.getChildAt(5) })
        shadowOf(frame).receiveResult(toBlock, shadowOf(block).resultCode, shadowOf(block).resultIntent)
        assertEquals(frame.getString(R.string.AP4005_POPUP_3).format(15), frame.requireViewById<TextView>(R.id.tv_block_time).text.toString())
        // every week, on the start's day by default (a day and an hour from now: the day after tomorrow from 23:00), turned to the day three days later alone (from a Monday, Thursday)
        fun weekday(date: java.util.Date) = (Calendar.getInstance().apply { time = date }.get(Calendar.DAY_OF_WEEK) + 5) % 7 // Monday first
        val shownDay = frame.requireViewById<TextView>(R.id.tv_time_start).text.toString().substringBefore(' ')
        val startDay = weekday((1..2).map { Calendar.getInstance().apply { add(Calendar.DATE, it) }.time }.first { java.text.SimpleDateFormat("M/d").format(it) == shownDay })
        val frameDay = (startDay + 3) % 7
        tap(frame.requireViewById<View>(R.id.layout_repeat_day_of_week))
        val toDays = next(frame)
        val days = open(toDays)
        val weekdays = days.requireViewById<RecyclerView>(R.id.rv_selection)
        tap(await { lay(weekdays); weekdays.getChildAt(frameDay) })
        tap(weekdays.getChildAt(startDay))
        tap(find(days, CommonSelectionFragment::class.java).headerBar!!.menu.getItem(0).actionView!!)
        shadowOf(frame).receiveResult(toDays, shadowOf(days).resultCode, shadowOf(days).resultIntent)
        // one weekday alone is no weekdays-only rule
        assertFalse(find(frame, EditMeetingFrameFragment::class.java).presenter.getCurrentRepeatRule()!!.isWeekdaysOnly())
        fun saveAt(hour: Int, minute: Int): String {
            val time = Calendar.getInstance().apply { add(Calendar.DATE, 1); set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute) }
            find(frame, EditMeetingFrameFragment::class.java).presenter.changeStartDate(time.time)
            val shown = frame.requireViewById<TextView>(R.id.tv_time_start).text.toString()
            find(frame, EditMeetingFrameFragment::class.java).headerBar!!.menu.getItem(0).let { it.actionView?.let { v -> tap(v) } ?: (it as MenuItemImpl).invoke() }
            settle(500)
            tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_alert_yes)!!)
            settle(1500)
            return shown
        }
        // tomorrow 05:30 overlaps the seeded Conference (05:00-06:00): the server refuses, and the form says why
        saveAt(5, 30)
        assertEquals(frame.getString(R.string.ap4005_validate_event), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_alert_content)!!.text.toString())
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_alert_yes)!!)
        // tomorrow 12:00, an hour no seed event of doctor1's takes
        val start = saveAt(12, 0)
        await { frame.isFinishing.takeIf { it } }
        // the saved frame is doctor1's office user's (ou-1), as the MRs' slots name the doctor
        val token = JsonParser.parseString(http(server, "uaa/oauth/token", "grant_type=password&username=doctor1&password=Passw0rd%21" +
            "&client_id=syvemex-android&client_secret=syvemex-android-secret")).asJsonObject["access_token"].asString
        assertEquals("ou-1", JsonParser.parseString(http(server, "api/dr/calendar/edit_meeting_frame", "", token)).asJsonObject["officeUserId"].asString)

        // the calendar shows the saved frame (it replaced the seeded one) from the start the form showed
        tabs.getTabAt(4)!!.select()
        settle(3000)
        val month = find(main, CalendarMonthFragment::class.java)
        month.presenter.loadAdjacentMonths(java.util.Date())
        val to = Calendar.getInstance().apply { add(Calendar.DATE, 9) }
        val slots = await {
            val from = Calendar.getInstance()
            month.loadWeekEvents(from, from.time, to.time).flatten().filter { it.calendarType == CalendarType.MEETING_ACCEPTING }
                .sortedBy { it.start }.takeIf { it.size > 1 }
        }
        val slot = slots.first()
        assertEquals(start, java.text.SimpleDateFormat("M/d HH:mm").format(slot.start))
        // the slots after it fall on the day the rule names
        assertEquals(listOf(frameDay), slots.drop(1).map { weekday(it.start) }.distinct())
        // the slot's accepting event opens its detail
        month.showEventDetail(slot)
        val detail = open(next(main))
        assertEquals("面会枠（募集中）", await { detail.requireViewById<TextView>(R.id.tv_title).text.toString().takeIf { it.isNotEmpty() } })
    }
}
