/*
 * Maps a doctor's profile onto UserData with Gson. It adds image, status flags, meeting rules,
 * phone, specialized departments, on/off visibility settings and a payment feature type. Most
 * fields are read-only vals filled in by Gson.
 */
package app.meeting.dto

import app.meeting4.PaymentFeatureType
import app.meeting4.UserData
import com.google.gson.annotations.SerializedName
import jp.syvemex.app.domain.model.User

class DoctorProfile : UserData() {
    @SerializedName("image") val image: String? = null
    @SerializedName("temporaryRegister") val temporaryRegister: Boolean? = null
    @SerializedName("meetingDemandStatus") val meetingDemandStatus: Boolean? = null
    @SerializedName("mediator") val mediator: Boolean? = null
    @SerializedName("pinned") val pinned: Boolean? = null

    @SerializedName("meetingRule") val meetingRule: String? = null
    @SerializedName("meetingRuleStatus") val meetingRuleStatus: Boolean? = null

    @SerializedName("paymentHandlingHospital") var paymentHandlingHospital: Boolean = false

    @SerializedName("mobilePhoneNo") val mobilePhoneNo: String? = null
    @SerializedName("specializedDepartment") val specializedDepartment: ArrayList<User.SpecializedDepartment>? = null

    // On/off setting
    @SerializedName("existed_room") val existedRoom: Boolean? = false
    /**
     * These initializers run in order only when the object is built, so each flag copies the
     * previous flag's starting value, which is false down the chain. Gson sets keys later and no
     * copy happens again: JSON with existed_room true but no visiblePhone leaves visiblePhone
     * false. The JSON key here is "existed_room", not the property name.
     */
    @SerializedName("visiblePhone") val visiblePhone: Boolean? = existedRoom
    @SerializedName("visibleMessage") val visibleMessage: Boolean? = visiblePhone
    @SerializedName("visibleMeeting") val visibleMeeting: Boolean? = visibleMessage
    @SerializedName("settingShareInfo") val settingShareInfo: Boolean? = visibleMeeting
    @SerializedName("settingRequestMeeting") val settingRequestMeeting: Boolean? = settingShareInfo

    /**
     * Falls back to the LITE_FUNCTION value when the key is absent.
     */
    @SerializedName("paymentFeatureType") var paymentFeatureType: String = PaymentFeatureType.LITE_FUNCTION.value
}
