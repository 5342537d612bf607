/*
 * Detail lookup response pairing count statistics from the static key with a list of
 * DrugDetailEntry results.
 */
package app.drug.entity

import com.google.gson.annotations.SerializedName

class DrugDetailResult {
    @SerializedName("static")
    var static: DrugCountStats? = null
        private set

    @SerializedName("drugs")
    val drugs: List<DrugDetailEntry> = ArrayList()
}
