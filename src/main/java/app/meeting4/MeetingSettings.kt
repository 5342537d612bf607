/*
 * Gson model of meeting settings: holiday-visit and all-day flags that are set privately, plus a
 * list of time ranges.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName

class MeetingSettings {

    @SerializedName("allowHolidayVisitUser")
    var allowHolidayVisitUser = false
        private set

    @SerializedName("allDay")
    var allDay = false
        private set

    @SerializedName("timeSettings")
    var timeSettings: List<TimeRange>? = null
}
