/*
 * Wraps the JSON settings array as CalendarSetting2 entries; the list is null when the array is
 * absent.
 */
package jp.syvemex.app.data.repository.api.entity.calendar

import com.google.gson.annotations.SerializedName
import app.meeting4.BaseModel

class CalendarSettingsList : BaseModel() {

    @SerializedName("settings")
    var listSettings: ArrayList<CalendarSetting2>? = null

}
