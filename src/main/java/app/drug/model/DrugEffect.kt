/*
 * Holds an effect name and an effect code. The companion maps a list of entity effects
 * one-for-one, in order, into these models.
 */
package app.drug.model

import app.drug.entity.DrugEffect as DRUGEFFECT

/**
 * 医薬品効果 / Effectiveness of Drug
 */
class DrugEffect {

    /**
     * 効果名 / Effect name
     */
    var effectName: String? = null

    /**
     * 効果コード / Effect code
     */
    var effectCode: String? = null

    constructor()

    constructor(
        effectName: String? = null,
        effectCode: String? = null
    ) {
        this.effectName = effectName
        this.effectCode = effectCode
    }

    /**
     * エフェクトコンバート / Effect conversion.
     */
    companion object {
        @JvmStatic
        fun convertFromEntity(entity: List<DRUGEFFECT>): List<DrugEffect> {
            val model = mutableListOf<DrugEffect>()
            for (i in entity) {
                model.add(DrugEffect(i.effectName, i.effectCode))
            }
            return model
        }
    }
}
