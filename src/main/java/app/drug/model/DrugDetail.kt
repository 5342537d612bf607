/*
 * Holds one compatible drug's display data, built from a CompatibleDrug entity, with its nested
 * injection note converted through DrugNote.
 */
package app.drug.model

import app.drug.entity.CompatibleDrug

class DrugDetail(
    var name: String? = null,
    var reason: String? = null,
    var yjCode: String? = null,
    var flag: String? = null,
    var injection: DrugNote? = null,
    var label: String? = null,
    var isReplaceableDrug: Boolean = false,
    var pregnantDose: String? = null,
    var lactatingWomanDose: String? = null,
    var isFooterButton: Boolean = false,
    var numberOfRestItem: Int = 0,
    var printingDivision: Int? = null,
) {
    companion object {
        @JvmStatic
        fun convertFromEntity(entity: CompatibleDrug): DrugDetail {
            // The first nine arguments are positional, so their order must match the constructor.
            // numberOfRestItem keeps its default of 0, and a null injection stays null without
            // calling DrugNote.
            return DrugDetail(
                entity.name,
                entity.reason,
                entity.yjCode,
                entity.flag,
                entity.injection?.let { DrugNote.convertFromEntity(it) },
                entity.label,
                entity.isReplaceableDrug,
                entity.pregnantDose,
                entity.lactatingWomanDose,
                printingDivision = entity.printingDivision,
                isFooterButton = false
            )
        }
    }
}
