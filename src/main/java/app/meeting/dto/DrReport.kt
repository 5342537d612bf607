/*
 * Carries a doctor report row for Gson: name, department ids and names, avatar, user and office
 * identifiers, and account status. It is close to ContactCard but uses an "avatar" key where
 * ContactCard uses "image", and it adds userId and department fields.
 */
package app.meeting.dto

import app.meeting4.BaseModel
import com.google.gson.annotations.SerializedName

class DrReport : BaseModel() {
    @SerializedName("firstName") var firstName: String? = null
    @SerializedName("lastName") var lastName: String? = null
    @SerializedName("departmentId") var departmentId: String? = null
    @SerializedName("specializedDepartmentName") var specializedDepartmentName: String? = null
    @SerializedName("avatar") var avatar: String? = null
    @SerializedName("officeUserId") var officeUserId: String? = null
    @SerializedName("userId") var userId: String? = null
    @SerializedName("officeId") var officeId: String? = null
    @SerializedName("officeName") var officeName: String? = null
    /**
     * Starts at 0 rather than null, so an omitted status reads as 0.
     */
    @SerializedName("accountStatus") var accountStatus: Int? = 0
}
