/*
 * Check-in state of a user at an office, read from snake_case JSON keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

class OfficeStatus {

    /**
     * Boxed Booleans stay null when the key is absent, which is distinct from false.
     */
    @SerializedName("area_watch_enabled")
    var areaWatchEnabled: Boolean? = null

    @SerializedName("checked_in")
    var checkedIn: Boolean? = null

    @SerializedName("dr_office_id")
    var officeId: String? = null

    @SerializedName("dr_office_name")
    var officeName: String? = null

    @SerializedName("office_user_id")
    var officeUserId: String? = null
}
