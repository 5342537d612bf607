package app.drug.entity

import com.google.gson.annotations.SerializedName as c_2

class DrugEffect {
    /**
     * Both fields are null when the effect entry omits them.
     */
    @c_2("effect_code")
    var effectCode: String? = null

    @c_2("effect_name")
    var effectName: String? = null
}
