/*
 * An account's office, department, authority, role and status data, with every field nullable
 * except the payment feature type.
 */
package app.meeting4

import java.util.ArrayList

class UserAccount : BaseModel() {
    var accountLock: Boolean? = null
    var accountStatus: Int? = null
    var departmentId: String? = null
    var funcAuthority: Int? = null
    var functionauthorityDetail: ArrayList<Int>? = null
    var mailAddress: String? = null
    var mngAuthority: Int? = null
    var officeId: String? = null
    var officeName: String? = null
    var officeUserId: String? = null
    var personalFlag: Boolean? = null
    var roles: ArrayList<String>? = null
    var userId: String? = null
    var verificationFlag: Boolean? = null
    var qrInvitationFunctionRestriction: Int? = null
    /**
     * Kept as a raw string defaulting to empty, while PaymentResponse holds the PaymentFeatureType
     * enum.
     */
    var paymentFeatureType: String = ""
}
