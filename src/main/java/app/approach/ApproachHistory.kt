/*
 * Gson-mapped record of one approach event, holding the status code and name, the change reason,
 * the creator and a memo. It derives two display strings from these fields. Here, and in
 * UserDetail.getLastStatus, REJECTED and GUIDING are the codes that add the reason to the status.
 */
package app.approach

import com.google.gson.annotations.SerializedName
import app.meeting4.BaseModel

open class ApproachHistory : BaseModel() {

    /**
     * Two-digit status codes that the status getter here and UserDetail.getLastStatus compare
     * against.
     */
    companion object {
        const val REGISTERED = "00"
        const val REJECTED = "01"
        const val GUIDING = "02"
        const val NOT_GUIDING = "03"
        const val QR_CODE_ISSUED = "04"
        const val PROVISIONAL = "05"
    }

    @SerializedName("approachDateTime")
    var approachDateTime: String? = ""

    @SerializedName("mrIndustryType")
    var mrIndustryType: String? = ""

    @SerializedName("mrFullName")
    var mrFullName: String? = ""

    @SerializedName("statusCode")
    var statusCode: String? = ""

    @SerializedName("statusName")
    var statusName: String? = ""

    @SerializedName("changeReasonCode")
    var changeReasonCode: String? = ""

    @SerializedName("changeReasonName")
    var changeReasonName: String? = ""

    @SerializedName("memo")
    var memo: String? = ""

    /**
     * A template prints a null field as the text null, so type "A" with a null name gives
     * "A(null)".
     */
    val displayName: String get() = "$mrIndustryType($mrFullName)"

    // Rejected and guiding statuses also show the change reason
    val status: String get() = when (statusCode) {
        // These codes show only the name, and a null name becomes empty; any unlisted or null code
        // falls to the else branch and also gives empty.
        REGISTERED, NOT_GUIDING, QR_CODE_ISSUED, PROVISIONAL -> statusName ?: ""
        // For example, name "X" and reason "Y" give "X | Y", and a null reason prints as null
        // after the bar.
        REJECTED, GUIDING -> "$statusName | $changeReasonName"
        else -> ""
    }
}
