/*
 * Stores an office's identity and feature flags as a Realm object that Gson fills from JSON; the
 * Boolean flags default to false, not null, when their keys are absent.
 */
package app.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class OfficeInfo : RealmObject() {

    /**
     * id has no SerializedName, so Gson fills it only from a JSON key literally named id.
     */
    var id: String? = null

    @SerializedName("officeId")
    var officeId: String? = null
    @SerializedName("officeUserId")
    var officeUserId: String? = null
    @SerializedName("officeName")
    var officeName: String? = null
    @SerializedName("officeNameKana")
    var officeNameKana: String? = null
    @SerializedName("otherHandling")
    var otherHandling: Boolean = false

    @SerializedName("userId")
    var userId: String? = null

    @SerializedName("showTemperatureOnNameTag")
    var showTemperatureOnNameTag: Boolean = false

    @SerializedName("showTemperatureScreenOnMobile")
    var showTemperatureScreenOnMobile: Boolean = false

    @SerializedName("checkInQRCode")
    var isEnableCheckInQrCode = false

    @SerializedName("checkOutQRCode")
    var isEnableCheckOutQrCode = false

    /**
     * Reads the camelCase areaWatchStatus key, whereas CheckInStatus reads area_watch_status.
     */
    @SerializedName("areaWatchStatus")
    var areaWatchEnable = false

    @SerializedName("qrKeyCode")
    var qrKeyCode: String? = null

}
