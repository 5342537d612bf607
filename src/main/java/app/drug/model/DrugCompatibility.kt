/*
 * Converts the entity-side compatibility record into a model that holds three DrugDetail lists:
 * compatible, compatible with a condition, and incompatible. The companion converter walks each
 * entity list in order and maps every element through DrugDetail.convertFromEntity. It then passes
 * the three results to the secondary constructor.
 */
package app.drug.model

import app.drug.entity.DrugCompatibility as Compatibility

/**
 * 薬物相溶性情報 / Drug compatibility information
 */
class DrugCompatibility {

    /**
     * Starts as an empty list, but the property is nullable, so a caller may still assign null.
     */
    var compatible: List<DrugDetail>? = arrayListOf()

    var compatibleWithCondition: List<DrugDetail>? = arrayListOf()

    var incompatible: List<DrugDetail>? = arrayListOf()

    /**
     * Keeps the three empty lists from the property initializers.
     */
    constructor()

    constructor(
        compatible: List<DrugDetail>? = arrayListOf(),
        compatibleWithCondition: List<DrugDetail>? = arrayListOf(),
        incompatible: List<DrugDetail>? = arrayListOf()
    ) {
        this.compatible = compatible
        this.compatibleWithCondition = compatibleWithCondition
        this.incompatible = incompatible
    }

    /**
     * Compatibility を引数に持つコンバータ / Convert with drug compatibility objects
     */
    companion object {
        @JvmStatic
        fun convertFromEntity(entity: Compatibility): DrugCompatibility {
            var compatible: MutableList<DrugDetail> = mutableListOf()
            // A null entity list is skipped and its model list stays empty, so the converter never
            // produces null fields. For example, null compatible and null compatibleWithCondition
            // lists with two incompatible entries give list sizes 0, 0 and 2.
            entity.compatible?.let {
                for (item in it){
                    compatible.add(DrugDetail.convertFromEntity(item))
                }
            }

            var compatibleWithCondition: MutableList<DrugDetail> = mutableListOf()
            entity.compatibleWithCondition?.let {
                for (item in it){
                    compatibleWithCondition.add(DrugDetail.convertFromEntity(item))
                }
            }

            var incompatible: MutableList<DrugDetail> = mutableListOf()

            entity.incompatible?.let {
                for (item in it){
                    incompatible.add(DrugDetail.convertFromEntity(item))
                }
            }

            return  DrugCompatibility(compatible, compatibleWithCondition, incompatible)
        }
    }
}
