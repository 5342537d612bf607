/*
 * Mutable holder for the fields of a meeting request. Every field is nullable except isServeLunch,
 * and the defaults are an empty drugs list per instance, meetingMode 0, isServeLunch false, type
 * "MEETING" and null for the rest.
 */
package app.meeting.model2

class MeetingRequest(
        var drugs: MutableList<String>? = mutableListOf(),
        var productName: String? = null,
        var purposeId: String? = null,
        var frameId: String? = null,
        var comment: String? = null,
        var meetingMode: Int? = 0,
        var numVisitors: Int? = null,
        var phoneNo: String? = null,
        var webMeetingType: String? = null,
        var webMeetingUrl: String? = null,
        var drOfficeUserId: String? = null,
        var startTime: String? = null,
        var endTime: String? = null,
        var drOfficeId: String? = null,
        var titlePresentation: String? = null,
        var isServeLunch: Boolean = false,
        var type: String? = "MEETING"
)
