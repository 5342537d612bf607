/*
 * Links a room id to a web meeting URL and type.
 */
package app.meeting.request

class RoomWebMeetingRequest(
        val roomId: String,
        val webMeetingUrl: String,
        val webMeetingType: String
)
