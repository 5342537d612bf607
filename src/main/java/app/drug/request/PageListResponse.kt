package app.drug.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Stays null until set, so callers must handle a null list as well as an empty one.
 */
class PageListResponse {
    @c_2("pages")
    var pages: List<PageFile>? = null
}
