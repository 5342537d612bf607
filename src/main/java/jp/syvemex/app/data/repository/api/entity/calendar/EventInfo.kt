/*
 * Extends CalendarEvent with a briefing config, a category, a group and a place.
 */
package jp.syvemex.app.data.repository.api.entity.calendar

import app.meeting4.AppConfig
import app.meeting4.CalendarEvent
import com.google.gson.annotations.SerializedName

class EventInfo : CalendarEvent() {

    var briefing: AppConfig? = null

    var category: String? = null
    /**
     * Read from and written as the JSON key groupName.
     */
    @SerializedName("groupName")
    var group: String? = null
    var place: String? = null

}
