/*
 * Declares a list refresh and a display of SavedTO items with an isEmpty flag.
 */
package app.view.group

import callback.BaseView
import jp.syvemex.app.domain.model.group.SavedTO

interface SavedListView : BaseView {

    fun refreshList()
    fun showSavedList(isEmpty: Boolean, items: List<SavedTO>)
}
