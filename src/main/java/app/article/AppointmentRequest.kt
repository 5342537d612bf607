/*
 * Gson-mapped request body extending BaseModel: three strings for the job type, office and user
 * names, a list of candidacy times and a free comment, all starting as null.
 */
package app.article

import app.meeting4.BaseModel
import app.meeting4.CandidacyTimeEntity
import com.google.gson.annotations.SerializedName

class AppointmentRequest : BaseModel() {
    @SerializedName("drJobTypeName")
    var drJobTypeName: String? = null

    @SerializedName("drOfficeName")
    var drOfficeName: String? = null

    @SerializedName("drUserName")
    var drUserName: String? = null

    @SerializedName("candidacyTimes")
    val candidacyTimes: List<CandidacyTimeEntity>? = null

    @SerializedName("comment")
    var comment: String? = null

}
