package app.drug.entity

import com.google.gson.annotations.SerializedName as c_2

class DrugCompatibility {
    /**
     * Lists start empty, though an explicit JSON null in any of the three keys sets them to null.
     */
    @c_2("compatible")
    var compatible: List<CompatibleDrug>? = ArrayList()

    @c_2("compatible_with_condition")
    var compatibleWithCondition: List<CompatibleDrug>? = ArrayList()

    @c_2("incompatible")
    var incompatible: List<CompatibleDrug>? = ArrayList()
}
