package jp.syvemex.app.presentation.fragment.calendar

import android.view.MotionEvent
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.presentation.fragment.calendar.CalendarJobsTest.Companion.draw
import jp.syvemex.app.presentation.fragment.calendar.CalendarJobsTest.Companion.find
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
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

    /** doctor1 taps today in the month (weeks from Monday) and switches to the week: it opens on the day tapped. */
    @Test
    fun weekOpensOnTheDayTapped() {
        val main = signIn("doctor1", "Passw0rd!")
        main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(4)!!.select()
        settle(3000)
        val month = find(main, CalendarMonthFragment::class.java)
        val now = Calendar.getInstance()
        assertEquals(23, now.get(Calendar.HOUR_OF_DAY))
        val row = (month.rvCalendarMonth!!.layoutManager as LinearLayoutManager).run { findViewByPosition(findFirstVisibleItemPosition())!! }
        val x = row.width * ((now.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 0.5f) / 7
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))
        settle(1500)
        (find(main, CalendarFragment::class.java).headerBar!!.menu.getItem(2) as MenuItemImpl).invoke()
        settle(1500)
        repeat(2) { draw(main) }
        val first = find(main, CalendarWeekFragment::class.java).weekView!!.mFirstVisibleDay!!
        assertEquals(listOf(now.get(Calendar.YEAR), now.get(Calendar.DAY_OF_YEAR)), listOf(first.get(Calendar.YEAR), first.get(Calendar.DAY_OF_YEAR)))
    }
}
