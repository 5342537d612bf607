/*
 * Gson model that pairs a calendarId with an id; both are null when absent.
 */
package jp.syvemex.app.data.repository.api.entity.calendar

import com.google.gson.annotations.SerializedName
import app.meeting4.BaseModel

class CalendarRef : BaseModel() {

    @SerializedName("calendarId")
    var calendarId: String? = null

    @SerializedName("id")
    var id: String? = null

}
