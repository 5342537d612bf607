/*
 * Holds a meeting status code and its invitation, and tests whether a given user is outside that
 * invitation.
 */
package app.community

class MeetingRoomState {
    var status: Int = 0
    var room: MeetingInvitation? = null

    fun isWebMeeting(officeUserId: String): Boolean? {
        // True only at status 1 when the user is neither receiver nor sender; a null room counts
        // as matching neither, so it also gives true.
        return status == 1 && room?.receiverOfficeUserId != officeUserId && room?.senderOfficeUserId != officeUserId
    }
}
