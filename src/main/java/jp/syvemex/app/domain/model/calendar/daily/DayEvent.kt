/*
 * Day-view event that adds per-day timing helpers to EventSummary. hoursBetween gives an event's
 * length in fractional hours with a quarter-hour floor. splitEventDays cuts an all-day event that
 * spans several days into one DayEvent per day, copying the shared fields into each piece. convert
 * builds a DayEvent from any EventSummary so these helpers can be used on it.
 */
package jp.syvemex.app.domain.model.calendar.daily

import util.DateUtils2
import java.util.Calendar
import jp.syvemex.app.domain.model.calendar.EventSummary

class DayEvent : EventSummary() {

    private var storedMinuteStart: Int = 0
    private var storedMinuteEnd: Int = 0

    var minuteStart: Int
        get() {
            // Reads the minute of the hour from startCalendar, so a 9:45 start gives 45.
            return this.startCalendar.get(Calendar.MINUTE)
        }
        set(minuteStart) {
            storedMinuteStart = minuteStart
        }

    var minuteEnd: Int
        get() {
            return this.endCalendar.get(Calendar.MINUTE)
        }
        set(minuteEnd) {
            storedMinuteEnd = minuteEnd
        }

    val hoursBetween: Float
        get() {
            val durationMillis = this.endCalendar.timeInMillis - this.startCalendar.timeInMillis
            // Converts milliseconds to fractional hours, so 5,400,000 ms gives 1.5.
            var hours = (durationMillis / 3600000f)
            // Lengths under 15 minutes, including zero or negative ones, are raised to 0.25, so a
            // 5-minute event returns 0.25.
            if (hours < 0.25f) {
                hours = 0.25f
            }
            return hours
        }

    fun splitEventDays(): List<DayEvent> {
        val list = arrayListOf<DayEvent>()
        val calEnd = endCalendar.clone() as Calendar
        // Timed events, and events that start and end on the same day, come back unsplit as the
        // original instance.
        if (DateUtils2.isSameDay(startCalendar, calEnd) || !allDay) {
            list.add(this)
            return list
        }

        val calStart = this.startCalendar.clone() as Calendar
        // The first piece runs from the original start to 23:59:00 on the start day.
        calStart[Calendar.HOUR_OF_DAY] = 23
        calStart[Calendar.MINUTE] = 59
        calStart[Calendar.SECOND] = 0
        val eventFirst = DayEvent()
        eventFirst.id = this.id
        eventFirst.calendarId = this.calendarId
        eventFirst.title = this.title
        eventFirst.allDay = this.allDay
        eventFirst.color = this.color
        eventFirst.calendarType = this.calendarType
        eventFirst.meetingId = this.meetingId
        eventFirst.place = this.place
        eventFirst.owner = this.owner
        eventFirst.start = this.startCalendar.time
        eventFirst.end = calStart.time
        list.add(eventFirst)

        // Steps one day at a time from the day after the start until it reaches the end day,
        // adding a 00:00 to 23:59 piece for each day in between. For example, an event from the
        // 1st to the 4th gets middle pieces for the 2nd and 3rd.
        var calNext = this.startCalendar.clone() as Calendar
        calNext.add(Calendar.DAY_OF_MONTH, 1)
        while (!DateUtils2.isSameDay(calNext, this.endCalendar)) {
            val calMidStart = calNext.clone() as Calendar
            calMidStart[Calendar.HOUR_OF_DAY] = 0
            calMidStart[Calendar.MINUTE] = 0
            calMidStart[Calendar.SECOND] = 0
            val calMidEnd = calMidStart.clone() as Calendar
            calMidEnd[Calendar.HOUR_OF_DAY] = 23
            calMidEnd[Calendar.MINUTE] = 59
            calMidEnd[Calendar.SECOND] = 0

            val eventMid = DayEvent()
            eventMid.id = this.id
            eventMid.calendarId = this.calendarId
            eventMid.title = this.title
            eventMid.allDay = this.allDay
            eventMid.color = this.color
            eventMid.calendarType = this.calendarType
            eventMid.meetingId = this.meetingId
            eventMid.place = this.place
            eventMid.owner = this.owner
            eventMid.start = calMidStart.time
            eventMid.end = calMidEnd.time
            list.add(eventMid)

            calNext.add(Calendar.DAY_OF_MONTH, 1)
        }

        // 終了日の分の予定を追加する（ミリ秒を除いて終了が開始より後の場合）
        if (this.endCalendar.timeInMillis - this.endCalendar[Calendar.MILLISECOND] > this.startCalendar.timeInMillis - this.startCalendar[Calendar.MILLISECOND]) {
            // The last piece starts at 00:00 on the end day, and its seconds and milliseconds are
            // kept from the end time.
            val calLastStart = this.endCalendar.clone() as Calendar
            calLastStart[Calendar.HOUR_OF_DAY] = 0
            calLastStart[Calendar.MINUTE] = 0
            val eventLast = DayEvent()
            eventLast.id = this.id
            eventLast.calendarId = this.calendarId
            eventLast.title = this.title
            eventLast.allDay = this.allDay
            eventLast.color = this.color
            eventLast.calendarType = this.calendarType
            eventLast.meetingId = this.meetingId
            eventLast.place = this.place
            eventLast.owner = this.owner
            eventLast.start = calLastStart.time
            eventLast.end = this.endCalendar.time
            list.add(eventLast)
        }

        return list
    }

    companion object {

        /**
         * Copies user, mr and shareStatus as well, although splitEventDays does not copy these
         * fields to its pieces.
         */
        fun convert(src: EventSummary): DayEvent {
            return DayEvent().apply {
                this.id = src.id
                this.calendarId = src.calendarId
                this.title = src.title
                this.allDay = src.allDay
                this.start = src.start
                this.end = src.end
                this.color = src.color
                this.calendarType = src.calendarType
                this.user = src.user
                this.mr = src.mr
                this.meetingId = src.meetingId
                this.owner = src.owner
                this.place = src.place
                this.shareStatus = src.shareStatus
            }
        }
    }
}
