package app.error

import com.google.gson.annotations.SerializedName as c_2

/**
 * Field names come from the c_2 keys, so renaming a property does not change the JSON key.
 */
class ErrorResponse {
    @c_2("message")
    var message: String? = null
        private set

    /**
     * Unlike the other fields, errorCodes keeps a public setter.
     */
    @c_2("error_codes")
    var errorCodes: List<String>? = null

    @c_2("error")
    var error: String? = null
        private set

    @c_2("error_description")
    var errorDescription: String? = null
        private set
}
