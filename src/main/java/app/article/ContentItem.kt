/*
 * Gson-mapped pair of a content id and its HTML body.
 */
package app.article

import com.google.gson.annotations.SerializedName

class ContentItem(
    @SerializedName("contentId")
    var contentId: String?,

    @SerializedName("contentsHtml")
    var contentsHtml: String?
)
