/*
 * Gson model for a template. Every constructor parameter has a default, so Kotlin adds a no-arg
 * constructor, and keys missing from the JSON keep these defaults, including the empty lists.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName

data class EditTemplateEntity(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("updatedDate")
    var updatedDate: String? = null,
    @SerializedName("service")
    var service: ArrayList<String> = arrayListOf(),
    @SerializedName("items")
    var items: ArrayList<ItemsEntity> = arrayListOf()
)
