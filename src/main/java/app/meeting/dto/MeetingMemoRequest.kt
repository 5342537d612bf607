/*
 * Request body that pairs a visit history id with its memo text.
 */
package app.meeting.dto

import app.meeting4.BaseModel
import com.google.gson.annotations.SerializedName

class MeetingMemoRequest : BaseModel() {
    @SerializedName("visitorHistoriesId")
    var visitorHistoriesId: String? = null

    /**
     * Non-null and empty by default, unlike the nullable id.
     */
    @SerializedName("meetingMemo")
    var meetingMemo: String = ""
}
