/*
 * Gson-mapped record of one binder in a search response: id, name, index type and target type.
 */
package app.search2

import com.google.gson.annotations.SerializedName

data class Binders(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("indexType") val indexType: String? = null,
    @SerializedName("targetType") val targetType: String? = null
)
