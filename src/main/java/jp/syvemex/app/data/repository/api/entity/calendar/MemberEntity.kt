/*
 * Gson model of a member with name, image, join status, owner flag and office and user
 * identifiers.
 */
package jp.syvemex.app.data.repository.api.entity.calendar

import com.google.gson.annotations.SerializedName
import app.meeting4.BaseModel

class MemberEntity : BaseModel() {

    /**
     * deleteFlag and owner are nullable Booleans, so a missing field stays null rather than false.
     * Compare them with "== true" when testing.
     */
    @SerializedName("deleteFlag")
    var deleteFlag: Boolean? = null

    @SerializedName("firstName")
    var firstName: String? = null

    @SerializedName("lastName")
    var lastName: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("joinStatus")
    var joinStatus: String? = null

    @SerializedName("officeId")
    var officeId: String? = null

    @SerializedName("officeUserId")
    var officeUserId: String? = null

    @SerializedName("owner")
    var owner: Boolean? = null

    @SerializedName("userId")
    var userId: String? = null

}
