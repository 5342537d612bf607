/*
 * Describes one new-drug row, built from a NewDrug entity. Besides the entity data, it carries
 * display state such as visibility flags, view type and footer markers.
 */
package app.drug.model

import app.drug.entity.NewDrug

class NewDrugItem (
    var id: String? = null,
    var subId: String? = null,
    var yjCode: String? = null,
    var imageUrl: String? = null,
    var brandName: String? = null,
    var manufacturingCompany: String? = null,
    var publicationDate: String? = null,
    var attachmentDocumentId: String? = null,
    var attachmentDocumentBranch: String? = null,
    var title :String? = null,
    var numberVisible: Int = 0,
    var groupIsVisible: Boolean = true,
    var isVisible: Boolean = true,
    var effects: List<DrugEffect> = mutableListOf(),
    var viewType: Int? = null,
    var isFooter: Boolean = false,
    var searchButtonStatus: Boolean = false
    ) {

    companion object {
        @JvmStatic
        fun convertFromEntity(entity: NewDrug): NewDrugItem {
        // Only entity-backed fields are set here. id, subId, title, numberVisible, isFooter and
        // searchButtonStatus keep their defaults, and effects go through DrugEffect's list
        // conversion.
        return NewDrugItem(
            yjCode = entity.yjCode,
            imageUrl = entity.imageUrl,
            manufacturingCompany = entity.manufacturingCompany,
            brandName = entity.brandName,
            publicationDate = entity.publicationDate,
            attachmentDocumentId= entity.attachmentDocumentId,
            attachmentDocumentBranch = entity.attachmentDocumentBranch,
            groupIsVisible = true,
            isVisible = true,
            viewType = null,
            effects = DrugEffect.convertFromEntity(entity.effects)
        )
      }
    }
}
