/*
 * Response model that carries only an id, null when the key is absent.
 */
package app.article

import com.google.gson.annotations.SerializedName

data class SavedTOResponseEntity(
    @SerializedName("id") var id: String? = null
)
