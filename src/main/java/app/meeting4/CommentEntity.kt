package app.meeting4

import app.meeting.model.AttendeeType
import com.google.gson.annotations.SerializedName
import java.util.Date

class CommentEntity{

    @SerializedName("comment")
    val comment: String? = null

    @SerializedName("userType")
    val userType: AttendeeType? = null

    /**
     * Deserializing created into a Date depends on the Gson date format configured for the parser.
     */
    @SerializedName("created")
    val created: Date? = null
}
