package jp.syvemex.app.domain.model.calendar

import app.meeting4.CalendarEvent
import java.util.Calendar
import java.util.Date

/**
 * What every calendar event holds (the summary, the daily pieces and each kind of event detail):
 * the fields of the server's CalendarEvent, read by convertFromEntity and written back by toEntity.
 * A new event starts and ends now and is not all-day.
 */
open class Event {
    var id: String? = null
    var calendarId: String? = null
    var calendarType: CalendarType? = null
    var title: String? = null
    var allDay: Boolean = false
    var start: Date = Date()
    var end: Date = Date()
    var repeatRule: String? = null
    var repeatDescription: String? = null
    var targetId: String? = null
    var eventAttachFiles: ArrayList<EventAttachFile>? = null
    var eventNotifications: ArrayList<EventNotification>? = null
    var eventPlaces: EventPlaces? = null
    var groupOwner: GroupOwner? = null

    /** A new Calendar at [start] on each read. */
    val startCalendar: Calendar
        get() = Calendar.getInstance().apply { time = start }

    /** A new Calendar at [end] on each read. */
    val endCalendar: Calendar
        get() = Calendar.getInstance().apply { time = end }

    /** The reminders as the detail screen lists them, one a line (e.g. "10分前 通知"); null when there are none. */
    val showNotification: String?
        get() = eventNotifications?.filter { !it.delete }?.takeIf { it.isNotEmpty() }
            ?.joinToString("\n") { "${it.time ?: ""}${it.unitTime ?: ""}前 ${it.type ?: ""}".trim() }

    /** Events are equal when the fields that the server stores for them are. */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Event) return false
        return id == other.id && calendarId == other.calendarId && calendarType == other.calendarType &&
            title == other.title && allDay == other.allDay && start == other.start && end == other.end &&
            repeatRule == other.repeatRule && targetId == other.targetId
    }

    override fun hashCode(): Int = listOf(id, calendarId, calendarType, title, allDay, start, end, repeatRule, targetId).hashCode()

    companion object CREATOR {
        /** Copies the shared fields of [entity] into [model]; a missing start or end keeps the model's. */
        fun convertFromEntity(entity: CalendarEvent, model: Event) {
            model.id = entity.id
            model.calendarId = entity.calendarId
            model.calendarType = entity.calendarType
            model.title = entity.title
            model.allDay = entity.allDay ?: false
            model.start = entity.start ?: model.start
            model.end = entity.end ?: model.end
            model.repeatRule = entity.repeatRule
            model.repeatDescription = entity.repeatDescription
            model.targetId = entity.targetId
            model.eventAttachFiles = entity.eventAttachFiles?.let { EventAttachFile.convertFromListEntity(it) }
            model.eventNotifications = entity.eventNotifications?.let { EventNotification.convertFromListEntity(it) }
            model.eventPlaces = entity.eventPlaces?.let { EventPlaces.convertFromEntity(it) }
            model.groupOwner = entity.groupOwner?.let { GroupOwner.convertFromEntity(it) }
        }

        /** Writes the shared fields of [model] into [entity]. */
        fun toEntity(model: Event, entity: CalendarEvent) {
            entity.id = model.id
            entity.calendarId = model.calendarId
            entity.calendarType = model.calendarType
            entity.title = model.title
            entity.allDay = model.allDay
            entity.start = model.start
            entity.end = model.end
            entity.repeatRule = model.repeatRule
            entity.repeatDescription = model.repeatDescription
            entity.targetId = model.targetId
            entity.eventAttachFiles = model.eventAttachFiles?.let { EventAttachFile.convertToEntity(it) }
            entity.eventNotifications = model.eventNotifications?.let { EventNotification.convertToListEntity(it) }
            entity.eventPlaces = model.eventPlaces?.let { EventPlaces.convertToEntity(it) }
            entity.groupOwner = model.groupOwner?.let { GroupOwner.convertToEntity(it) }
        }
    }
}
