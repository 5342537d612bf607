/*
 * Wraps the eventMeetings array of MeetingRequest; null when the key is absent.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName

class MeetingEventList {
    @SerializedName("eventMeetings")
    var meetingEvents: List<MeetingRequest>? = null
}
