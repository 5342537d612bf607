/*
 * Gson model of a response holding the list of PageFile pages.
 */
package app.drug.request

import com.google.gson.annotations.SerializedName

class PageListResponse {
    @SerializedName("pages")
    var pages: List<PageFile>? = null
}
