package app.drug.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields default to null and stay null until set; callers must check each one.
 */
class PageFile {
    @c_2("filePath")
    var filePath: String? = null

    @c_2("id")
    var id: Int? = null
}
