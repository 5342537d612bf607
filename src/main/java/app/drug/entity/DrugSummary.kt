/*
 * Short search-list entry for one drug, extending BaseModel, with brand name, image URL, document
 * and code identifiers, and two integer flags.
 */
package app.drug.entity

import app.meeting4.BaseModel
import com.google.gson.annotations.SerializedName

class DrugSummary : BaseModel() {
    @SerializedName("brand_name")
    var brandName: String? = null
    /**
     * Stays -1 when expand_type is absent from the JSON, unlike genericFlag, which defaults to 0.
     */
    @SerializedName("expand_type")
    var expandType = -1
    @SerializedName("generic_flag")
    var genericFlag = 0
    @SerializedName("image_url")
    var imageUrl: String? = null
    @SerializedName("attachment_document_branch")
    var attachmentDocumentBranch: String? = null
    @SerializedName("attachment_document_id")
    var attachmentDocumentId: String? = null
    @SerializedName("identification_code")
    var identificationCode: String? = null
    @SerializedName("yj_code")
    var yjCode: String? = null
}
