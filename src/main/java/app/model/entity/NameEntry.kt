package app.model.entity

import json.JsonField

/**
 * Holds a single optional "name" value from JSON.
 */
class NameEntry {
    @JsonField("name")
    val name: String? = null
}
