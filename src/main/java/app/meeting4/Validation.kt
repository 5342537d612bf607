/*
 * Optional limits for a template value, a maximum length and a format string, both nullable.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName

data class Validation(
    @SerializedName("maxLength")
    var maxLength: Int? = null,
    @SerializedName("format")
    var format: String? = null
)
