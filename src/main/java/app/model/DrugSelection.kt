/*
 * Wraps one Drug2 parsed from the JSON drug key, plus a status flag.
 */
package app.model

import com.google.gson.annotations.SerializedName

class DrugSelection {

    @SerializedName("drug")
    var drug: Drug2? = null
    @SerializedName("status")
    var status: Boolean? = null
}
