/*
 * Mutable profile of an office user, with office, department, name and payment data, plus an
 * account-lock check on a status bitmask.
 */
package app.community

import com.google.firebase.database.Exclude

open class OfficeUserProfile {
    var officeUserId: String? = null
    var officeId: String? = null
    var officeName: String? = null
    var officeType: String? = null
    var deptId: String? = null
    var deptName: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var firstNameKana: String? = null
    var lastNameKana: String? = null
    var imageUrl: String? = null
    /**
     * Exclude targets the backing fields of these two properties.
     */
    @field:Exclude
    var funcAuthority: String? = null
    @field:Exclude
    var role: String? = null
    var paymentHandlingHospital = false
    var paymentStatus: MutableMap<String, Any> = mutableMapOf()
    var authorities: MutableList<Boolean> = mutableListOf()
    var accountStatus: Int? = null
    var payment: MutableMap<String, Any> = mutableMapOf()

    /**
     * Locked unless accountStatus is set and bit 0x4 is clear: 0 or 3 give false, while 4, 5 or
     * null give true.
     */
    fun getAccountLock(): Boolean {
        accountStatus?.let {
            if (it and 0x4 == 0) {
                // アカウントロックされていない
                return false
            }
        }
        // ステータス未設定、またはアカウントロックされている
        return true
    }

    /**
     * Always returns null, since Nothing? admits no other value.
     */
    fun paymentFeatureType(): Nothing? {
        return null
    }
}
