package app.meeting.dto

import com.google.gson.annotations.SerializedName

/** The rep (MR) of a visit as the server sends it (meeting Mr is made from it). */
class MrEntity {
    @SerializedName("userId") var userId: String? = null
    @SerializedName("officeId") var officeId: String? = null
    @SerializedName("officeUserId") var officeUserId: String? = null
    @SerializedName("accountStatus") var accountStatus: Int? = null
    @SerializedName("firstName") var firstName: String? = null
    @SerializedName("lastName") var lastName: String? = null
    @SerializedName("image") var image: String? = null
    @SerializedName("officeName") var officeName: String? = null
}
