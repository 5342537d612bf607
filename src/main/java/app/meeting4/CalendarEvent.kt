/*
 * Describes one calendar event for Gson: timing, repeat rule, attachments, reminders, place,
 * owning group and frame kind. The class is open so MeetingCalendarEvent can extend it with its
 * own fields. Every field is nullable, and only frameType starts non-null.
 */
package app.meeting4

import java.util.Date
import jp.syvemex.app.data.repository.api.entity.calendar.CalendarGroup
import jp.syvemex.app.data.repository.api.entity.calendar.FileEntity
import jp.syvemex.app.data.repository.api.entity.calendar.PlaceSuggestion
import jp.syvemex.app.data.repository.api.entity.calendar.ReminderEntity
import jp.syvemex.app.domain.model.calendar.CalendarType
import com.google.gson.annotations.SerializedName

open class CalendarEvent : BaseModel() {
    @SerializedName("allDay")
    var allDay: Boolean? = null
    @SerializedName("calendarId")
    var calendarId: String? = null
    @SerializedName("calendarType")
    var calendarType: CalendarType? = null
    @SerializedName("end")
    var end: Date? = null
    /**
     * The JSON key attachFiles differs from the property name, so renaming the property is
     * harmless but editing the annotation breaks the mapping.
     */
    @SerializedName("attachFiles")
    var eventAttachFiles: ArrayList<FileEntity>? = null
    @SerializedName("settingNotifications")
    var eventNotifications: ArrayList<ReminderEntity>? = null
    /**
     * Holds a single PlaceSuggestion read from the placeInfo key, not a list.
     */
    @SerializedName("placeInfo")
    var eventPlaces: PlaceSuggestion? = null
    @SerializedName("id")
    var id: String? = null
    @SerializedName("repeatDescription")
    var repeatDescription: String? = null
    @SerializedName("repeatRule")
    var repeatRule: String? = null
    @SerializedName("start")
    var start: Date? = null
    @SerializedName("targetId")
    var targetId: String? = null
    @SerializedName("title")
    var title: String? = null
    /**
     * Read from the JSON key group.
     */
    @SerializedName("group")
    var groupOwner: CalendarGroup? = null
    @SerializedName("frameMeetingType")
    var frameMeetingType: String? = null
    /**
     * Stays MEETING when the JSON has no frameType key, because Gson builds the object through the
     * no-arg constructor that runs this initializer.
     */
    @SerializedName("frameType")
    var frameType: String? = "MEETING"
}
