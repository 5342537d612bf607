/*
 * User record that adds sharing, visibility, restriction and payment settings read by Gson,
 * together with staff profile contact and career fields. The first group are nullable vals that
 * default to false. The status flags are mutable non-null Booleans, also false by default.
 * paymentFeatureType holds a plain string taken from PaymentFeatureType and starts at the
 * LITE_FUNCTION value.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName
import java.util.Date
import jp.syvemex.app.domain.model.common.SearchScope

class UserStatusSettings : UserData() {

    /**
     * These are vals, so only Gson's reflection fills them; other code can read them but not
     * change them.
     */
    @SerializedName("settingShareInfo")
    val settingShareInfo: Boolean? = false

    @SerializedName("visibleMessage")
    val visibleMessage: Boolean? = false

    @SerializedName("visibleMeeting")
    val visibleMeeting: Boolean? = false

    @SerializedName("visiblePhone")
    val visiblePhone: Boolean? = false

    @SerializedName("settingRequestMeeting")
    val settingRequestMeeting: Boolean? = false

    @SerializedName("pinned")
    val pinned: Boolean? = false

    @SerializedName("paymentHandlingHospital")
    var paymentHandlingHospital = false

    @SerializedName("statusCancelHandlingHospital")
    var statusCancelHandlingHospital = false

    @SerializedName("statusRestrictHospital")
    var statusRestrictHospital = false

    @SerializedName("statusRestrictMeeting")
    var statusRestrictMeeting = false

    @SerializedName("statusLocked")
    var statusLocked = false

    @SerializedName("statusLockMr")
    var statusLockMr = false

    @SerializedName("statusNoMeetingRole")
    var statusNoMeetingRole = false

    /**
     * Stays null when the JSON does not supply it, unlike the Boolean flags, which fall back to
     * false.
     */
    @SerializedName("qrInvitationFunctionRestriction")
    var qrInvitationFunctionRestriction: Int? = null

    @SerializedName("acceptRequest")
    var acceptRequest: Boolean? = false

    @SerializedName("receivedMessage")
    var receivedMessage: Boolean? = false

    /**
     * Stores the enum's value string rather than the enum itself, so the JSON carries the raw
     * string.
     */
    @SerializedName("paymentFeatureType")
    var paymentFeatureType: String = PaymentFeatureType.LITE_FUNCTION.value

    /** The staff profile's contact and career fields (StaffProfileFragment shows them). */
    var mobilePhoneNo: String? = null
    /**
     * Like mobilePhoneNo, these fields have no SerializedName, so Gson maps them by their field
     * names.
     */
    var mailAddress: String? = null
    var phsNo: String? = null
    /**
     * Publishing scopes for the mobile number and the mail address, typed as SearchScope.
     */
    var mobileNoPublishingType: SearchScope? = null
    var mailAddressPublishingType: SearchScope? = null
    var graduationDate: Date? = null
    var biography: String? = null
    var qualification: String? = null
    var position: String? = null

}
