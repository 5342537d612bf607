package app.article

import app.meeting4.BaseModel
import com.google.gson.annotations.SerializedName as c_2

class MeetingRequest : BaseModel() {


    @c_2("comment")
    var comment: String? = null

    @c_2("drJobTypeName")
    var drJobTypeName: String? = null

    @c_2("drOfficeName")
    var drOfficeName: String? = null

    @c_2("drUserName")
    var drUserName: String? = null

    @c_2("endTime")
    var endTime: String? = null

    @c_2("startTime")
    var startTime: String? = null

    /**
     * Defaults to "MEETING" unless overwritten before sending.
     */
    @c_2("type")
    var type: String? = "MEETING"

    /**
     * Defaults to an empty string, not null.
     */
    @c_2("titlePresentation")
    var titlePresentation: String? = ""
}
