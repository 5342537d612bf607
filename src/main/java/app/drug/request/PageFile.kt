/*
 * Gson model of one page: its file path and numeric id.
 */
package app.drug.request

import com.google.gson.annotations.SerializedName

class PageFile {
    @SerializedName("filePath")
    var filePath: String? = null

    @SerializedName("id")
    var id: Int? = null
}
