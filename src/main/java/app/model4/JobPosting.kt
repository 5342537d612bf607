package app.model4

import app.meeting4.BaseModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * Each c_2 name matches its property name. Every field stays null until it is set.
 */
class JobPosting : BaseModel() {

    @c_2("gaTrackerName")
    var gaTrackerName: String? = null

    @c_2("id")
    var id: String? = null

    @c_2("isOpen")
    var isOpen: Boolean? = null

    @c_2("jobType")
    var jobType: String? = null

    @c_2("title")
    var title: String? = null

    @c_2("url")
    var url: String? = null
}
