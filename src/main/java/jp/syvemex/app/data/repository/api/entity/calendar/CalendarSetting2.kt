/*
 * Gson model of one calendar's display settings. A missing visible field leaves isVisible false,
 * while a missing color stays null.
 */
package jp.syvemex.app.data.repository.api.entity.calendar

import com.google.gson.annotations.SerializedName

class CalendarSetting2 {

    @SerializedName("calendarId")
    var calendarId: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("visible")
    var isVisible: Boolean = false

    @SerializedName("color")
    var color: Int? = null

}
