package schedule

import jp.syvemex.app.presentation.adapter.ScheduleItemAdapter.ScheduleItem
import java.util.Date

/**
 * A time range picked on the meeting request screen, in minutes from 0:00. index is the position
 * of the schedule item being edited, or -1 for a new slot.
 */
data class ScheduleSlot(val startMin: Int, val endMin: Int, val index: Int) {

    fun toScheduleItem(date: Date): ScheduleItem = ScheduleItem(date, startMin, endMin)

    companion object {
        /** Builds a slot from the time picker's (hour, minute) pairs. */
        fun from(startTime: Pair<Int, Int>, endTime: Pair<Int, Int>, index: Int): ScheduleSlot =
            ScheduleSlot(startTime.first * 60 + startTime.second, endTime.first * 60 + endTime.second, index)
    }
}
