/*
 * Identifies a meeting room and its office with a boolean flag, and uses Gson annotations to fix
 * the JSON key names.
 */
package app.meeting.request

import com.google.gson.annotations.SerializedName

class MeetingRoomRequest (
        @SerializedName("mrId")
        val mrId: String,
        @SerializedName("mrOfficeId")
        val mrOfficeId: String,
        @SerializedName("flag")
        val flag: Boolean
)
