package app.model

import com.google.gson.annotations.SerializedName as c_2

class OfficeStatus {

    @c_2("area_watch_enabled")
    var areaWatchEnabled: Boolean? = null

    @c_2("checked_in")
    var checkedIn: Boolean? = null

    /**
     * The Kotlin names drop the dr_ prefix that the mapped keys carry.
     */
    @c_2("dr_office_id")
    var officeId: String? = null

    @c_2("dr_office_name")
    var officeName: String? = null

    @c_2("office_user_id")
    var officeUserId: String? = null
}
