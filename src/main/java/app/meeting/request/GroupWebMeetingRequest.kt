/*
 * Bundles a group id with a web meeting URL and type, all of them non-null strings.
 */
package app.meeting.request

class GroupWebMeetingRequest(
        val groupId: String,
        val webMeetingUrl: String,
        val webMeetingType: String
)
