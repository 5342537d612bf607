/*
 * Declares, for a BaseView implementer, showing a slot limit and an error tied to that limit.
 */
package app.meeting.view

import callback.BaseView

interface TimeSlotView: BaseView {
    fun showTimeSlot(maxSlots: Int)
    fun showLimitError(maxSlots: Int)
}
