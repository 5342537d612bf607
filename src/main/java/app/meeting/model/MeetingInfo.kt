/*
 * Holds a meeting's time, place, visitor number, mode and web meeting settings as nullable fields;
 * convertToEntity copies them into a MeetingInfoEntity, turning the mode string into a number.
 */
package app.meeting.model

import app.meeting.dto.MeetingInfoEntity
import java.util.Date

class MeetingInfo {
    var requestId: String? = null
    var startTime: Date? = null
    var endTime: Date? = null
    var place: String? = null
    var frameId: String? = null
    var visitorNumber: String? = null
    /**
     * Kept as text here, while MeetingInfoEntity stores it as an integer.
     */
    var meetingMode: String? = null
    var phoneNo: String? = null
    /**
     * False unless set, and copied unchanged into the entity.
     */
    var changeMeetingMode: Boolean = false
    var webMeetingType: String? = null
    var webMeetingUrl: String? = null

    companion object {
        /**
         * Copies each field into a new MeetingInfoEntity; only meetingMode is changed on the way.
         */
        fun convertToEntity(model: MeetingInfo): MeetingInfoEntity {
            val entity = MeetingInfoEntity()

            entity.requestId = model.requestId
            entity.startTime = model.startTime
            entity.endTime = model.endTime
            entity.place = model.place
            entity.frameId = model.frameId
            entity.visitorNumber = model.visitorNumber
            // Only the exact string "WEB_MEETING" gives 1; null, other text or a different case
            // gives 0, so "web_meeting" becomes 0.
            entity.meetingMode = if(model.meetingMode == "WEB_MEETING") 1 else 0
            entity.phoneNo = model.phoneNo
            entity.changeMeetingMode = model.changeMeetingMode
            entity.webMeetingType = model.webMeetingType
            entity.webMeetingUrl = model.webMeetingUrl

            return entity
        }
    }
}
