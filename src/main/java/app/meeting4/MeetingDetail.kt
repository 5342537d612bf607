/*
 * Holds one meeting's details as parsed from JSON, each field bound by Gson to the key in its
 * annotation; every field is nullable and stays null when its key is absent.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName
import jp.syvemex.app.domain.model.Mr
import jp.syvemex.app.domain.model.Staff
import jp.syvemex.app.domain.model.meeting.CandidacyTime

class MeetingDetail {
    /**
     * The fields are vals, yet Gson fills them by reflection when parsing.
     */
    @SerializedName("id")
    val id: String? = null

    @SerializedName("phoneNo")
    val phoneNo: String? = null

    @SerializedName("purposeId")
    val purposeId: String? = null

    @SerializedName("place")
    val place: String? = null

    @SerializedName("purpose")
    val purpose: String? = null

    @SerializedName("purposeProduct")
    val purposeProduct: String? = null

    @SerializedName("purposeSub")
    val purposeSub: String? = null

    @SerializedName("purposeDrugIds")
    val purposeDrugIds: List<String>? = null

    /**
     * Nullable, so a missing count stays null rather than 0.
     */
    @SerializedName("visitorsNum")
    val visitorsNum: Int? = null

    @SerializedName("comment")
    val comment: ArrayList<CommentEntity>? = null

    @SerializedName("candidacyTimes")
    val candidacyTimes: List<CandidacyTime>? = null

    @SerializedName("mr")
    val mr: Mr? = null // MR

    @SerializedName("staff")
    val staff: Staff? = null

    @SerializedName("webMeetingType")
    var webMeetingType: String? = null // web会議種別

    @SerializedName("webMeetingUrl")
    var webMeetingUrl: String? = null // web会議用URL
}
