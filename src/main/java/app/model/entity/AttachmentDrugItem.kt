/*
 * Gson-mapped drug row of an attached document, extending BaseModel; each property binds to the
 * snake_case JSON key named in its SerializedName, with is_header defaulting to false and every
 * other field to null.
 */
package app.model.entity

import com.google.gson.annotations.SerializedName
import app.meeting4.BaseModel

class AttachmentDrugItem: BaseModel() {

    @SerializedName("attachment_document_branch")
    val attachmentDocumentBranch: String? = null

    @SerializedName("attachment_document_id")
    val attachmentDocumentId: String? = null

    @SerializedName("drug_name")
    var drugName: String? = null

    @SerializedName("is_header")
    var isHeader = false

    @SerializedName("order")
    var order: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("yj_code")
    var yjCode: String? = null
}
