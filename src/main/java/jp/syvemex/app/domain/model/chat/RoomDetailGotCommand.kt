package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName

/**
 * Chat event named "room_detail_got" holding a room's type, payment feature type and two office
 * user ids. Gson reads these from camelCase JSON keys.
 */
class RoomDetailGotCommand : ChatEvent() {

    override fun commandName(): String = "room_detail_got"

    @SerializedName("paymentFeatureType")
    var paymentFeatureType: String? = null

    @SerializedName("roomType")
    var roomType: String? = null

    @SerializedName("drOfficeUserId")
    var drOfficeUserId: String? = null

    @SerializedName("mrOfficeUserId")
    var mrOfficeUserId: String? = null

    /**
     * Non-null unlike the other fields here, so it defaults to false rather than null.
     */
    @SerializedName("paymentHandlingHospital")
    var paymentHandlingHospital: Boolean = false
}
