package app.meeting4

import app.meeting.model.BlockStatus
import app.meeting.model.FollowStatus
import com.google.gson.annotations.SerializedName

class MeetingRestrictionInfo {
    @SerializedName("meetingRestriction")
    var meetingRestriction: BlockStatus? = null

    @SerializedName("handlingStatus")
    var handlingStatus: FollowStatus? = null

    /**
     * Gson binds by serialized name, so these keys must match the payload exactly; each field
     * stays null when its key is absent.
     */
    @SerializedName("block")
    var block: Boolean? = null
}
