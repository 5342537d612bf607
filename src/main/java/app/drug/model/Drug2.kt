/*
 * Converts a DrugDetail entity into a Drug2 model and hands company, document links and effects to
 * their own converters. For a non-null entity, each null list in the entity becomes an empty list,
 * so those list fields are never null after conversion.
 */
package app.drug.model

import app.drug.entity.DrugDetail

/**
 * The defaults are what a null entity produces: null strings, false flags, genericFlag 0 and empty
 * lists. images, links and effects are declared nullable, while antibacterialImages is not.
 */
class Drug2(
    var name: String? = null,
    var yjCode: String? = null,
    var images: List<String>? = ArrayList(),
    var links: List<DocumentLink>? = ArrayList(),
    var genericFlag: Int = 0,
    var genericName: String? = null,
    var company: Company? = null,
    var manufactureCompany: String? = null,
    var salesroom: String? = null,
    var supplier: String? = null,
    var attachmentDocumentId: String? = null,
    var attachmentDocumentBranch: String? = null,
    var hasOriginalDrug: Boolean = false,
    var hasNonOriginalDrugs: Boolean = false,
    var isInjectionDrug: Boolean = false,
    var effects: List<DrugEffect>? = ArrayList(),
    var antibacterialImages: List<String> = ArrayList()
) {
    companion object {
        @JvmStatic
        fun convertFromEntity(entity: DrugDetail?): Drug2 {
            // A null entity falls through to Drug2() with all defaults, so company is null. For a
            // non-null entity, Company.convertFromEntity always returns a Company, even when
            // e.company is null.
            return entity?.let { e ->
                Drug2(
                    name = e.name,
                    yjCode = e.yjCode,
                    images = e.images ?: ArrayList(),
                    links = e.links?.let { links -> DocumentLink.convertFromEntity(links) } ?: ArrayList(),
                    genericFlag = e.genericFlag,
                    genericName = e.genericName,
                    company = Company.convertFromEntity(e.company),
                    manufactureCompany = e.manufactureCompany,
                    salesroom = e.salesroom,
                    supplier = e.supplier,
                    attachmentDocumentId = e.attachmentDocumentId,
                    attachmentDocumentBranch = e.attachmentDocumentBranch,
                    hasOriginalDrug = e.hasOriginalDrug,
                    hasNonOriginalDrugs = e.hasNonOriginalDrugs,
                    isInjectionDrug = e.isInjectionDrug,
                    effects = e.effects?.let { effect -> DrugEffect.convertFromEntity(effect) } ?: ArrayList(),
                    antibacterialImages = e.antibacterialImages ?: ArrayList()
                )
            } ?: Drug2()
        }
    }
}
