/*
 * One notification as read from JSON: its office, type, content, link, date and read state.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName
import java.util.Date

class Notification2 : BaseModel() {
    @SerializedName("id")
    var id: String? = null

    /**
     * These keys use snake_case, unlike GroupChat's camelCase keys.
     */
    @SerializedName("office_id")
    var officeId: String? = null

    @SerializedName("office_name")
    var officeName: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("detail")
    var detail: String? = null

    @SerializedName("link")
    var link: String? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("date")
    var date: Date? = null

    @SerializedName("seen")
    var seen: Boolean = false
}
