package jp.syvemex.app.presentation.fragment.calendar

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import app.util.DateFormatter
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.onScreen
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.tap
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.presentation.widget.datepicker.DatePickerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.Server
import java.util.Calendar

/**
 * The calendar tab as doctor1 runs it from the launcher: the month shows the events the server
 * lets doctor1 see, a tapped day its preview, whose tapped event shows its detail as the server holds it, and the switch shows the week.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CalendarJobsTest {
    private lateinit var server: Server
    private val zone = java.util.TimeZone.getDefault()

    /** The server seeds its events at UTC times of the day it starts (UTC): the device reads them in UTC, so they are today's at any hour. */
    @Before
    fun start() {
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("UTC"))
        org.joda.time.DateTimeZone.setDefault(org.joda.time.DateTimeZone.UTC)
        server = Server.start(0)
    }

    @After
    fun stop() {
        server.stop()
        java.util.TimeZone.setDefault(zone)
    }

    @Test
    fun monthWeekAndEventDetail() {
        val main = signIn("doctor1", "Passw0rd!")
        main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(4)!!.select()
        settle(3000)
        val month = find(main, CalendarMonthFragment::class.java)
        val from = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
        val to = Calendar.getInstance().apply { add(Calendar.DATE, 6) }
        month.presenter.loadAdjacentMonths(from.time)
        settle(2000)
        val week = await { month.loadWeekEvents(from, from.time, to.time).flatten().takeIf { w -> w.any { it.id == "ev-1" } && w.any { it.id == "ev-3" } } }
        // doctor1's own event with its title; user-3's shared as times only, named "Busy"
        assertEquals("Ward round", week.single { it.id == "ev-1" }.title)
        assertEquals("Busy", week.single { it.id == "ev-3" }.title)

        // the header names the month; the month/week switch shows the week tab
        val tab = find(main, CalendarFragment::class.java)
        val now = Calendar.getInstance()
        assertEquals("${now.get(Calendar.YEAR)}/${now.get(Calendar.MONTH) + 1}", tab.headerBar!!.title.toString())
        // the month drawn as a user sees it, with both events, and its name on one line
        draw(main)
        assertEquals(1, tab.headerBar!!.requireViewById<TextView>(R.id.tv_title_toolbar).lineCount)

        // a tap on today in the month (weeks from Monday) opens the day's preview under its date
        val row = (month.rvCalendarMonth!!.layoutManager as LinearLayoutManager).run { findViewByPosition(findFirstVisibleItemPosition())!! }
        val x = row.width * ((now.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 0.5f) / 7
        // today's number stands whole on its blue mark: none of its white touches the day's pale ground ("17" read "1")
        val drawn = Bitmap.createBitmap(row.width, row.height, Bitmap.Config.ARGB_8888).also { row.draw(Canvas(it)) }
        val cell = (x - row.width / 14f).toInt() + 2 until (x + row.width / 14f).toInt() - 2
        fun white(px: Int) = Color.red(px) >= 0xF0 && Color.green(px) >= 0xF0 && Color.blue(px) >= 0xF0
        val number = cell.flatMap { i -> (0 until row.height).filter { white(drawn.getPixel(i, it)) }.map { i to it } }
        assertTrue(number.isNotEmpty() && number.none { (i, j) -> (-1..1).any { a -> (-1..1).any { b -> drawn.getPixel(i + a, (j + b).coerceIn(0, row.height - 1)) == 0xFFFFFEC4.toInt() } } })
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))
        settle(1500)
        assertEquals(DateFormatter.format(now.time, "yyyy/M/d"), tab.headerBar!!.title.toString())
        assertTrue(month.isTodayVisible())
        // the preview's row of doctor1's event opens its detail, as the server holds it
        await { texts(month.rvCalendarPreview!!).takeIf { "Ward round" in it } }
        tap((0 until month.rvCalendarPreview!!.childCount).map { month.rvCalendarPreview!!.getChildAt(it) }.single { "Ward round" in texts(it) })
        val detail = open(next(main))
        assertEquals("Bring the charts", await { detail.requireViewById<TextView>(R.id.tv_memo).text.toString().takeIf { it != "-" && it.isNotEmpty() } })
        assertEquals("Ward 3", detail.requireViewById<TextView>(R.id.tv_place).text.toString())
        // its owner by name, as the list names the owner
        assertEquals("Owner: Sato Ken", detail.requireViewById<TextView>(R.id.tv_author).text.toString())
        // today's briefing (seeded for the day the server starts), last in the preview, stands clear of the Others' calendars button and opens its detail too
        month.rvCalendarPreview!!.run { scrollToPosition(adapter!!.itemCount - 1) }
        settle(300)
        val last = await { (0 until month.rvCalendarPreview!!.childCount).map { month.rvCalendarPreview!!.getChildAt(it) }.singleOrNull { "Room C" in texts(it) } }
        assertTrue(!Rect.intersects(onScreen(last), onScreen(main.requireViewById(R.id.fab_search_references))))
        tap(last)
        val briefing = open(next(main))
        assertEquals("Drug briefing", await { briefing.requireViewById<TextView>(R.id.tv_title).text.toString().takeIf { it.isNotEmpty() } })
        (tab.headerBar!!.menu.getItem(2) as MenuItemImpl).invoke()
        settle(1500)
        val weekTab = find(main, CalendarWeekFragment::class.java)
        assertTrue(weekTab.requireView().isShown && !month.requireView().isShown)
        assertEquals(main.getString(R.string.calendar_switch_month), tab.headerBar!!.menu.getItem(2).title)
        // the week drawn: the header names its month, and the arrow by it opens the month picker above the week; its today closes it
        draw(main)
        assertEquals("${now.get(Calendar.YEAR)}/${now.get(Calendar.MONTH) + 1}", tab.headerBar!!.title.toString())
        val wv = weekTab.weekView!!
        // a drag of a column's width (the finger a fifth of one past it, then still) moves the week a day, of seven a week, either way from
        // the first drag on; a fling (lifted moving) goes on in proportion
        fun moved(columns: Float, hold: Long = 300): Long {
            val (from, t) = wv.mFirstVisibleDay!!.timeInMillis to SystemClock.uptimeMillis()
            val x = wv.width / 2f + columns * wv.mWidthPerDay / 2
            val path = listOf(MotionEvent.ACTION_DOWN to 0L) + (1..10).map { MotionEvent.ACTION_MOVE to it * 10L } + listOf(MotionEvent.ACTION_MOVE to 100 + hold, MotionEvent.ACTION_UP to 100 + hold)
            path.forEach { (a, dt) -> wv.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, a, x - columns * wv.mWidthPerDay * minOf(dt, 100) / 100, wv.height / 2f, 0)) }
            repeat(30) { settle(40); draw(main) }
            return Math.round((wv.mFirstVisibleDay!!.timeInMillis - from) / 864e5)
        }
        assertEquals(listOf(1L, -1L, 7L, -7L), listOf(1.2f, -1.2f, 7.2f, -7.2f).map { moved(it) })
        assertTrue(moved(1f, 0) in 2..6)
        // the week from the 20th: each day's header texts (name, two-digit number) stand within its column ("Thu 17" read "Thu 1")
        wv.scrollToDate(Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 20) }, true)
        val header = ArrayList<Triple<Float, Float, String>>()
        wv.draw(object : Canvas(Bitmap.createBitmap(wv.width, wv.height, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { if (y < wv.headerHeight && paint.color != Color.WHITE) header += Triple(x, x + paint.measureText(text), text) }
        })
        for (d in 0..6) {
            val left = wv.headerColumnWidth + wv.mWidthPerDay * d
            val column = header.filter { it.first >= left && it.first < left + wv.mWidthPerDay }
            assertTrue(column.all { it.second <= left + wv.mWidthPerDay } && column.any { "${20 + d}" in it.third.split(" ") })
        }
        tap(tab.headerBar!!.requireViewById(R.id.iv_toolbar_icon_end))
        settle(500)
        tap(weekTab.datePickerView.requireViewById(R.id.tvToDay))
        settle(500)
        assertTrue(!weekTab.datePickerView.isShown)
        // back to the month: the month and its tapped day as they were
        (tab.headerBar!!.menu.getItem(2) as MenuItemImpl).invoke()
        settle(1500)
        assertTrue(month.requireView().isShown)
        assertEquals(DateFormatter.format(now.time, "yyyy/M/d"), tab.headerBar!!.title.toString())
        // its weekday row names the days from Monday over the laid-out weeks; the title opens the month picker above them
        val days = listOf(R.string.COMMON_MON, R.string.COMMON_TUE, R.string.COMMON_WED, R.string.COMMON_THU, R.string.COMMON_FRI, R.string.COMMON_SAT, R.string.COMMON_SUN)
        assertEquals(days.map { main.getString(it) }, texts(month.headerLayout!!))
        assertTrue(month.headerLayout!!.height > 0 && month.rvCalendarMonth!!.childCount >= 4 && month.rvCalendarMonth!!.getChildAt(0).height > 0)
        tap(tab.headerBar!!.requireViewById(R.id.tv_title_toolbar))
        settle(500)
        assertTrue(month.datePickerView.isShown && month.datePickerView.height > 0 && month.rvCalendarMonth!!.isShown)
        // the title again closes it; picked there, the day of doctor1's event ten weeks ahead (a month not loaded yet): the month draws
        // the event, once, in the day's column of its week
        tap(tab.headerBar!!.requireViewById(R.id.tv_title_toolbar))
        settle(500)
        val day = Calendar.getInstance().apply { add(Calendar.DATE, 70) }
        pickDay(month, tab.headerBar!!.requireViewById(R.id.tv_title_toolbar), day)
        val pickedWeek = DateFormatter.getWeekPosition(day.time, month.presenter.settingCalendar.startWeek)
        month.rvCalendarMonth!!.scrollToPosition(pickedWeek) // a late week may lie below the rows shown: the user scrolls to it
        assertEquals(listOf((day.get(Calendar.DAY_OF_WEEK) + 5) % 7), await {
            month.rvCalendarMonth!!.layoutManager!!.findViewByPosition(pickedWeek)?.let { w ->
                ArrayList<Int>().also { columns -> w.draw(object : Canvas(Bitmap.createBitmap(w.width, w.height, Bitmap.Config.ARGB_8888)) {
                    override fun drawText(text: String, x: Float, y: Float, paint: Paint) { if (text == "Lipid clinic review") columns += (floatArrayOf(x, y).also { matrix.mapPoints(it) }[0] / (w.width / 7)).toInt() }
                }) }.takeIf { it.isNotEmpty() }
            }
        })
    }

    companion object {
        fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? {
            for (f in fm.fragments) {
                if (type.isInstance(f)) return type.cast(f)
                find(f.childFragmentManager, type)?.let { return it }
            }
            return null
        }

        fun <T : Fragment> find(a: Activity, type: Class<T>) = find((a as FragmentActivity).supportFragmentManager, type)!!

        /** Draws the screen as the device does on each frame. */
        fun draw(a: Activity) = a.window.decorView.run { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) }

        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }

        /** [opener] opens [f]'s date picker on the month of [shown]; its next month up to that of [day], and [day] picked there. */
        fun pickDay(f: Fragment, opener: View, day: Calendar, shown: Calendar = Calendar.getInstance()) {
            tap(opener)
            settle(500)
            repeat(day.get(Calendar.YEAR) * 12 + day.get(Calendar.MONTH) - (shown.get(Calendar.YEAR) * 12 + shown.get(Calendar.MONTH))) {
                tap(f.requireView().requireViewById(R.id.imb_next))
                settle(300)
            }
            val page = f.childFragmentManager.fragments.filterIsInstance<DatePickerFragment>()
                .single { it.isVisible && it.baseTime.get(Calendar.YEAR) == day.get(Calendar.YEAR) && it.baseTime.get(Calendar.MONTH) == day.get(Calendar.MONTH) }
            // the page shows the ends of the months beside it too: an early day's first cell, a late day's last is the month's
            val cells = (0 until page.rvMonth.childCount).map { page.rvMonth.getChildAt(it) }.filter { texts(it) == listOf(day.get(Calendar.DATE).toString()) }
            tap(if (day.get(Calendar.DATE) < 15) cells.first() else cells.last())
            settle(2000)
        }

        /** The activity [a] starts next, plain or for a result. */
        fun next(a: Activity): Intent = await {
            (shadowOf(a).nextStartedActivityForResult?.intent ?: shadowOf(a).nextStartedActivity)
                ?.also { shadowOf(a).clearNextStartedActivities() }
        }
    }
}
