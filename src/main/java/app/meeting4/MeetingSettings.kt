package app.meeting4

import com.google.gson.annotations.SerializedName as c_2

class MeetingSettings {

    @c_2("allowHolidayVisitUser")
    var allowHolidayVisitUser = false
        /**
         * Both flags can only be set by deserialization or inside this class.
         */
        private set

    @c_2("allDay")
    var allDay = false
        private set

    @c_2("timeSettings")
    var timeSettings: List<TimeRange>? = null
}
