/*
 * Carries one meeting's chosen time, place, frame, visitor count, mode, phone number and web link
 * to the server, each under the key its @SerializedName gives.
 */
package app.meeting.dto

import com.google.gson.annotations.SerializedName
import java.util.Date

/** The meeting info that is sent to the server; meetingMode is 1 for a web meeting, else 0. */
class MeetingInfoEntity {
    @SerializedName("requestId")
    var requestId: String? = null
    @SerializedName("startTime")
    var startTime: Date? = null
    @SerializedName("endTime")
    var endTime: Date? = null
    @SerializedName("place")
    var place: String? = null
    @SerializedName("frameId")
    var frameId: String? = null
    @SerializedName("visitorNumber")
    var visitorNumber: String? = null
    @SerializedName("meetingMode")
    var meetingMode: Int = 0
    @SerializedName("phoneNo")
    var phoneNo: String? = null
    /**
     * Non-null with false as default, so it holds false, never null, unless the caller sets it.
     */
    @SerializedName("changeMeetingMode")
    var changeMeetingMode: Boolean = false
    @SerializedName("webMeetingType")
    var webMeetingType: String? = null
    @SerializedName("webMeetingUrl")
    var webMeetingUrl: String? = null
}
