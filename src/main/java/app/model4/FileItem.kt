/*
 * Gson model that pairs a list of JobPosting banners with a screenDisplay string. Both fields stay
 * null until they are set.
 */
package app.model4

import app.meeting4.BaseModel
import com.google.gson.annotations.SerializedName

class FileItem : BaseModel() {

    @SerializedName("imageBannerResponseList")
    var imageBannerResponseList: List<JobPosting>? = null

    @SerializedName("screenDisplay")
    var screenDisplay: String? = null
}
