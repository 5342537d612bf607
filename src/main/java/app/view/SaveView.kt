/*
 * Contract for a save screen: it sets a name, opens an owner selector, shows messages or errors,
 * and drives the save dialog.
 */
package app.view

import jp.syvemex.app.domain.model.calendar.CalendarType
import callback.BaseView

interface SaveView : BaseView {
    fun setSaveName(name: String?)
    /**
     * Only groupType is required; the rest default to false or null.
     */
    fun showOwnerSelect(groupType: CalendarType, groupId: String?, isDepartment: Boolean = false, contacts: String? = null, groups: String? = null)
    fun showSaveMessage(message: String?)
    fun showSaveError(name: String?)
    fun showSaveDialog()
    fun hideSaveDialog()
    fun confirmSave()
    fun exitSaveScreen()
}
