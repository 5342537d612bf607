/*
 * Persists a calendar event as a Realm row and builds one from a MeetingCalendarEvent.
 * fromCalendarEvent copies each source field into the Kotlin properties and reshapes some of them
 * on the way. The calendar type and share status become their Int id and level. Both users go
 * through RealmUser.MAPPER with the same tag string. A missing frame type falls back to "MEETING".
 * The overridden proxy-interface methods read and write those same properties, so a value set
 * through either route is seen by the other; several accessor names differ from the property they
 * reach, so check each pair before renaming.
 */
package app.calendar.realm

import app.attachment.RealmUser
import io.realm.CalendarEventEntityRealmProxyInterface
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import app.meeting4.MeetingCalendarEvent
import java.util.Date

open class CalendarEventEntity : RealmObject(), CalendarEventEntityRealmProxyInterface {
    /**
     * Primary key, so two events mapped to the same key end up as one Realm row; fromCalendarEvent
     * builds it from the source id and the offset.
     */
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

    /**
     * The offset that fromCalendarEvent appends to eventKey, also kept here as its own column.
     */
    var idOffset: Long? = null

    /**
     * Defaults to "MEETING", the same fallback fromCalendarEvent applies when the source has no
     * frame type.
     */
    var frameType: String? = "MEETING"

    var frameMeetingType: String? = null

    companion object {
        /**
         * For example, source id "42" with offset 7 gives the key "427", while id stays "42"; a
         * null source id becomes "" in id.
         */
        fun fromCalendarEvent(idOffset: Long, src: MeetingCalendarEvent): CalendarEventEntity {
            return CalendarEventEntity().apply {
                // Key is the event id with the offset appended
                this.eventKey = (src.id + idOffset)
                this.id = (src.id ?: "")
                this.calendarId = src.calendarId
                this.title = src.title
                this.start = src.start
                this.end = src.end
                this.allDay = src.allDay
                this.memo = src.repeatRule
                this.color = src.color
                // Only the Int id of the calendar type and the level of the share status are
                // stored; a null source object stores null.
                this.calendarType = src.calendarType?.id
                this.user = RealmUser.MAPPER.fromRecord("RlmEventEntity", src.user)
                this.dateRange = RealmUser.MAPPER.fromRecord("RlmEventEntity", src.dr)
                this.place = src.place
                this.meetingId = src.meetingId
                this.owner = src.owner
                this.shareLevel = src.shareStatus?.level
                this.idOffset = idOffset
                this.frameType = src.frameType ?: "MEETING"
                this.frameMeetingType = src.frameMeetingType
            }
        }
    }

    // Accessors of the Realm proxy interface (n3_2 reads each under its column; fromCalendarEvent
    // keeps the repeat rule in memo, the doctor (mr) in dateRange, the share status in shareLevel
    // and the key offset in idOffset)
    override fun getIdKey(): String? = eventKey
    override fun setIdKey(value: String?) { eventKey = value }
    override fun `realmGet$id`(): String? = id
    override fun `realmSet$id`(value: String?) { id = value }
    override fun getCalendarId2(): String? = calendarId
    override fun setCalendarId2(value: String?) { calendarId = value }
    override fun getTitle4(): String? = title
    override fun setTitle5(value: String?) { title = value }
    override fun getStart2(): Date? = start
    override fun setStart2(value: Date?) { start = value }
    override fun getEnd2(): Date? = end
    override fun setEnd2(value: Date?) { end = value }
    override fun getAllDay2(): Boolean? = allDay
    override fun setAllDay2(value: Boolean?) { allDay = value }
    override fun getRepeatRule(): String? = memo
    override fun setRepeatRule(value: String?) { memo = value }
    override fun getColor2(): Int? = color
    override fun setColor2(value: Int?) { color = value }
    override fun getCalendarType2(): Int? = calendarType
    override fun setCalendarType2(value: Int?) { calendarType = value }
    override fun getUser2(): RealmUser? = user
    override fun setUser2(value: RealmUser?) { user = value }
    override fun getMr(): RealmUser? = dateRange
    override fun setMr(value: RealmUser?) { dateRange = value }
    override fun getPlace2(): String? = place
    override fun setPlace2(value: String?) { place = value }
    override fun getMeetingId2(): String? = meetingId
    override fun setMeetingId2(value: String?) { meetingId = value }
    override fun getOwner2(): String? = owner
    override fun setOwner2(value: String?) { owner = value }
    override fun getShareStatus(): Int? = shareLevel
    override fun setShareStatus(value: Int?) { shareLevel = value }
    /**
     * getKey/setKey reach idOffset, the Long offset, not the primary key eventKey, which
     * getIdKey/setIdKey cover.
     */
    override fun getKey(): Long? = idOffset
    override fun setKey(value: Long?) { idOffset = value }
    override fun getFrameType2(): String? = frameType
    override fun setFrameType2(value: String?) { frameType = value }
    override fun getFrameMeetingType2(): String? = frameMeetingType
    override fun setFrameMeetingType2(value: String?) { frameMeetingType = value }
}
