package app.meeting4

import com.google.gson.annotations.SerializedName as c_2

class MeetingCalendarResponse {

    @c_2("getPrEventMeeting")
    var getEventMeeting: MeetingEventList? = null

    @c_2("getPrEventCalender")
    var getEventCalender: CalendarEventList? = null

    @c_2("meeting")
    var meeting: MeetingDetail? = null

    @c_2("getMeetingSettingsResponse")
    var getMeetingSettingsResponse: MeetingSettings? = null

    /**
     * Read-only alias of the holiday flag from the payload.
     */
    val isDisableHoliday: Boolean
        get() = holiday

    @c_2("holiday")
    var holiday = false
}
