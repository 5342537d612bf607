/*
 * Screen contract for a drug list fragment: an empty state, an error message, or list strings at a
 * position with image info.
 */
package app.drugsearch.view

import app.drug.search2.DrugImageInfo
import callback.BaseView

interface DrugListFragmentView : BaseView {
    fun showEmptyState()

    fun showErrorMessage(message: String)

    fun showDrugList(position: Int, drugListItems: List<String>, imageInfo: DrugImageInfo)

}
