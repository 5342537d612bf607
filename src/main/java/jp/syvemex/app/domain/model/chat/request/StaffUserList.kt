/*
 * Groups staff into medical and other lists; both lists and their elements may be null.
 */
package jp.syvemex.app.domain.model.chat.request

import com.google.gson.annotations.SerializedName

class StaffUserList {
    @SerializedName("medicalStaffUsers")
    var medicalStaffUsers: List<StaffUser?>? = null

    @SerializedName("otherStaffUsers")
    var otherStaffUsers: List<StaffUser?>? = null
}
