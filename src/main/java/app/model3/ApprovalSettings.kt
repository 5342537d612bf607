/*
 * Gson-mapped model with nullable approvers and approvePostTypes string lists, which stay null
 * when their key is absent from the JSON.
 */
package app.model3

import app.meeting4.BaseModel
import com.google.gson.annotations.SerializedName

class ApprovalSettings : BaseModel() {
    @SerializedName("approvers")
    var approvers: ArrayList<String>? = null

    @SerializedName("approvePostTypes")
    var approvePostTypes: ArrayList<String>? = null

}
