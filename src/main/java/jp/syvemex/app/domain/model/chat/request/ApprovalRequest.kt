/*
 * Gson request body for an approval decision, holding the parent message, status, reject comment,
 * a flag for sending to medical staff and the approved post id. Every field defaults to null, so
 * Gson's default settings leave any unset field out of the JSON.
 */
package jp.syvemex.app.domain.model.chat.request

import com.google.gson.annotations.SerializedName

class ApprovalRequest {

    @SerializedName("parentMessageId")
    var parentMessageId: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("rejectComment")
    var rejectComment: String? = null

    @SerializedName("sendToMedicalStaff")
    var sendToMedicalStaff: Boolean? = null

    @SerializedName("approvePostId")
    var approvePostId: String? = null
}
