/*
 * Gson model of a slide's full detail: document pages and drug infos as lists, MR and office
 * contact data, timing and required time, and viewer flags such as liked and seen. Both lists are
 * ArrayList and nullable, so a missing key leaves them null rather than empty.
 */
package app.meeting.dto

import app.meeting4.BaseModel
import com.google.gson.annotations.SerializedName

class SlideDetail : BaseModel() {

    @SerializedName("description")
    var description: String? = null

    @SerializedName("documentId")
    var documentId: String? = null

    @SerializedName("documentPages")
    var documentPages: ArrayList<Attachment2>? = null

    @SerializedName("drugInfos")
    var drugInfos: ArrayList<DrugInfo2>? = null

    @SerializedName("embed")
    var embed: String? = null

    /**
     * Nullable Long; an absent key leaves it null.
     */
    @SerializedName("endTime")
    var endTime: Long? = null

    @SerializedName("fileType")
    var fileType: String? = null

    @SerializedName("greeting")
    var greeting: String? = null

    @SerializedName("imgName")
    var imgName: String? = null

    @SerializedName("imgPath")
    var imgPath: String? = null

    @SerializedName("lastName")
    var lastName: String? = null

    /**
     * Nullable, so an unset like state reads as null and not false.
     */
    @SerializedName("liked")
    var liked: Boolean? = null

    @SerializedName("mrMobileNo")
    var mrMobileNo: String? = null

    @SerializedName("mrName")
    var mrName: String? = null

    @SerializedName("mrOfficeId")
    var mrOfficeId: String? = null

    @SerializedName("mrOfficeMobileNo")
    var mrOfficeMobileNo: String? = null

    @SerializedName("mrOfficeName")
    var mrOfficeName: String? = null

    @SerializedName("mrOfficeUrl")
    var mrOfficeUrl: String? = null

    @SerializedName("mrOfficeUserId")
    var mrOfficeUserId: String? = null

    @SerializedName("mrUserId")
    var mrUserId: String? = null

    /**
     * Non-null with a false default, unlike liked, so an absent key reads as not seen.
     */
    @SerializedName("seen")
    var seen: Boolean = false

    @SerializedName("slideId")
    var slideId: String? = null

    @SerializedName("slideName")
    var slideName: String? = null

    /**
     * The three Int? fields start at 0; an absent key keeps 0, but an explicit JSON null sets the
     * field to null.
     */
    @SerializedName("accountStatus")
    var accountStatus: Int? = 0

    @SerializedName("mrRanking")
    var mrRanking: Int? = 0

    @SerializedName("requiredTime")
    var requiredTime: Int? = 0

}
