package app.drug.entity

import com.google.gson.annotations.SerializedName as c_2

class Announcement {
    /**
     * Each property maps to the JSON key named in its annotation; absent keys leave null.
     */
    @c_2("content")
    var content: String? = null

    @c_2("content_new")
    var contentNew: String? = null

    @c_2("title")
    var title: String? = null
}
