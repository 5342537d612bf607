/*
 * CalendarEvent carrying group, user, memo, place and visibility flags for an event request.
 */
package jp.syvemex.app.data.repository.api.entity.calendar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.meeting4.CalendarEvent

class EventRequest : CalendarEvent() {

    var groupId: String? = null

    @SerializedName("memo")
    var memo: String? = null

    @SerializedName("place")
    var place: String? = null

    @Expose(deserialize = false)
    var updateOtherRepeats: Boolean = false

    var userId: String? = null

    /**
     * Both public flags default to true when not set.
     */
    @SerializedName("publicEventForInside")
    var publicEventForInside: Boolean = true

    @SerializedName("publicEventForOutside")
    var publicEventForOutside: Boolean = true
}
