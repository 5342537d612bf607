/*
 * Gson-mapped nonce holding an id and a token, with a check that both arrived filled.
 */
package app.approach

import com.google.gson.annotations.SerializedName
import app.meeting4.BaseModel

class NonceInfo : BaseModel() {

    @SerializedName("nonceId")
    var nonceId: String? = ""

    @SerializedName("nonceToken")
    var nonceToken: String? = ""

    /**
     * True only when both fields are non-null and contain some non-whitespace text.
     */
    fun isValidInfo(): Boolean = !nonceId.isNullOrBlank() && !nonceToken.isNullOrBlank()
}
