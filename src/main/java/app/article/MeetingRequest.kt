/*
 * Gson request body for a meeting, extending BaseModel, with nullable doctor details and time
 * range strings.
 */
package app.article

import app.meeting4.BaseModel
import com.google.gson.annotations.SerializedName

class MeetingRequest : BaseModel() {


    @SerializedName("comment")
    var comment: String? = null

    @SerializedName("drJobTypeName")
    var drJobTypeName: String? = null

    @SerializedName("drOfficeName")
    var drOfficeName: String? = null

    @SerializedName("drUserName")
    var drUserName: String? = null

    @SerializedName("endTime")
    var endTime: String? = null

    @SerializedName("startTime")
    var startTime: String? = null

    /**
     * Defaults to MEETING unless the caller sets another type.
     */
    @SerializedName("type")
    var type: String? = "MEETING"

    /**
     * Starts as an empty string rather than null.
     */
    @SerializedName("titlePresentation")
    var titlePresentation: String? = ""
}
