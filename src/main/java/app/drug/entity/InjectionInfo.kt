package app.drug.entity

import com.google.gson.annotations.SerializedName as c_2

class InjectionInfo {
    @c_2("injection_condition")
    var injectionCondition: String? = null

    /**
     * CompatibleDrug carries its own "is_replaceable_drug" flag alongside this nested one.
     */
    @c_2("is_replaceable_drug")
    var isReplaceableDrug = false

    @c_2("memo")
    var memo: String? = null

    @c_2("quotation")
    var quotation: String? = null

    @c_2("target_condition")
    var targetCondition: String? = null
}
