/*
 * Stores a meeting rating for Gson: score, propriety choice and detail ids, comment, memo, the
 * linked web meeting, and visibility and skip flags.
 */
package app.meeting.dto

import app.meeting4.BaseModel
import com.google.gson.annotations.SerializedName

class MeetingRating : BaseModel() {
    @SerializedName("createdDate") var createdDate: String? = null
    @SerializedName("rating") var rating: Int? = 0
    @SerializedName("propriety") var propriety: String? = null
    @SerializedName("proprietyDetailIds") var proprietyDetailIds: List<String>? = null
    /**
     * Comment and meetingMemo default to empty strings, not null, so an absent key reads "".
     */
    @SerializedName("comment") var comment: String? = ""
    @SerializedName("webMeetingId") var webMeetingId: String? = null
    /**
     * These two flags are non-null Booleans that default to false.
     */
    @SerializedName("visibleForMr") var visibleForMr: Boolean = false
    @SerializedName("skippedResponse") var skippedResponse: Boolean = false
    @SerializedName("meetingMemo") var meetingMemo: String? = ""
}
