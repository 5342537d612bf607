/*
 * Carries a contact's name, image, office identifiers and account status as Gson-mapped fields.
 * Every field is nullable, so callers must handle missing values.
 */
package app.meeting.dto

import app.meeting4.BaseModel
import com.google.gson.annotations.SerializedName

class ContactCard : BaseModel() {
    @SerializedName("firstName") var firstName: String? = null
    @SerializedName("lastName") var lastName: String? = null
    @SerializedName("image") var image: String? = null
    @SerializedName("officeUserId") var officeUserId: String? = null

    @SerializedName("officeId") var officeId: String? = null
    @SerializedName("officeName") var officeName: String? = null
    /**
     * Defaults to 0, not null, so an absent key reads as 0.
     */
    @SerializedName("accountStatus") var accountStatus: Int? = 0
}
