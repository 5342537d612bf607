/*
 * Pairs a user id and office id with a pin flag; all three are required.
 */
package app.meeting.request

class UserPinRequest(
    var userId: String,
    var userOfficeId: String,
    var pin: Boolean) {

}
