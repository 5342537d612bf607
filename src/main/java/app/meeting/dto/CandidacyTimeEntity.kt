package app.meeting.dto

import com.google.gson.annotations.SerializedName
import java.util.Date

/** A candidate time of a meeting as the server sends it; either end may be null. */
class CandidacyTimeEntity {
    @SerializedName("startTime")
    var startTime: Date? = null

    @SerializedName("endTime")
    var endTime: Date? = null
}
