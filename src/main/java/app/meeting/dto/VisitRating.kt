/*
 * Maps a visit rating for Gson and matches MeetingRating in shape. It uses visitorHistoriesId
 * instead of webMeetingId and adds proprietyDetailDescriptions.
 */
package app.meeting.dto

import app.meeting4.BaseModel
import com.google.gson.annotations.SerializedName

class VisitRating : BaseModel() {
    @SerializedName("createdDate") var createdDate: String? = null
    @SerializedName("rating") var rating: Int? = 0
    @SerializedName("propriety") var propriety: String? = null
    @SerializedName("proprietyDetailIds") var proprietyDetailIds: List<String>? = null
    @SerializedName("proprietyDetailDescriptions") var proprietyDetailDescriptions: List<String>? = null
    @SerializedName("comment") var comment: String? = ""
    @SerializedName("visitorHistoriesId") var visitorHistoriesId: String? = null
    @SerializedName("visibleForMr") var visibleForMr: Boolean = false
    /**
     * This flag is nullable, unlike MeetingRating's, so an explicit JSON null can reach callers.
     */
    @SerializedName("skippedResponse") var skippedResponse: Boolean? = false
    @SerializedName("meetingMemo") var meetingMemo: String? = ""
}
