/*
 * Extends calendar events with meeting display data; these fields lack SerializedName, so Gson
 * matches them by property name.
 */
package app.meeting4

import jp.syvemex.app.domain.model.calendar.CalendarPermission

open class MeetingCalendarEvent : CalendarEvent() {
    var color: Int? = null
    var user: UserData? = null
    var dr: UserData? = null
    var meetingId: String? = null
    var place: String? = null
    var shareStatus: CalendarPermission? = null
    var owner: String = ""
}
