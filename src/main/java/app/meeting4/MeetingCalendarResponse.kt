/*
 * Gson model of a calendar response that combines meeting events, calendar events, one meeting
 * detail, meeting settings and a holiday flag.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName

class MeetingCalendarResponse {

    @SerializedName("getPrEventMeeting")
    var getEventMeeting: MeetingEventList? = null

    @SerializedName("getPrEventCalender")
    var getEventCalender: CalendarEventList? = null

    @SerializedName("meeting")
    var meeting: MeetingDetail? = null

    @SerializedName("getMeetingSettingsResponse")
    var getMeetingSettingsResponse: MeetingSettings? = null

    /**
     * Read-only alias of holiday, which stays false when the JSON leaves it out.
     */
    val isDisableHoliday: Boolean
        get() = holiday

    @SerializedName("holiday")
    var holiday = false
}
