package app.meeting.dto

import app.meeting.model.AttendeeType
import com.google.gson.annotations.SerializedName
import java.util.Date

/** A comment on a meeting request as the server sends it, with who wrote it (meeting Comment is made from it). */
class CommentEntity {
    @SerializedName("officeId")
    var officeId: String? = null

    @SerializedName("userId")
    var userId: String? = null

    @SerializedName("userType")
    var userType: AttendeeType? = null

    @SerializedName("comment")
    var comment: String? = null

    @SerializedName("created")
    var created: Date? = null
}
