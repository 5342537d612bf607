/*
 * Gson model of sharing state: whether sharing is on, its ShareLevel, the calendars being viewed
 * and the viewed user statuses.
 */
package jp.syvemex.app.data.repository.api.entity.calendar

import com.google.gson.annotations.SerializedName
import app.meeting4.BaseModel
import app.meeting4.UserStatusSettings

class ShareInfo : BaseModel() {

    @SerializedName("share")
    var isShare: Boolean = false

    @SerializedName("level")
    var level: ShareLevel = ShareLevel.READ_TIME_ONLY

    @SerializedName("viewing")
    var listViewing: ArrayList<CalendarSetting2>? = null

    @SerializedName("viewed")
    var listViewed: ArrayList<UserStatusSettings>? = null

}
