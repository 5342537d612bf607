/*
 * Converts the new-drug list entity into a model by copying the total and converting each drug
 * item in order.
 */
package app.drug.model

class NewDrugList {
    var totalCount: Int = 0
    var newDrugs: MutableList<NewDrugItem> = mutableListOf()

    companion object {
        @JvmStatic
        fun convertFromEntity(entity: app.drug.entity.NewDrugList): NewDrugList {
            val result = NewDrugList().apply {
                // totalCount comes from the entity, not from newDrugs.size.
                totalCount = entity.totalCount
            }

            entity.newDrugs.forEach {
                result.newDrugs.add(NewDrugItem.convertFromEntity(it))
            }

            return result
        }
    }
}
