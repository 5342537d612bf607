/*
 * Every parameter has a default, so missing JSON keys keep them, for example an empty
 * officeUserIds list.
 */
package app.article

import com.google.gson.annotations.SerializedName

data class SavedTOEntity(
    @SerializedName("id") var id: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("groupId") var groupId: String? = null,
    @SerializedName("officeUserIds") var officeUserIds: List<String> = arrayListOf()
)
