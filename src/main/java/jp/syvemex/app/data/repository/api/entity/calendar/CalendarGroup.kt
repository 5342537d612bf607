package jp.syvemex.app.data.repository.api.entity.calendar

import com.google.gson.annotations.SerializedName
import app.meeting4.BaseModel

/**
 * The group that owns a group calendar event, as the server sends it.
 */
class CalendarGroup : BaseModel() {
    @SerializedName("id")
    var id: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("type")
    var type: String? = null
}
