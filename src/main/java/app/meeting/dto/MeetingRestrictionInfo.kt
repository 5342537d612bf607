/*
 * Gson model of one user's meeting restriction at an office; unlike most models here, it does not
 * extend BaseModel.
 */
package app.meeting.dto

import com.google.gson.annotations.SerializedName

class MeetingRestrictionInfo {

    @SerializedName("meetingRestriction")
    var meetingRestriction: String? = null

    @SerializedName("officeId")
    var officeId: String? = null

    @SerializedName("officeName")
    var officeName: String? = null

    /**
     * Boolean?, so an absent value stays null rather than false.
     */
    @SerializedName("otherHandling")
    var otherHandling: Boolean? = null

    @SerializedName("userId")
    var userId: String? = null
}
