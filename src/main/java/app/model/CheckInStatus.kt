/*
 * Holds a check-in status reply, mapping snake_case JSON keys onto nullable camelCase fields
 * through SerializedName.
 */
package app.model

import com.google.gson.annotations.SerializedName

class CheckInStatus {
    @SerializedName("area_watch_status")
    var areaWatchEnabled: Boolean? = null
    @SerializedName("recent_check_in_count")
    var recentCheckInCount: Int? = null
    @SerializedName("status")
    var status: Boolean? = null

}
