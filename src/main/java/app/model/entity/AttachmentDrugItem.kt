package app.model.entity

import com.google.gson.annotations.SerializedName as JsonField
import app.meeting4.BaseModel

/**
 * One row of an attachment drug list as parsed from JSON.
 */
class AttachmentDrugItem: BaseModel() {

    /**
     * Declared val, so only the JSON mapper can set these two ids.
     */
    @JsonField("attachment_document_branch")
    val attachmentDocumentBranch: String? = null

    @JsonField("attachment_document_id")
    val attachmentDocumentId: String? = null

    @JsonField("drug_name")
    var drugName: String? = null

    /**
     * Defaults to false when "is_header" is missing.
     */
    @JsonField("is_header")
    var isHeader = false

    /**
     * Order is kept as a string, so sorting by it is lexical unless converted.
     */
    @JsonField("order")
    var order: String? = null

    @JsonField("type")
    var type: String? = null

    @JsonField("yj_code")
    var yjCode: String? = null
}
