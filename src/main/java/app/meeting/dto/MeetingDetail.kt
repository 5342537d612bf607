/*
 * Plain holder for a meeting's details: ids, mode, web meeting info, phone, place and times. It
 * has no BaseModel and no serialized names.
 */
package app.meeting.dto

import java.util.Date

class MeetingDetail{
    var changeMeetingMode = false
    var requestId: String? = null
    var frameId: String? = null
    /**
     * Starts at 0, with changeMeetingMode false.
     */
    var meetingMode = 0
    var webMeetingType :String? = null
    var webMeetingUrl :String? = null
    var phoneNo :String? = null
    var visitorNumber :String? = null
    var place :String? = null
    var startTime: Date? = null
    var endTime: Date? = null
}
