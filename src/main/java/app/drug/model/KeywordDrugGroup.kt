package app.drug.model

import app.drug.entity.DrugDetailResult

/**
 * フリーワード医薬品グループ / Free word drug group.
 */
class KeywordDrugGroup {

    /**
     * 静的な情報(総合件数など) / Static information (total count etc.)
     */
    var static: DrugCount? = null

    /**
     *  アイテム / Items
     */
    val drugs: MutableList<KeywordDrugItem> = mutableListOf<KeywordDrugItem>()

    /**
     * DrugDetailResult を KeywordDrugGroup にコンバート / Converts DrugDetailResult to KeywordDrugGroup
     */
    companion object {
        @JvmStatic
        fun convertFromEntity(entity: DrugDetailResult): KeywordDrugGroup {
            val model = KeywordDrugGroup()

            // Throws NullPointerException when the result has no static block, as DrugGroup does.
            model.static = DrugCount.convertFromEntity(entity.static!!)
            // Each entry goes through KeywordDrugItem.convertFromEntity, so every item starts
            // collapsed with isExpand null and isFooter false.
            for (i in entity.drugs) {
                model.drugs.add(KeywordDrugItem.convertFromEntity(i))
            }
            return model
        }
    }
}
