/*
 * Holds one drug list row, either a drug or a section header, and builds it from an attachment
 * entity so rows can travel as Serializable objects.
 */
package app.drug.search2

import app.model.entity.AttachmentDrugItem
import java.io.Serializable

class DrugListItem(
    val id: String,
    val order: String,
    val name: String,
    val type: String,
    val attachmentDocumentId: String,
    val attachmentDocumentBranch: String,
    val isHeader: Boolean = false,
    var isChecked: Boolean = false,
    var hiddenClose: Boolean = false): Serializable {
    companion object {
        /**
         * Every nullable entity text becomes an empty string, so rows never hold null text;
         * isChecked and hiddenClose are not copied and start false.
         */
        @JvmStatic
        fun convertFromEntity(entity: AttachmentDrugItem): DrugListItem {
            return DrugListItem(
                id = entity.yjCode.orEmpty(),
                order = entity.order.orEmpty(),
                name = entity.drugName.orEmpty(),
                type = entity.type.orEmpty(),
                isHeader = entity.isHeader,
                attachmentDocumentId = entity.attachmentDocumentId.orEmpty(),
                attachmentDocumentBranch = entity.attachmentDocumentBranch
                    .orEmpty()
            )
        }
    }
}
