/*
 * Gson-mapped profile of one user that carries their office and personal fields, the full approach
 * history list and a summary of the latest status. getLastStatus formats that summary using the
 * status constants defined in ApproachHistory.
 */
package app.approach

import com.google.gson.annotations.SerializedName
import app.meeting4.BaseModel

class UserDetail : BaseModel() {

    /**
     * Each entry formats its own status through ApproachHistory.status.
     */
    @SerializedName("histories")
    var histories: ArrayList<ApproachHistory>? = null

    @SerializedName("officeUserId")
    var officeUserId: String? = ""

    @SerializedName("userId")
    var userId: String? = ""

    @SerializedName("officeId")
    var officeId: String? = ""

    @SerializedName("officeName")
    var officeName: String? = ""

    @SerializedName("image")
    var image: String? = ""

    @SerializedName("lastName")
    var lastName: String? = ""

    @SerializedName("firstName")
    var firstName: String? = ""

    @SerializedName("jobType")
    var jobType: String? = ""

    @SerializedName("prefectureName")
    var prefectureName: String? = ""

    @SerializedName("lastApproachDateTime")
    var lastApproachDateTime: String? = ""

    /**
     * getLastStatus compares this code with ApproachHistory.REJECTED and ApproachHistory.GUIDING.
     */
    @SerializedName("lastStatusCode")
    var lastStatusCode: String? = ""

    @SerializedName("lastStatusName")
    var lastStatusName: String? = ""

    @SerializedName("lastChangeReasonName")
    var lastChangeReasonName: String? = ""

    @SerializedName("hasForceInputHistory")
    var hasForceInputHistory: String? = ""

    /**
     * Only REJECTED or GUIDING add " | reason". Unlike ApproachHistory.status, any other or
     * unknown code still shows the name, and null parts print as null, so a null name with code
     * "01" and reason "R" gives "null | R".
     */
    fun getLastStatus(): String = lastStatusName + (if (lastStatusCode == ApproachHistory.REJECTED || lastStatusCode == ApproachHistory.GUIDING) " | $lastChangeReasonName" else "")
}
