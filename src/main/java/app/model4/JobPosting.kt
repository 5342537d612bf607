package app.model4

import app.meeting4.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName name matches its property name. Every field stays null until it is set.
 */
class JobPosting : BaseModel() {

    @SerializedName("gaTrackerName")
    var gaTrackerName: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("isOpen")
    var isOpen: Boolean? = null

    @SerializedName("jobType")
    var jobType: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("url")
    var url: String? = null
}
