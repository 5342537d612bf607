package app.model.entity

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Holds a single optional "name" value from JSON.
 */
class NameEntry {
    @JsonField("name")
    val name: String? = null
}
