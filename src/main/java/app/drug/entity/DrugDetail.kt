package app.drug.entity

import com.google.gson.annotations.SerializedName as c_2

class DrugDetail {
    /**
     * Property names may differ from their JSON keys, as with salesroom for sales_company.
     */
    @c_2("attachment_document_branch")
    var attachmentDocumentBranch: String? = null
    @c_2("attachment_document_id")
    var attachmentDocumentId: String? = null
    @c_2("company")
    var company: CompanyInfo? = null
    @c_2("generic_flag")
    var genericFlag = 0
    @c_2("generic_name")
    var genericName: String? = null
    @c_2("has_non_original_drugs")
    var hasNonOriginalDrugs = false
    @c_2("has_original_drug")
    var hasOriginalDrug = false
    @c_2("is_injection_drug")
    var isInjectionDrug = false
    @c_2("manufacture_company")
    var manufactureCompany: String? = null
    @c_2("name")
    var name: String? = null
    @c_2("sales_company")
    var salesroom: String? = null
    @c_2("supplier")
    var supplier: String? = null
    @c_2("yj_code")
    var yjCode: String? = null
    @c_2("images")
    var images: List<String>? = ArrayList()
    @c_2("links")
    var links: List<LinkEntity>? = ArrayList()
    @c_2("effects")
    var effects: List<DrugEffect>? = ArrayList()
    @c_2("anti_bacterias")
    var antibacterialImages: List<String>? = ArrayList()
}
