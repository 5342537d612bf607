/*
 * Like ShareInfo, but level is a raw nullable Int and viewed is a list of plain strings.
 */
package jp.syvemex.app.data.repository.api.entity.calendar

import com.google.gson.annotations.SerializedName
import app.meeting4.BaseModel

class ShareSettings : BaseModel() {

    @SerializedName("share")
    var isShare: Boolean = false

    @SerializedName("level")
    var level: Int? = null

    @SerializedName("viewing")
    var listViewing: ArrayList<CalendarSetting2>? = null

    @SerializedName("viewed")
    var listViewed: ArrayList<String>? = null

}
