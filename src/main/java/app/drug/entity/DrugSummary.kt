package app.drug.entity

import app.meeting4.BaseModel
import com.google.gson.annotations.SerializedName as c_2

class DrugSummary : BaseModel() {
    @c_2("brand_name")
    var brandName: String? = null
    @c_2("expand_type")
    var expandType = -1
    @c_2("generic_flag")
    var genericFlag = 0
    @c_2("image_url")
    var imageUrl: String? = null
    /**
     * Mirrors the attachment fields on DrugDetail and NewDrug under the same JSON keys.
     */
    @c_2("attachment_document_branch")
    var attachmentDocumentBranch: String? = null
    @c_2("attachment_document_id")
    var attachmentDocumentId: String? = null
    @c_2("identification_code")
    var identificationCode: String? = null
    @c_2("yj_code")
    var yjCode: String? = null
}
