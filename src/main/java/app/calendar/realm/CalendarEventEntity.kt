package app.calendar.realm

import app.attachment.RealmUser
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import app.meeting4.MeetingCalendarEvent
import java.util.Date

open class CalendarEventEntity : RealmObject() {
    @PrimaryKey
    var eventKey: String? = null

    var id: String? = null

    var calendarId: String? = null

    var title: String? = null

    var start: Date? = null

    var end: Date? = null

    var allDay: Boolean? = null

    var memo: String? = null

    var color: Int? = null

    var calendarType: Int? = null

    var user: RealmUser? = null

    var dateRange: RealmUser? = null

    var place: String? = null

    var meetingId: String? = null

    var owner: String? = null

    var shareLevel: Int? = null

    var idOffset: Long? = null

    var frameType: String? = "MEETING"

    var frameMeetingType: String? = null

    companion object {
        fun fromCalendarEvent(idOffset: Long, src: MeetingCalendarEvent): CalendarEventEntity {
            return CalendarEventEntity().apply {
                // Key is the event id with the offset appended
                this.eventKey = (src.id + idOffset)
                // Falls back to "" so id is non-null even when eventKey is not.
                this.id = (src.id ?: "")
                this.calendarId = src.calendarId
                this.title = src.title
                this.start = src.start
                this.end = src.end
                this.allDay = src.allDay
                this.memo = src.repeatRule
                this.color = src.color
                this.calendarType = src.calendarType?.id
                this.user = RealmUser.MAPPER.fromRecord("RlmEventEntity", src.user)
                this.dateRange = RealmUser.MAPPER.fromRecord("RlmEventEntity", src.dr)
                this.place = src.place
                this.meetingId = src.meetingId
                this.owner = src.owner
                this.shareLevel = src.shareStatus?.level
                this.idOffset = idOffset
                // Falls back to "MEETING", the same as the field default, so an absent source
                // value leaves frameType unchanged.
                this.frameType = src.frameType ?: "MEETING"
                this.frameMeetingType = src.frameMeetingType
            }
        }
    }
}
