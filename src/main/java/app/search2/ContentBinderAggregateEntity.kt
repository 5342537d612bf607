/*
 * Gson-mapped search response carrying target, paging values, results as raw text, and lists of
 * Binders and AggregateUser entries.
 */
package app.search2

import com.google.gson.annotations.SerializedName

/**
 * The three list fields start empty, so an absent key yields an empty list.
 */
data class ContentBinderAggregateEntity(
    @SerializedName("searchTarget")
    val searchTarget: String? = null,
    @SerializedName("resultCounts")
    val resultCounts: List<Any> = ArrayList(),
    @SerializedName("results")
    val results: String? = null,
    @SerializedName("page")
    val page: Int? = null,
    @SerializedName("resultsPerPage")
    val resultsPerPage: Int? = null,
    @SerializedName("binders")
    val binders: List<Binders> = ArrayList(),
    @SerializedName("users")
    val users: List<AggregateUser> = ArrayList()
)
