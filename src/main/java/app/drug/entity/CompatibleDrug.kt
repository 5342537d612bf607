/*
 * Describes one drug's entry in a compatibility list, mapped by Gson from snake_case JSON keys,
 * with optional nested injection details.
 */
package app.drug.entity

import com.google.gson.annotations.SerializedName

class CompatibleDrug {
    @SerializedName("flag")
    var flag: String? = null

    @SerializedName("injection")
    var injection: InjectionInfo? = null

    /**
     * Defaults to false when the JSON omits the key, because the initializer runs before Gson
     * fills fields.
     */
    @SerializedName("is_replaceable_drug")
    var isReplaceableDrug = false


    @SerializedName("label")
    var label: String? = null

    @SerializedName("lactating_woman_dose")
    var lactatingWomanDose: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("pregnant_dose")
    var pregnantDose: String? = null

    /**
     * Boxed Int, so a missing key gives null rather than 0.
     */
    @SerializedName("printing_division")
    var printingDivision: Int? = null

    @SerializedName("reason")
    var reason: String? = null

    @SerializedName("yj_code")
    var yjCode: String? = null
}
