/*
 * Models one mutable calendar entry and builds one from a WebLecture. The converter sets only
 * start, end, note, title, place and owner; all other fields keep their declared defaults.
 */
package app.model2

import app.util.DateFormatter
import jp.syvemex.app.domain.model.calendar.CalendarType

class CalendarEvent {
    var id: String = ""
    var userId: String = ""
    var groupId: String = ""
    var title: String = ""
    var allDay: Boolean = false
    var recursiveOption: String = "THIS_EVENT"
    var repeatRule: String = ""
    var note: String = ""
    var meetingPublishType: String = "VISIBLE"
    var publishType: String = "VISIBLE"

    /**
     * These stay null unless a caller or the converter sets them.
     */
    var start: String? = null
    var end: String? = null
    var place: String? = null
    var calendarType: CalendarType? = null
    var calendarId: String? = null
    var meetingId: String? = null
    var owner: String? = null
    var color: Int? = null
    var shareStatus: Int? = null

    companion object {
        private const val MAX_TITLE_LENGTH = 20

        fun convertFromWebLecture(webLecture: WebLecture, note: String): CalendarEvent {
            val event = CalendarEvent()
            // Start and end both become strings through DateFormatter, using the same date-time
            // pattern.
            event.start = DateFormatter.formatDate(webLecture.startTimeCalendar.time, "yyyy-MM-dd'T'HH:mm:ssZZ")
            event.end = DateFormatter.formatDate(webLecture.endTimeCalendar.time, "yyyy-MM-dd'T'HH:mm:ssZZ")
            event.note = note
            // Content over 20 characters is cut to its first 20, so 25 characters yield 20;
            // exactly 20 stays whole.
            event.title = if (webLecture.content.length > MAX_TITLE_LENGTH) {
                webLecture.content.substring(0, MAX_TITLE_LENGTH)
            } else {
                webLecture.content
            }
            event.place = webLecture.area.name
            event.owner = webLecture.allSpeakerDisplay
            return event
        }
    }
}
