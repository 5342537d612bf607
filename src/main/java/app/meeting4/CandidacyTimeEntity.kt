package app.meeting4

import com.google.gson.annotations.SerializedName

/** A candidate time of a meeting request with both ends as the server's date strings. */
class CandidacyTimeEntity {
    @SerializedName("startTime")
    var startTime: String? = null

    @SerializedName("endTime")
    var endTime: String? = null
}
