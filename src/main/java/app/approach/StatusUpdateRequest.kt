/*
 * Outgoing body for a status change, pairing a status code with a reason code, the target view id
 * and a memo; every field starts as an empty string.
 */
package app.approach

import com.google.gson.annotations.SerializedName

class StatusUpdateRequest {

    @SerializedName("statusCode")
    var statusCode: String = ""

    @SerializedName("reasonCode")
    var reasonCode: String = ""

    @SerializedName("searchDrViewId")
    var searchDrViewId: String = ""

    @SerializedName("memo")
    var memo: String = ""
}
