/*
 * Injection details nested in CompatibleDrug, holding condition, memo, quotation and target
 * strings plus a replaceability flag.
 */
package app.drug.entity

import com.google.gson.annotations.SerializedName

class InjectionInfo {
    @SerializedName("injection_condition")
    var injectionCondition: String? = null

    /**
     * Separate from CompatibleDrug's own is_replaceable_drug, since each is read from its own JSON
     * object.
     */
    @SerializedName("is_replaceable_drug")
    var isReplaceableDrug = false

    @SerializedName("memo")
    var memo: String? = null

    @SerializedName("quotation")
    var quotation: String? = null

    @SerializedName("target_condition")
    var targetCondition: String? = null
}
