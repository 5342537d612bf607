package app.meeting4

import com.google.gson.annotations.SerializedName as c_2
import java.util.Date
import jp.syvemex.app.domain.model.common.SearchScope

class UserStatusSettings : UserData() {

    /**
     * Nullable flags start false when constructed directly; a deserializer that sets fields
     * without the constructor may leave them null, so read them with a null-safe default.
     */
    @c_2("settingShareInfo")
    val settingShareInfo: Boolean? = false

    @c_2("visibleMessage")
    val visibleMessage: Boolean? = false

    @c_2("visibleMeeting")
    val visibleMeeting: Boolean? = false

    @c_2("visiblePhone")
    val visiblePhone: Boolean? = false

    @c_2("settingRequestMeeting")
    val settingRequestMeeting: Boolean? = false

    @c_2("pinned")
    val pinned: Boolean? = false

    @c_2("paymentHandlingHospital")
    var paymentHandlingHospital = false

    @c_2("statusCancelHandlingHospital")
    var statusCancelHandlingHospital = false

    @c_2("statusRestrictHospital")
    var statusRestrictHospital = false

    @c_2("statusRestrictMeeting")
    var statusRestrictMeeting = false

    @c_2("statusLocked")
    var statusLocked = false

    @c_2("statusLockMr")
    var statusLockMr = false

    @c_2("statusNoMeetingRole")
    var statusNoMeetingRole = false

    @c_2("qrInvitationFunctionRestriction")
    var qrInvitationFunctionRestriction: Int? = null

    @c_2("acceptRequest")
    var acceptRequest: Boolean? = false

    @c_2("receivedMessage")
    var receivedMessage: Boolean? = false

    /**
     * Defaults to the lite feature string, so a payload without this key is treated as the lite
     * plan.
     */
    @c_2("paymentFeatureType")
    var paymentFeatureType: String = PaymentFeatureType.LITE_FUNCTION.value

    /** The staff profile's contact and career fields (StaffProfileFragment shows them). */
    var mobilePhoneNo: String? = null
    var mailAddress: String? = null
    var phsNo: String? = null
    var mobileNoPublishingType: SearchScope? = null
    var mailAddressPublishingType: SearchScope? = null
    var graduationDate: Date? = null
    var biography: String? = null
    var qualification: String? = null
    var position: String? = null

}
