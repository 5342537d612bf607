package app.drug.model

import app.drug.entity.DrugSearchResult

/**
 * 医薬品グループ
 */
class DrugGroup {

    /**
     * 静的な情報(総合件数など) / Static information (total count etc.)
     */
    var static: DrugCount? = null

    /**
     *  アイテム / Items
     */
    val drugs: MutableList<DrugItem> = mutableListOf<DrugItem>()

    /**
     * Converts DrugSearchResult to DrugGroup
     * @param entity DrugSearchResult
     * @return DrugGroup
     */
    companion object {
        @JvmStatic
        fun convertFromEntity(entity: DrugSearchResult): DrugGroup {
            val model = DrugGroup()

            // Throws NullPointerException when the result has no static block; a result without
            // counts cannot be converted.
            model.static = DrugCount.convertFromEntity(entity.static!!)

            // Items are added in the entity's order, and an empty drugs list gives a group with no
            // items.
            for (item in entity.drugs) {
                model.drugs.add(DrugItem.convertFromEntity(item))
            }
            return model
        }
    }
}
