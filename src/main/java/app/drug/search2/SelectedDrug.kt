/*
 * Mutable selection record for a drug, which can be copied from a SelectableCategory.
 */
package app.drug.search2

class SelectedDrug(
    var id: String? = null,
    var key: String? = null,
    var name: String? = null,
    var isSelected: Boolean = false,
    var isAttachment: Boolean = true) {
    companion object {
        @JvmStatic
        fun convertFromEntity(entity: SelectableCategory): SelectedDrug {
            // The object is built with defaults and then all five fields are overwritten from the
            // entity, so the defaults stay only in directly constructed instances.
            return SelectedDrug().apply {
                this.id = entity.id
                this.name = entity.name
                this.key = entity.key
                this.isSelected = entity.isSelected
                this.isAttachment = entity.isAttachment
            }
        }
    }
}
