/*
 * Copies popup state from the entity class of the same name into this mutable model using apply.
 */
package app.drug.model

class DrugPopupInfo {
    var isShowPopup: Boolean = false
    var totalCount: Int = 0
    /**
     * Defaults to an empty list until convertFromEntity assigns the entity's list.
     */
    var drugs: List<String> = mutableListOf()
    var times: List<String> = mutableListOf()

    companion object {
        @JvmStatic
        fun convertFromEntity(entity: app.drug.entity.DrugPopupInfo): DrugPopupInfo {
            return DrugPopupInfo().apply {
                isShowPopup = entity.isShowPopup
                totalCount = entity.totalCount
                drugs = entity.drugs
                times = entity.times
            }
        }
    }
}
