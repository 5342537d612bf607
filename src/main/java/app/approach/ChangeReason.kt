/*
 * Gson-mapped code and name pair for one change reason, listed under a DrStatus.
 */
package app.approach

import com.google.gson.annotations.SerializedName
import app.meeting4.BaseModel

class ChangeReason : BaseModel() {

    @SerializedName("changeReasonCode")
    var changeReasonCode: String? = ""

    @SerializedName("changeReasonName")
    var changeReasonName: String? = ""
}
