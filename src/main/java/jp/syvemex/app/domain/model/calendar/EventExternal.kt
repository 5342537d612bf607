/*
 * Event from an outside calendar that carries place and memo on top of the base Event fields read
 * from a MemoPlace entity.
 */
package jp.syvemex.app.domain.model.calendar

import jp.syvemex.app.data.repository.api.entity.calendar.MemoPlace

class EventExternal : Event() {
    var place: String? = null
    var memo: String? = null

    companion object {
        fun fromEntity(entity: MemoPlace): EventExternal {
            val model = EventExternal()
            Event.convertFromEntity(entity, model)
            // Unlike the edit model, null place and memo stay null here.
            model.place = entity.place
            model.memo = entity.memo
            return model
        }
    }
}
