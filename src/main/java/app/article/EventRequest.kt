/*
 * Gson-mapped body describing an event: its type, deadline, content, start and end times, invite
 * message, date and invited users. Dates and times stay strings, so their format is whatever the
 * caller sets; every field starts null.
 */
package app.article

import com.google.gson.annotations.SerializedName
import jp.syvemex.app.domain.model.chat.request.UserProfile

class EventRequest {

    @SerializedName("type")
    var type: String? = null

    @SerializedName("deadline")
    var deadline: String? = null

    @SerializedName("timeDeadline")
    var timeDeadline: String? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("startTime")
    var startTime: String? = null

    @SerializedName("endTime")
    var endTime: String? = null

    @SerializedName("inviteMessage")
    var inviteMessage: String? = null

    @SerializedName("eventUsers")
    var eventUsers: List<UserProfile>? = null

    @SerializedName("eventDate")
    var eventDate: String? = null
}
