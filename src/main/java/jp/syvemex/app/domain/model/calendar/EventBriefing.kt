/*
 * Builds an Event subtype from an EventInfo: convertFromEntity first fills the shared Event
 * fields, then place, category and group (null becomes "") and the briefing profile are set. These
 * lateinit properties are assigned only in fromEntity.
 */
package jp.syvemex.app.domain.model.calendar

import jp.syvemex.app.data.repository.api.entity.calendar.EventInfo
import jp.syvemex.app.domain.model.ProductProfile

class EventBriefing : Event() {
    companion object {
        fun fromEntity(entity: EventInfo): EventBriefing {
            val model = EventBriefing()
            CREATOR.convertFromEntity(entity, model)
            model.place = entity.place?:""
            model.category = entity.category ?:""
            model.group = entity.group?:""
            model.briefing = ProductProfile.fromEntity(entity.briefing)
            return model
        }
    }
    lateinit var place: String
    lateinit var category: String
    lateinit var group: String
    lateinit var briefing: ProductProfile
}
