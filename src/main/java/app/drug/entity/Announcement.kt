/*
 * Gson-mapped announcement with a title and two content strings; any key absent from the JSON
 * stays null.
 */
package app.drug.entity

import com.google.gson.annotations.SerializedName

class Announcement {
    @SerializedName("content")
    var content: String? = null

    @SerializedName("content_new")
    var contentNew: String? = null

    @SerializedName("title")
    var title: String? = null
}
