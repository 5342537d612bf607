/*
 * Gson model that pairs contents text with a list of choice strings.
 */
package app.article

import com.google.gson.annotations.SerializedName

class Choices2 {
    @SerializedName("choices")
    var choices: List<String>? = null

    @SerializedName("contents")
    var contents: String? = null
}
