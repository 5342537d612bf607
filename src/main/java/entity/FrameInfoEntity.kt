package entity

import app.meeting4.BaseModel
import java.util.Date

/** The time, place, doctor and web meeting of a meeting frame as the server sends them. */
class FrameInfoEntity : BaseModel() {
    var startTime: Date? = null
    var endTime: Date? = null
    var place: String? = null
    var doctor: DoctorEntity? = null
    var frameMeetingType: String? = null
    var webMeetingUrl: String? = null
    var webMeetingType: String? = null
    var description: String? = null
}
