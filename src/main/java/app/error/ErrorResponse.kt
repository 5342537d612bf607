package app.error

import com.google.gson.annotations.SerializedName

/**
 * Field names come from the SerializedName keys, so renaming a property does not change the JSON key.
 */
class ErrorResponse {
    @SerializedName("message")
    var message: String? = null
        private set

    /**
     * Unlike the other fields, errorCodes keeps a public setter.
     */
    @SerializedName("error_codes")
    var errorCodes: List<String>? = null

    @SerializedName("error")
    var error: String? = null
        private set

    @SerializedName("error_description")
    var errorDescription: String? = null
        private set
}
