/*
 * Response wrapper mapping the JSON key items to a nullable ProprietyItem list.
 */
package app.meeting.dto

import app.meeting4.BaseModel
import com.google.gson.annotations.SerializedName

class ItemListResponse : BaseModel() {

    @SerializedName("items")
    var items: List<ProprietyItem>? = null

}
