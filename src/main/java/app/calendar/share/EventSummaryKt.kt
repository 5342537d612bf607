/*
 * Extensions flagging events whose start and end fall on different days, as judged by
 * DateUtils2.isSameDay.
 */
package app.calendar.share

import app.util.DateUtils2
import jp.syvemex.app.domain.model.calendar.EventSummary

fun EventSummary.isMultipleAllDayEvent(): Boolean {
    return allDay && isMultipleEvent()
}

fun EventSummary.isMultipleEvent(): Boolean {
    return !DateUtils2.isSameDay(start, end)
}
