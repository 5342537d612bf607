/*
 * Gson wrapper for listTos, defaulting to an empty mutable SavedTOEntity list.
 */
package app.article

import com.google.gson.annotations.SerializedName

data class ListTOEntity(
    @SerializedName("listTos")
    var listTO : MutableList<SavedTOEntity> = mutableListOf()
)
