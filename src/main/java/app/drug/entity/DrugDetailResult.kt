package app.drug.entity

import com.google.gson.annotations.SerializedName as c_2

class DrugDetailResult {
    /**
     * Same wire shape as DrugSearchResult, but drugs carries full detail entries instead of
     * summaries.
     */
    @c_2("static")
    var static: DrugCountStats? = null
        private set

    @c_2("drugs")
    val drugs: List<DrugDetailEntry> = ArrayList()
}
