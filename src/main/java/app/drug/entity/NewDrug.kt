/*
 * One newly listed drug, extending BaseModel, with brand name, document identifiers, effects,
 * image URL, manufacturer, publication date and code. Gson fills these fields from snake_case JSON
 * keys.
 */
package app.drug.entity

import app.meeting4.BaseModel
import com.google.gson.annotations.SerializedName

class NewDrug : BaseModel() {
    @SerializedName("brand_name")
    var brandName: String? = null
    @SerializedName("attachment_document_id")
    var attachmentDocumentId: String? = null

    @SerializedName("attachment_document_branch")
    var attachmentDocumentBranch: String? = null
    @SerializedName("effects")
    var effects: List<DrugEffect> = ArrayList()

    @SerializedName("image_url")
    var imageUrl: String? = null

    @SerializedName("manufacturing_company")
    var manufacturingCompany: String? = null

    /**
     * Kept as the raw JSON string, since no date parsing happens here.
     */
    @SerializedName("publication_date")
    var publicationDate: String? = null

    @SerializedName("yj_code")
    var yjCode: String? = null
}
