/*
 * Converts numeric slot codes to TimeSlot values and expands a plan spanning several days into one
 * DateSelect per calendar day. buildDateSelects works only with codes 1 and 2. It trims the first
 * day to slots at or after the start slot and the last day to slots at or before the end slot.
 */
package app.util

import app.model.base.ScheduleType
import app.model.base.TimeSlot
import jp.syvemex.app.common.extension.toArrayList
import jp.syvemex.app.domain.model.shift.DateSelect
import jp.syvemex.app.domain.model.shift.OtherPlanItem
import java.util.ArrayList

object TimeSlots {

    /**
     * Returns true if any element of the selected list equals an element of the other list. The
     * loop does not stop early, and an empty list on either side gives false.
     */
    fun containsAnyTimeSlot(
        listTimeSlotSelected: ArrayList<TimeSlot>,
        listTimeSlot: ArrayList<TimeSlot>
    ): Boolean {
        var contains = false
        listTimeSlotSelected.forEach {
            if (listTimeSlot.contains(it)) {
                contains = true
            }
        }
        return contains
    }

    /**
     * A null list gives an empty result. Any code other than 0, 1 or 2, such as 3 or -1, becomes
     * NIGHT. Duplicates are kept: [0, 1] with a type other than OFF_WORK gives MORNING, AFTERNOON,
     * NIGHT, MORNING.
     */
    fun toTimeSlots(list: ArrayList<Int>?, type: ScheduleType?): ArrayList<TimeSlot> {
        val result = ArrayList<TimeSlot>()
        list?.forEach {
            when (it) {
                // 0 stands for the whole day
                0 -> {
                    if (type == ScheduleType.OFF_WORK) {
                        result.addAll(
                            arrayListOf(
                                TimeSlot.MORNING,
                                TimeSlot.AFTERNOON
                            )
                        )
                    } else {
                        result.addAll(
                            arrayListOf(
                                TimeSlot.MORNING,
                                TimeSlot.AFTERNOON,
                                TimeSlot.NIGHT
                            )
                        )
                    }
                }
                1 -> {
                    result.add(TimeSlot.MORNING)
                }
                2 -> {
                    result.add(TimeSlot.AFTERNOON)
                }
                else -> {
                    result.add(TimeSlot.NIGHT)
                }
            }
        }
        return result
    }

    fun buildDateSelects(item: OtherPlanItem): ArrayList<DateSelect> {
        val items = arrayListOf(
            1,
            2
        )
        val result = ArrayList<DateSelect>()
        // Both dates must be set; a null start or end throws NullPointerException.
        var currentDate = item.planStartDate!!
        val endDate = item.planEndDate!!
        val singleDay = DateUtils2.isSameDay(currentDate, endDate)
        if (singleDay) {
            val dateSelect = DateSelect()
            dateSelect.date = currentDate
            dateSelect.category = ScheduleType.OTHER_PLAN
            val timeSlot = arrayListOf<Int>()
            items.forEach {
                // A missing start slot counts as 1 and a missing end slot as 2. So a start of 2
                // with an end of 1 leaves the day with an empty slot list.
                if (it >= (item.planStartTimeSlot ?: 1) && it <= (item.planEndTimeSlot
                        ?: 2)
                ) {
                    timeSlot.add(it)
                }
            }
            dateSelect.timeSlot = timeSlot.toArrayList()
            result.add(dateSelect)
        } else {
            var index = 0
            // The same-day test keeps the last day even when its time of day is earlier than the
            // start's: a start of Mon 10:00 and an end of Wed 09:00 yield Mon, Tue and Wed. A
            // start that falls after the end on a different day yields an empty list.
            while (currentDate.time <= endDate.time || DateUtils2.isSameDay(currentDate, endDate)) {
                val dateSelect = DateSelect()
                val timeSlot = if (index == 0) {
                    val timeSlots = arrayListOf<Int>()
                    items.forEach {
                        if (it >= (item.planStartTimeSlot ?: 1)) {
                            timeSlots.add(it)
                        }
                    }
                    timeSlots.toArrayList()
                } else if (DateUtils2.isSameDay(currentDate, endDate)) {
                    val timeSlots = arrayListOf<Int>()
                    items.forEach {
                        // A missing end slot defaults to 2 here, as in the single-day branch,
                        // so the last day gets the full day.
                        if (it <= (item.planEndTimeSlot ?: 2)) {
                            timeSlots.add(it)
                        }
                    }
                    timeSlots.toArrayList()
                } else {
                    // Every middle day gets this same list instance, so changing one day's
                    // timeSlot list in place changes it for all of them.
                    items
                }

                dateSelect.timeSlot = timeSlot
                dateSelect.date = currentDate
                dateSelect.category = ScheduleType.OTHER_PLAN
                result.add(dateSelect)
                currentDate = DateUtils2.addDays(currentDate, 1)
                index++
            }
        }
        return result

    }
}
