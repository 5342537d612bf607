package entity

import app.meeting4.BaseModel
import java.util.Date

/** A meeting frame (a time slot a doctor offers) as the server sends it; MeetingFrame.convertFromEntity reads it. */
class MeetingFrameEntity : BaseModel() {
    var applyStatus: String? = null
    var end: Date? = null
    var frameId: String? = null
    var numberOfApplication: Int? = null
    var start: Date? = null
    var status: String? = null
    var place: String? = null
    var frameMeetingType: String? = null
    var type: String = "MEETING"
    var officeFixed: String = ""
    var webMeetingType: String? = null
}
