package jp.syvemex.app.domain.model.shift

import jp.syvemex.app.data.repository.api.entity.shift.ShiftNote
import jp.syvemex.app.data.repository.api.entity.shift.ShiftRowItem
import jp.syvemex.app.data.repository.api.entity.shift.ShiftSchedule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/**
 * The shift table's day rule: the server's schedule for a date range becomes one day per date,
 * both ends included; each staff row is listed every day, its shift only on the day it names, and
 * a memo only on its target date.
 */
@RunWith(RobolectricTestRunner::class)
class ShiftDataTest {

    @Test
    fun scheduleIsSplitIntoDaysWithEachShiftAndMemoOnItsOwnDay() {
        val row = ShiftRowItem().apply { officeUserId = "u1"; userName = "Sato" }
        row.shiftList = arrayListOf(row.ShiftRowDay().apply {
            shiftDate = "2026-03-02"
            night = row.ShiftRowShiftItem().apply { id = "n"; name = "night"; color = "1" }
        })
        val schedule = ShiftSchedule().apply {
            departmentId = "d1"
            published = true
            holidayEvents = arrayListOf()
            shiftRows = arrayListOf(row)
            memos = arrayListOf(ShiftNote().apply { targetDate = "2026-03-03"; publicNote = "bring badges" })
        }

        val days = ShiftData.convertFromEntity("2026-03-01", "2026-03-03", schedule)

        assertEquals(listOf(1, 2, 3), days.map { Calendar.getInstance().apply { time = it.date!! }.get(Calendar.DAY_OF_MONTH) })
        assertTrue(days.all { it.departmentId == "d1" && it.published == true && it.staffs!!.single().userName == "Sato" })
        assertEquals(listOf(0, 1, 0), days.map { it.shifts!!.size })
        assertEquals("u1", days[1].shifts!!.single().officeUserId)
        assertEquals("night", days[1].shifts!!.single().night!!.name)
        assertNull(days[0].memo)
        assertEquals("bring badges", days[2].memo!!.publicNote)
    }

    @Test
    fun scheduleWithoutHolidayListHasNoHolidays() {
        val days = ShiftData.convertFromEntity("2026-03-01", "2026-03-02", ShiftSchedule().apply { departmentId = "d1" })

        assertEquals(listOf(false, false), days.map { it.hasHolidayEvent })
    }
}
