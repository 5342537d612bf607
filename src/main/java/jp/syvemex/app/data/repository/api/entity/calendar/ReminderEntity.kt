/*
 * Gson model of a reminder: a type, an amount time paired with unitTime, an id and a delete flag.
 */
package jp.syvemex.app.data.repository.api.entity.calendar

import com.google.gson.annotations.SerializedName
import app.meeting4.BaseModel

class ReminderEntity : BaseModel() {

    @SerializedName("type")
    var type: String? = null

    @SerializedName("time")
    var time: Int? = null

    @SerializedName("unitTime")
    var unitTime: String? = null

    /**
     * Defaults to false when the field is absent.
     */
    @SerializedName("delete")
    var delete: Boolean = false

    @SerializedName("id")
    var id: String? = null

}
