package app.meeting.model

import app.meeting.dto.DemandEntity

/**
 * 要望データクラス.
 *
 * @property id 要望ID
 * @property name 要望名
 */
data class Demand (
    var id: String?,
    var name: String?,
    var flag: Boolean?
) {
    companion object {
        /**
         * 要望エンティティ→要望データクラス.
         *
         * @param entity エンティティ
         * @return 要望データクラス
         */
        fun convertFromEntity(entity: DemandEntity): Demand {
            // Null id, name or flag carry over unchanged; no defaults are filled in.
            return Demand(
                id = entity.id,
                name = entity.name,
                flag = entity.flag
            )
        }

        /**
         * 要望データクラス→要望エンティティ.
         *
         * @param model 要望データクラス
         * @return 要望エンティティ
         */
        fun convertToEntity(model: Demand): DemandEntity {
            // Copies field by field into a fresh entity, so later edits to the model do not reach
            // the returned entity.
            return DemandEntity().also {
                it.id = model.id
                it.name = model.name
                it.flag = model.flag
            }
        }
    }
}
