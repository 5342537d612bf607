/*
 * Schedule screen contract for AddressConfirmation items: the whole list or one item with or
 * without a position, states for busy, loading, errors, retry, saved, confirmation, visibility and
 * enabled, and leaving with an unsaved-changes prompt.
 */
package app.view.contract

import callback.BaseView
import jp.syvemex.app.domain.model.AddressConfirmation

interface ScheduleView : BaseView {
    fun showLoading(busy: Boolean)

    fun showScheduleItems(items: List<AddressConfirmation>)

    fun showScheduleItem(item: AddressConfirmation)

    fun showScheduleDone()

    fun showScheduleEmpty()

    fun showScheduleError(error: Boolean)

    fun setScheduleBusy(busy: Boolean)

    fun hideSchedule()

    fun showScheduleItemAt(item: AddressConfirmation, position: Int)

    fun setScheduleVisible(visible: Boolean)

    fun setScheduleEnabled(enabled: Boolean)

    fun backToPreviousScreen()

    /** Asks whether to leave with the changes not saved. */
    fun showUnsavedChangesDialog()

    fun setScheduleFlag(confirmed: Boolean)

    fun setScheduleSaved(saved: Boolean)

    fun showScheduleRetry()

    fun showScheduleIndex(position: Int)
}
