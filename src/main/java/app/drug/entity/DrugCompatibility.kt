/*
 * Sorts drugs into compatible, conditionally compatible and incompatible lists, each decoded from
 * the matching JSON array into CompatibleDrug.
 */
package app.drug.entity

import com.google.gson.annotations.SerializedName

class DrugCompatibility {
    @SerializedName("compatible")
    var compatible: List<CompatibleDrug>? = ArrayList()

    @SerializedName("compatible_with_condition")
    var compatibleWithCondition: List<CompatibleDrug>? = ArrayList()

    @SerializedName("incompatible")
    var incompatible: List<CompatibleDrug>? = ArrayList()
}
