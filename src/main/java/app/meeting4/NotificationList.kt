/*
 * Pairs a notification list with the JSON "count" value, exposed as total.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class NotificationList : BaseModel() {
    @SerializedName("count")
    var total: Int = 0

    @SerializedName("list_notifications")
    var notifications: ArrayList<Notification2> = ArrayList()
}
