/*
 * Describes a drug document search request that Gson serializes under the snake_case keys in each
 * annotation; callers fill the filters and paging before sending it.
 */
package app.content.change

import app.drug.search2.AttachmentRef
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DrugDocumentRequest() : Serializable {
    @SerializedName("attachment_document_id")
    var attachmentDocumentId: String? = null

    @SerializedName("attachment_document_branch")
    var attachmentDocumentBranch: String? = null

    @SerializedName("condition")
    var condition: SearchFilter? = null

    @SerializedName("drugs")
    var drugs: List<AttachmentRef> = ArrayList()

    @SerializedName("yj_code")
    var yjCode: String? = null

    @SerializedName("categories")
    var categories: List<String> = ArrayList()

    @SerializedName("instructions")
    var instructions: List<String> = ArrayList()

    @SerializedName("effect_codes")
    var effectCodes: List<String> = ArrayList()

    @SerializedName("identification_code")
    var identificationCode:String = ""

    /**
     * Paging starts at page 0 with 30 items per page unless the caller changes these values.
     */
    @SerializedName("page")
    var page: Int = 0

    @SerializedName("limit")
    var limit: Int = 30

    @SerializedName("generic_flag")
    var genericFlag:Int? = null

    /**
     * This field has no annotation, so Gson writes it under its own field name.
     */
    var totalDrug:Int = drugs.size
}
