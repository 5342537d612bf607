/*
 * Search response pairing count statistics from the static key with a list of DrugSummary entries.
 */
package app.drug.entity

import com.google.gson.annotations.SerializedName

class DrugSearchResult {
    @SerializedName("static")
    var static: DrugCountStats? = null
        private set

    @SerializedName("drugs")
    val drugs: List<DrugSummary> = ArrayList()
}
