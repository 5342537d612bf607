/*
 * Base class for entries with a time span. start and end arrive from JSON as strings and are
 * turned into Dates lazily, or into minutes of the day through Joda DateTime.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime
import app.util.DateFormatter
import app.util.DateUtils2
import java.util.Calendar
import java.util.Date

open class TimeSlot {

    /**
     * Parsed on first access and then cached, so a later change to start is not reflected here;
     * the same holds for endDate.
     */
    val startDate: Date by lazy {
        DateFormatter.getFormat().parse(start)
    }

    val endDate: Date by lazy {
        DateFormatter.getFormat().parse(end)
    }

    @SerializedName("start")
    var start: String? = null

    @SerializedName("end")
    var end: String? = null

    // outside the shown day the slot is clamped to the day's bounds (0 and 1440)
    fun startMin(dateShow: Calendar? = null) = if (dateShow != null && !DateUtils2.isSameDayAsString(dateShow, start)) {
        0
    } else DateTime(start).minuteOfDay

    /**
     * For example, a slot that ends at 01:30 the next day gives 1440 when dateShow is the start
     * day and 90 when dateShow is the end day. With no dateShow it gives the raw 90.
     */
    fun endMin(dateShow: Calendar? = null) = if (dateShow != null && !DateUtils2.isSameDayAsString(dateShow, end)) {
        1440
    } else DateTime(end).minuteOfDay
}
