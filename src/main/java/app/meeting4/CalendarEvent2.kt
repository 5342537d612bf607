/*
 * A calendar event with title, color and all-day flag that builds display text: a time range whose
 * format depends on how far the event spans, then the title line.
 */
package app.meeting4

import android.content.Context
import app.util.DateFormatter
import app.util.DateUtils2
import com.google.gson.annotations.SerializedName
import jp.syvemex.app.R

/**
 * 予定表
 */
class CalendarEvent2 : TimeSlot() {


    // A blank title is shown as a placeholder; a missing title stays null
    @SerializedName("title")
    var title: String? = null
        get() = if (field?.trim()?.isEmpty() == true) "タイトル未設定" else field

    @SerializedName("color")
    var color: Int? = null

    @SerializedName("allDay")
    val allDay: Boolean = false

    /**
     * When true, getTitleSchedule shows a fixed string resource instead of the title.
     */
    var isDr: Boolean = false

    /**
     * Formats startDate and endDate from TimeSlot with the same pattern and joins them with "～".
     */
    private fun getTimeFormat(dateFormat: String): String {
        return DateFormatter.formatter(dateFormat).format(startDate) + "～" + DateFormatter.formatter(dateFormat).format(endDate)
    }

    /**
     * A same-day event uses TIME_FORMAT, a same-month one DATE_FORMAT_TIME, anything longer
     * MONTH_DATE_FORMAT_TIME; a newline then separates the range from getTitleSchedule's text.
     */
    fun getTitleMultiDay(context: Context): String {
        val multiDayTitle: String
        multiDayTitle = if (DateUtils2.isSameDay(startDate, endDate)) {
            val dateFormat = context.getString(R.string.TIME_FORMAT)
            getTimeFormat(dateFormat)
        } else if (DateUtils2.isSameMonth(startDate, endDate)) {
            val dateFormat = context.getString(R.string.DATE_FORMAT_TIME)
            getTimeFormat(dateFormat)
        } else {
            val dateFormat = context.getString(R.string.MONTH_DATE_FORMAT_TIME)
            getTimeFormat(dateFormat)
        }
        return "$multiDayTitle\n${getTitleSchedule(context)}"
    }

    /**
     * A null title yields an empty string, while a blank one already arrives as the placeholder.
     */
    fun getTitleSchedule(context: Context): String {
        return if (isDr)
            context.getString(R.string.AP1018_request_meeting_mr_has_calendar_event)
        else
            title ?: ""
    }
}
