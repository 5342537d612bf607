/*
 * Builds a RoomSummary from a MeetingInvitation, copying the ids, status and room type and joining
 * the sender's names into one label.
 */
package jp.syvemex.app.domain.model.webmeeting

import app.community.MeetingInvitation

class RoomSummary {
    var meetingId: String? = null
    var roomId: String? = null
    var status : Int? = null
    var senderData: String? = null
    var roomType: Int? = null
    var senderOfficeUserId: String? = null

    companion object {
        fun convertFromEntity(obj: MeetingInvitation): RoomSummary {
            val roomSummary = RoomSummary()
            roomSummary.roomId = obj.roomId
            roomSummary.senderOfficeUserId = obj.senderOfficeUserId
            roomSummary.status = obj.status
            roomSummary.roomType = obj.roomType
            roomSummary.meetingId = obj.meetingId
            // Gives "L F (O)" for last name L, first name F and office O; a null part appears as
            // the text null.
            roomSummary.senderData = "${obj.senderLastName} ${obj.senderFirstName} (${obj.senderNameOffice})"
            return roomSummary
        }
    }
}
