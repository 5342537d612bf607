/*
 * Open Gson model of a named item with id, name and kana, so subclasses inherit these fields.
 */
package app.meeting.dto

import app.meeting4.BaseModel
import com.google.gson.annotations.SerializedName

open class SelectableNameItem : BaseModel() {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("nameKana")
    var nameKana: String? = null

    var selected: Boolean? = false
}
