/*
 * Gson wrapper that holds FunctionFlags under the key functionMap, with a new FunctionFlags as the
 * default.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName

data class FunctionMapHolder(
    @SerializedName("functionMap")
    var functionMap: FunctionFlags? = FunctionFlags()
) {
    override fun toString(): String {
        return "TemplateCheckKeywordEntity(functionMap=$functionMap)"
    }
}
