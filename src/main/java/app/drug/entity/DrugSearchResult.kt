package app.drug.entity

import com.google.gson.annotations.SerializedName as c_2

class DrugSearchResult {
    /**
     * Only the parser writes this; it stays null when "static" is absent from the payload.
     */
    @c_2("static")
    var static: DrugCountStats? = null
        private set

    @c_2("drugs")
    val drugs: List<DrugSummary> = ArrayList()
}
