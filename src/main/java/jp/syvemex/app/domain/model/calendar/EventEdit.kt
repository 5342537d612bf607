/*
 * Editable calendar event that adds place, memo, two visibility flags, group and user ids and a
 * repeat-update flag to Event, and maps them to and from the EventRequest API entity. fromEntity
 * and toEntity first run the shared Event conversion and then set these extra fields. copy builds
 * an independent working copy. equals compares the extra fields before deferring to Event's
 * equality.
 */
package jp.syvemex.app.domain.model.calendar

import java.util.Date
import jp.syvemex.app.data.repository.api.entity.calendar.EventRequest

class EventEdit : Event() {
    var place: String? = null
    var memo: String? = null
    var publicEventForInside: Boolean = true
    var publicEventForOutside: Boolean = true
    var updateOtherRepeats: Boolean = false
    var groupId: String? = null
    var userId: String? = null

    companion object {
        /**
         * Null place and memo become empty strings, so a loaded model never holds null for them,
         * while groupId and userId keep null. updateOtherRepeats is not read and stays false.
         */
        fun fromEntity(entity: EventRequest): EventEdit {
            val model = EventEdit()
            Event.convertFromEntity(entity, model)
            model.place = entity.place ?: ""
            model.memo = entity.memo ?: ""
            model.targetId = entity.targetId
            model.publicEventForInside = entity.publicEventForInside
            model.publicEventForOutside = entity.publicEventForOutside
            model.groupId = entity.groupId
            model.userId = entity.userId
            return model
        }

        fun toEntity(model: EventEdit): EventRequest {
            val entity = EventRequest()
            Event.toEntity(model, entity)

            // A missing id is sent as an empty string rather than null. Null groupId and userId
            // are likewise sent as "", while place and memo pass through unchanged, including
            // null.
            if (entity.id == null) entity.id = ""
            entity.place = model.place
            entity.memo = model.memo
            entity.targetId = model.targetId
            entity.publicEventForInside = model.publicEventForInside
            entity.publicEventForOutside = model.publicEventForOutside
            entity.updateOtherRepeats = model.updateOtherRepeats
            entity.groupId = model.groupId ?: ""
            entity.userId = model.userId ?: ""
            return entity
        }

        /**
         * Builds a new EventEdit field by field. start and end are cloned, so changing a Date on
         * the copy does not move the original, while strings, repeatRule and other references are
         * shared. Attachment and notification lists go through their own copy helpers, and null
         * stays null.
         */
        fun copy(other: EventEdit): EventEdit {
            val model = EventEdit()
            model.place = other.place
            model.memo = other.memo
            model.targetId = other.targetId
            model.publicEventForInside = other.publicEventForInside
            model.publicEventForOutside = other.publicEventForOutside
            model.groupId = other.groupId
            model.userId = other.userId

            model.allDay = other.allDay
            model.start = other.start.clone() as Date
            model.end = other.end.clone() as Date
            model.calendarId = other.calendarId
            model.id = other.id
            model.calendarType = other.calendarType
            model.repeatRule = other.repeatRule
            model.title = other.title
            model.updateOtherRepeats = other.updateOtherRepeats

            model.eventAttachFiles =
                if (other.eventAttachFiles != null) EventAttachFile.copy(other.eventAttachFiles!!) else null
            model.eventNotifications =
                if (other.eventNotifications != null) EventNotification.copy(other.eventNotifications!!) else null
            return model
        }
    }

    /**
     * Equal only to another EventEdit whose place, memo, targetId, both visibility flags, userId
     * and groupId match, and then only if Event's equals also agrees; updateOtherRepeats is not
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is EventEdit) {
            if (this.place != other.place) {
                return false
            } else if (this.memo != other.memo) {
                return false
            } else if (this.targetId != other.targetId) {
                return false
            } else if (this.publicEventForInside != other.publicEventForInside) {
                return false
            } else if (this.publicEventForOutside != other.publicEventForOutside) {
                return false
            } else if (this.userId != other.userId) {
                return false
            } else if (this.groupId != other.groupId) {
                return false
            }
            super.equals(other)
        } else {
            false
        }
    }
}
