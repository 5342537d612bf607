package jp.syvemex.app.domain.model.calendar.daily

import app.calendar.share.isMultipleAllDayEvent
import jp.syvemex.app.domain.model.calendar.EventSummary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import java.util.Date

/**
 * The day view's rule for events that span days: only an all-day event over several days is cut
 * into one piece per day (the first ends at 23:59 of its day, the middle ones run 00:00-23:59, the
 * last starts at 00:00 of the end day); a timed event stays whole, and a piece is never shorter
 * than a quarter hour.
 */
class DayEventTest {

    private fun at(day: Int, hour: Int, minute: Int = 0): Date =
        Calendar.getInstance().apply { clear(); set(2026, Calendar.MARCH, day, hour, minute) }.time

    private fun event(allDay: Boolean, start: Date, end: Date): DayEvent =
        DayEvent.convert(EventSummary().also { it.id = "e1"; it.title = "visit"; it.allDay = allDay; it.start = start; it.end = end })

    @Test
    fun multiDayAllDayEventIsCutIntoDays() {
        val whole = event(true, at(10, 12), at(12, 23, 59))
        assertTrue(whole.isMultipleAllDayEvent())

        val pieces = whole.splitEventDays()

        assertEquals(3, pieces.size)
        assertEquals(listOf(at(10, 12), at(11, 0), at(12, 0)), pieces.map { it.start })
        assertEquals(listOf(at(10, 23, 59), at(11, 23, 59), at(12, 23, 59)), pieces.map { it.end })
        assertTrue(pieces.all { it.id == "e1" && it.title == "visit" && it.allDay })
    }

    @Test
    fun timedEventStaysWholeAndIsAtLeastAQuarterHour() {
        val timed = event(false, at(10, 22), at(11, 1, 30))
        assertFalse(timed.isMultipleAllDayEvent())
        assertSame(timed, timed.splitEventDays().single())
        assertEquals(3.5f, timed.hoursBetween)

        assertEquals(0.25f, event(false, at(10, 9), at(10, 9, 5)).hoursBetween)
    }
}
