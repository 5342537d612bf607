package app.article

import com.google.gson.annotations.SerializedName as c_2

/**
 * Starts as an empty mutable list, never null by default.
 */
data class ListTOEntity(
    @c_2("listTos")
    var listTO : MutableList<SavedTOEntity> = mutableListOf()
)
