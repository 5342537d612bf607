/*
 * Describes one item template by id, code and type, together with its Validation rules.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName

/**
 * validation starts as an empty Validation rather than null when the default constructor runs.
 */
data class ItemTemplateEntity(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("validation")
    var validation: Validation? = Validation(),
    @SerializedName("type")
    var type: String? = null
)
