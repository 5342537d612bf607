/*
 * Gson fills meetings from the JSON meetings array alongside a nullable status flag.
 */
package app.model

import com.google.gson.annotations.SerializedName

class MeetingsResponse {
    @SerializedName("meetings")
    var meetings: java.util.ArrayList<VisitationMeeting>? = null
    @SerializedName("status")
    var status: Boolean? = null
}
