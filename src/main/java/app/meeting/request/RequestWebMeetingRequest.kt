/*
 * Links a request id to a web meeting URL and type.
 */
package app.meeting.request

class RequestWebMeetingRequest(
        val requestId: String,
        val webMeetingUrl: String,
        val webMeetingType: String
)
