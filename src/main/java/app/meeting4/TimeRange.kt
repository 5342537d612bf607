/*
 * Holds a start and end time as strings and converts each to a count of minutes.
 */
package app.meeting4

import app.util.DateFormatter
import com.google.gson.annotations.SerializedName
import datetime.TimeOfDay

class TimeRange {
    @SerializedName("start")
    var start: String? = null

    @SerializedName("end")
    var end: String? = null

    /**
     * Both methods need their string in HH:mm form, since it is parsed with that pattern before
     * TimeOfDay converts it to minutes.
     */
    fun endMin(): Int{
        return TimeOfDay(DateFormatter.getFormat("HH:mm").parse(end)).totalMinutes()
    }

    fun startMin(): Int{
        return TimeOfDay(DateFormatter.getFormat("HH:mm").parse(start)).totalMinutes()
    }
}
