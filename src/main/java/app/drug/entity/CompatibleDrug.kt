package app.drug.entity

import com.google.gson.annotations.SerializedName as c_2

class CompatibleDrug {
    @c_2("flag")
    var flag: String? = null

    /**
     * Nested injection details; null when the key is absent, independent of the top-level
     * isReplaceableDrug.
     */
    @c_2("injection")
    var injection: InjectionInfo? = null

    @c_2("is_replaceable_drug")
    var isReplaceableDrug = false


    @c_2("label")
    var label: String? = null

    @c_2("lactating_woman_dose")
    var lactatingWomanDose: String? = null

    @c_2("name")
    var name: String? = null

    @c_2("pregnant_dose")
    var pregnantDose: String? = null

    /**
     * Nullable Int, so a missing value stays distinguishable from zero.
     */
    @c_2("printing_division")
    var printingDivision: Int? = null

    @c_2("reason")
    var reason: String? = null

    @c_2("yj_code")
    var yjCode: String? = null
}
