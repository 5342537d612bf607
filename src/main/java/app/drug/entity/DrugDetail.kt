/*
 * Full detail record for one drug, mapped by Gson. It holds identifiers, names, company data both
 * as a nested CompanyInfo and as flat strings, origin flags, and lists of images, links, effects
 * and antibacterial images that start empty.
 */
package app.drug.entity

import com.google.gson.annotations.SerializedName

class DrugDetail {
    @SerializedName("attachment_document_branch")
    var attachmentDocumentBranch: String? = null
    @SerializedName("attachment_document_id")
    var attachmentDocumentId: String? = null
    @SerializedName("company")
    var company: CompanyInfo? = null
    /**
     * A plain Int, so it stays 0 when generic_flag is missing.
     */
    @SerializedName("generic_flag")
    var genericFlag = 0
    @SerializedName("generic_name")
    var genericName: String? = null
    @SerializedName("has_non_original_drugs")
    var hasNonOriginalDrugs = false
    @SerializedName("has_original_drug")
    var hasOriginalDrug = false
    @SerializedName("is_injection_drug")
    var isInjectionDrug = false
    @SerializedName("manufacture_company")
    var manufactureCompany: String? = null
    @SerializedName("name")
    var name: String? = null
    /**
     * The JSON key sales_company is read into a property named salesroom.
     */
    @SerializedName("sales_company")
    var salesroom: String? = null
    @SerializedName("supplier")
    var supplier: String? = null
    @SerializedName("yj_code")
    var yjCode: String? = null
    @SerializedName("images")
    var images: List<String>? = ArrayList()
    @SerializedName("links")
    var links: List<LinkEntity>? = ArrayList()
    @SerializedName("effects")
    var effects: List<DrugEffect>? = ArrayList()
    /**
     * The anti_bacterias array is read as a list of strings into antibacterialImages.
     */
    @SerializedName("anti_bacterias")
    var antibacterialImages: List<String>? = ArrayList()
}
