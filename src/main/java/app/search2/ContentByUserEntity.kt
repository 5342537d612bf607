/*
 * Gson-mapped content-by-user search response whose results form a typed ContentResults list,
 * while binders, aggregate and users arrive as plain strings and no field has a default.
 */
package app.search2

import com.google.gson.annotations.SerializedName

data class ContentByUserEntity(
    @SerializedName("searchTarget") val searchTarget: String,
    @SerializedName("resultCounts") val resultCounts: List<String>,
    @SerializedName("results") val results: List<ContentResults>,
    @SerializedName("page") val page: Int,
    @SerializedName("resultsPerPage") val resultsPerPage: Int,
    @SerializedName("binders") val binders: String,
    @SerializedName("aggregate") val aggregate: String,
    @SerializedName("users") val users: String
)
