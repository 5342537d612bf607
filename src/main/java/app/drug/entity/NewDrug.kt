package app.drug.entity

import app.meeting4.BaseModel
import com.google.gson.annotations.SerializedName as c_2

class NewDrug : BaseModel() {
    @c_2("brand_name")
    var brandName: String? = null
    @c_2("attachment_document_id")
    var attachmentDocumentId: String? = null

    @c_2("attachment_document_branch")
    var attachmentDocumentBranch: String? = null
    /**
     * Declared non-null, yet deserialisation can still store null if the payload sends an explicit
     * null.
     */
    @c_2("effects")
    var effects: List<DrugEffect> = ArrayList()

    @c_2("image_url")
    var imageUrl: String? = null

    @c_2("manufacturing_company")
    var manufacturingCompany: String? = null

    /**
     * Kept as the raw string from the payload; no date parsing happens here.
     */
    @c_2("publication_date")
    var publicationDate: String? = null

    @c_2("yj_code")
    var yjCode: String? = null
}
