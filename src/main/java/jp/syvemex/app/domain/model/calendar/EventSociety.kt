/*
 * Builds a calendar event subtype that adds place and memo text to the shared Event fields filled
 * from a PlaceMemo.
 */
package jp.syvemex.app.domain.model.calendar

import jp.syvemex.app.data.repository.api.entity.calendar.PlaceMemo

class EventSociety : Event() {

    /**
     * Because these are lateinit, reading place or memo before fromEntity assigns them throws.
     * fromEntity turns nulls into empty strings.
     */
    lateinit var place: String
    lateinit var memo: String

    companion object {

        fun fromEntity(entity: PlaceMemo): EventSociety {
            val event = EventSociety()

            //データをEventタイプからの変換後に入れる
            event.apply {
                Event.CREATOR.convertFromEntity(entity, event)
                event.place = entity.place ?: ""
                event.memo = entity.memo ?: ""
            }

            return event
        }
    }
}
