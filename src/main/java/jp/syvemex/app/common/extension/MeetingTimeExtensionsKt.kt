package jp.syvemex.app.common.extension

import android.content.Context
import android.widget.TextView
import java.util.Date
import java.util.Locale
import app.util.DateFormatter
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.meeting.Meeting

/* The time of a meeting as the meeting screens show it; written from their callers. */

/** "M/d(E)  HH:mm～HH:mm" of the fixed time of a meeting, or of its first requested time before it is fixed. */
fun TextView.setTimeText(meeting: Meeting) {
    val start = meeting.fixedStart ?: meeting.candidacyTimes.firstOrNull()?.startTime ?: meeting.startDate
    val end = meeting.fixedEnd ?: meeting.candidacyTimes.firstOrNull()?.endTime ?: meeting.endDate
    text = formatMeetingTime(context, start, end)
}

fun TextView.bindTime(meeting: Meeting) = setTimeText(meeting)

fun formatMeetingTime(context: Context, start: Date?, end: Date?): String {
    if (start == null) return ""
    val day = DateFormatter.getDateFormat(context.getString(R.string.MONTH_DATE_FORMAT_3), Locale.JAPAN).format(start)
    val from = DateFormatter.getDateFormat("HH:mm", Locale.JAPAN).format(start)
    val to = end?.let { DateFormatter.getDateFormat("HH:mm", Locale.JAPAN).format(it) }.orEmpty()
    return "$day  $from～$to"
}

fun TextView.bindMeetingTime(meeting: Meeting) = setTimeText(meeting)

/** The meeting's way of meeting on its row: a visit, or a web meeting (the meeting's meetingMode). */
fun TextView.setMeetingOptionText(meeting: Meeting) {
    setText(if (meeting.isVisitMeetingType()) R.string.AP1125_METHOD_VISIT else R.string.COMMON_WEB_MEETING)
}
