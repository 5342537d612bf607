/*
 * Gson model for a functions array of strings, null when absent.
 */
package app.article

import com.google.gson.annotations.SerializedName

class FunctionList {
    @SerializedName("functions")
    var functions: List<String>? = null
}
