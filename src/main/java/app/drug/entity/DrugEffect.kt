/*
 * Code and display name of one drug effect, both null when their JSON keys are absent.
 */
package app.drug.entity

import com.google.gson.annotations.SerializedName

class DrugEffect {
    @SerializedName("effect_code")
    var effectCode: String? = null

    @SerializedName("effect_name")
    var effectName: String? = null
}
