package app.model4

import app.meeting4.BaseModel
import com.google.gson.annotations.SerializedName as c_2

class FileItem : BaseModel() {

    /**
     * Holds JobPosting items. The list is null until set, not empty.
     */
    @c_2("imageBannerResponseList")
    var imageBannerResponseList: List<JobPosting>? = null

    @c_2("screenDisplay")
    var screenDisplay: String? = null
}
