/*
 * Holds one meeting invitation between a sender and a receiver. Every field is nullable and stays
 * null until a caller sets it.
 */
package app.community

class MeetingInvitation() {

    var roomId: String? = null
    var roomType: Int? = null
    var senderOfficeUserId: String? = null
    var senderFirstName: String? = null
    var senderLastName: String? = null
    var senderNameOffice: String? = null
    var receiverOfficeUserId: String? = null
    var status: Int? = null
    var meetingId: String? = null

}
