/*
 * Gson-mapped status option holding its code and display name together with the change reasons
 * that may accompany it.
 */
package app.approach

import com.google.gson.annotations.SerializedName
import app.meeting4.BaseModel

class DrStatus : BaseModel() {

    @SerializedName("changeReasonList")
    var changeReasonList: ArrayList<ChangeReason>? = null

    @SerializedName("statusCode")
    var statusCode: String? = ""

    @SerializedName("statusName")
    var statusName: String? = ""
}
