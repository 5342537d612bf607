/*
 * Holiday event with no fields of its own; fromEntity fills only the base Event fields from an
 * EmptyEntity.
 */
package jp.syvemex.app.domain.model.calendar

import jp.syvemex.app.data.repository.api.entity.calendar.EmptyEntity

class EventHoliday : Event() {
    companion object {
        fun fromEntity(entity: EmptyEntity): EventHoliday {
            val model = EventHoliday()
            Event.convertFromEntity(entity, model)
            return model
        }
    }
}
