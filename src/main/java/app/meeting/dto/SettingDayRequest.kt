package app.meeting.dto

import com.google.gson.annotations.SerializedName

/**
 * The weekly meeting-time settings as pr/meeting/setting/time sends them; a SettingDay is also
 * the body of pr/meeting/setting/time/day. Written from its callers (MeetingTimeSettings,
 * MeetingTimeApi, MeetingTimeDayApi, SettingRemoteSource).
 */
class SettingDayRequest {
    var rejectHolidayOffice: Boolean? = null
    var rejectHoliday: Boolean? = null
    var dayOfWeekSettings: ArrayList<SettingDay>? = null

    class SettingDay {

        enum class AcceptType {
            @SerializedName("0")
            SAME_OFFICE,

            @SerializedName("1")
            REJECT,

            @SerializedName("2")
            ACCEPT
        }

        var dayOfWeek: Int? = null
        var editable: Boolean? = null
        var type: AcceptType? = null
        var times: ArrayList<TimeSetting>? = null

        class TimeSetting {
            var startDate: String? = null
            var endDate: String? = null
        }
    }
}
