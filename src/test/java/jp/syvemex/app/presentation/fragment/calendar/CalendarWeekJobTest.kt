package jp.syvemex.app.presentation.fragment.calendar

import android.app.Instrumentation
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.tap
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.presentation.fragment.calendar.CalendarJobsTest.Companion.draw
import jp.syvemex.app.presentation.fragment.calendar.CalendarJobsTest.Companion.find
import jp.syvemex.app.presentation.fragment.calendar.CalendarJobsTest.Companion.next
import jp.syvemex.app.presentation.fragment.calendar.CalendarJobsTest.Companion.pickDay
import jp.syvemex.app.presentation.fragment.mr.MeetingRequestJobsTest.Companion.http
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.Server
import java.time.ZoneOffset
import java.util.Calendar
import java.util.TimeZone

/** The calendar tab's month/week switch at 23:05 local time, whatever the machine's hour: the hour after now is tomorrow. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CalendarWeekJobTest {
    private lateinit var server: Server
    private val zone = TimeZone.getDefault()

    @Before
    fun start() {
        val utcMinutes = java.time.LocalTime.now(ZoneOffset.UTC).toSecondOfDay() / 60
        val offset = ZoneOffset.ofTotalSeconds((Math.floorMod(23 * 60 + 5 - utcMinutes + 12 * 60, 24 * 60) - 12 * 60) * 60)
        TimeZone.setDefault(TimeZone.getTimeZone(offset))
        org.joda.time.DateTimeZone.setDefault(org.joda.time.DateTimeZone.forOffsetMillis(offset.totalSeconds * 1000))
        server = Server.start(0)
    }

    @After
    fun stop() {
        server.stop()
        TimeZone.setDefault(zone)
    }

    /**
     * doctor1 taps today in the month (weeks from Monday) and switches to the week: it opens on the day tapped; back in the
     * month he taps the same weekday of the next week, and the switch opens the week on it. His event ten weeks ahead, drawn with no
     * move in the week opened on its day by the week's title picker, opens its detail, whose edit (the main screen stopped
     * under it, as on a device) the week shows on return. A day picked in the month's picker is the day it opens on again.
     */
    @Test
    fun weekFollowsTheDayTappedAndShowsItsEventsEdited() {
        val main = signIn("doctor1", "Passw0rd!")
        main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(4)!!.select()
        settle(3000)
        val month = find(main, CalendarMonthFragment::class.java)
        val tab = find(main, CalendarFragment::class.java)
        val now = Calendar.getInstance()
        assertEquals(23, now.get(Calendar.HOUR_OF_DAY))
        fun tapDay(week: Int) {
            val row = (month.rvCalendarMonth!!.layoutManager as LinearLayoutManager).run { findViewByPosition(findFirstVisibleItemPosition() + week)!! }
            val x = row.width * ((now.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 0.5f) / 7
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))
            settle(1500)
            (tab.headerBar!!.menu.getItem(2) as MenuItemImpl).invoke()
            repeat(30) { settle(50); draw(main) }
        }
        fun firstDay() = find(main, CalendarWeekFragment::class.java).weekView!!.mFirstVisibleDay!!.let { listOf(it.get(Calendar.YEAR), it.get(Calendar.DAY_OF_YEAR)) }
        tapDay(0)
        assertEquals(listOf(now.get(Calendar.YEAR), now.get(Calendar.DAY_OF_YEAR)), firstDay())
        (tab.headerBar!!.menu.getItem(2) as MenuItemImpl).invoke()
        settle(1500)
        tapDay(1)
        val next = (now.clone() as Calendar).apply { add(Calendar.DATE, 7) }
        assertEquals(listOf(next.get(Calendar.YEAR), next.get(Calendar.DAY_OF_YEAR)), firstDay())

        // the week's title picker: the day of his event ten weeks ahead (seeded at 01:00 UTC ten weeks from the server's day: past the
        // months the month's reload around the day tapped holds, at any date); the week opens on it and, with no move, draws the
        // event (once) when its month's answer comes, after the week was drawn
        val week = find(main, CalendarWeekFragment::class.java)
        val wv = week.weekView!!
        val day = Calendar.getInstance().apply { timeInMillis = java.time.LocalDate.now(ZoneOffset.UTC).plusDays(70).atTime(1, 0).toInstant(ZoneOffset.UTC).toEpochMilli() }
        pickDay(week, tab.headerBar!!.requireViewById(R.id.tv_title_toolbar), day, next)
        val event = await { draw(main); wv.events.filter { it.originalEvent.title == "Lipid clinic review" }.takeIf { it.isNotEmpty() } }.single()
        assertEquals(listOf(day.get(Calendar.YEAR), day.get(Calendar.DAY_OF_YEAR)), firstDay())
        wv.scrollOffset.y = -wv.mHourHeight * event.originalEvent.startCalendar.get(Calendar.HOUR_OF_DAY)
        draw(main)
        val rect = event.rect!!
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) wv.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, rect.centerX(), rect.centerY(), 0))
        settle(500)
        val detail = open(next(main))
        Instrumentation().run { callActivityOnPause(main); callActivityOnStop(main) }
        // the detail's edit: a new title, OK, confirmed
        tap(await { find(detail, EventDetailFragment::class.java).headerBar!!.menu.getItem(0).actionView })
        val toEdit = shadowOf(detail).nextStartedActivityForResult.intent
        val edit = open(toEdit)
        edit.requireViewById<TextView>(R.id.edt_title).text = "Lipid clinic moved"
        tap(find(edit, EditEventFragment::class.java).headerBar!!.menu.getItem(0).actionView!!)
        settle(500)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_yes)!!)
        await { edit.isFinishing.takeIf { it } }
        shadowOf(detail).receiveResult(toEdit, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        assertEquals("Lipid clinic moved", await { detail.requireViewById<TextView>(R.id.tv_title).text.toString().takeIf { it.endsWith("moved") } })
        // back to the week: it draws the saved title
        detail.finish()
        Instrumentation().run { callActivityOnRestart(main); callActivityOnStart(main); callActivityOnResume(main) }
        repeat(10) { settle(50); draw(main) }
        assertEquals(listOf("Lipid clinic moved"), wv.events.filter { it.rect != null && it.originalEvent.title!!.startsWith("Lipid") }.map { it.originalEvent.title })
        // his other device's event in a later month's first days; picked, the 1st of the month before, then a late day of it whose
        // week runs into the event's month (the first day's month unchanged): the week takes that month too and draws the event
        val first = java.time.LocalDate.now().plusMonths(4).withDayOfMonth(1)
        val late = first.plusMonths(1).minusDays(3)
        fun local(d: java.time.LocalDate) = Calendar.getInstance().apply { timeInMillis = d.atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli() }
        val token = JsonParser.parseString(http(server, "uaa/oauth/token", "grant_type=password&username=doctor1&password=Passw0rd%21" +
            "&client_id=syvemex-android&client_secret=syvemex-android-secret")).asJsonObject["access_token"].asString
        val (start, end) = listOf(0L, 3600L).map { java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ").withZone(ZoneOffset.UTC)
            .format(local(late.plusDays(5)).toInstant().plusSeconds(it)) }
        http(server, "api/pr/calendar/edit_event", """{"id":"","userId":"","title":"Renal clinic","calendarType":"1","allDay":false,"start":"$start",
            "end":"$end","attachFiles":[],"settingNotifications":[],"groupId":"","memo":"","place":"Clinic 2"}""", token)
        pickDay(week, tab.headerBar!!.requireViewById(R.id.tv_title_toolbar), local(first), day)
        repeat(30) { settle(50); draw(main) }
        pickDay(week, tab.headerBar!!.requireViewById(R.id.tv_title_toolbar), local(late), local(first))
        await { draw(main); wv.events.singleOrNull { it.originalEvent.title == "Renal clinic" } }
        // back in the month, the last day of the month its title's picker opens on, picked there: opened again, the picker
        // is on that day (not the next)
        (tab.headerBar!!.menu.getItem(2) as MenuItemImpl).invoke()
        settle(1500)
        val title = tab.headerBar!!.requireViewById<View>(R.id.tv_title_toolbar)
        tap(title)
        settle(500)
        val opened = month.datePickerView.focusedDay.clone() as Calendar
        tap(title)
        settle(500)
        val picked = (opened.clone() as Calendar).apply { set(Calendar.DATE, getActualMaximum(Calendar.DATE)) }
        pickDay(month, title, picked, opened)
        tap(title)
        settle(500)
        assertEquals(listOf(picked.get(Calendar.YEAR), picked.get(Calendar.DAY_OF_YEAR)), month.datePickerView.focusedDay.let { listOf(it.get(Calendar.YEAR), it.get(Calendar.DAY_OF_YEAR)) })
    }
}
