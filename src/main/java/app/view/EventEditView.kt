package app.view

import callback.BaseView
import java.util.Date
import w3.ListEntry
import w3.RecurrenceRule
import w3.RepeatRule

/**
 * Contract for the event edit form; the date setters accept null to clear a field.
 */
interface EventEditView : BaseView {
    fun setTitle(title: String)

    fun setAllDay(allDay: Boolean)

    fun setStartDate(date: Date?)
    fun setEndDate(date: Date?)
    fun setReminderDate(date: Date)
    fun setDeadline(date: Date)
    fun setNote(text: String)
    fun setPriority(priority: Int)
    fun setPrivate(isPrivate: Boolean)
    fun setColor(colorCode: Int)
    fun setReminder(reminderId: Int)

    fun setDescription(description: String)
    fun setGuests(guests: List<ListEntry>?)
    fun setAttachments(attachments: List<ListEntry>?)

    fun showOwnerPicker()
    fun hideOwnerPicker()

    fun resetForm()
    fun dismissEdit()
    fun showLoading(flag: Boolean)
    fun hideKeyboard()
    /**
     * Both parameters are optional; with no arguments the owner name is null and isOwner is false.
     */
    fun setOwner(name: String?=null, isOwner: Boolean?=false)
    fun clearForm()
    /**
     * excludeHoliday defaults to false and repeatRule to null, so callers pass only the rule
     * (null for no repeat) unless the event repeats.
     */
    fun setRepeatRule(repeatRule: RepeatRule? = null, rule: RecurrenceRule?, excludeHoliday: Boolean = false)
    fun setRepeatEndType(recurrenceRule: RecurrenceRule)
    fun setRepeatEnd(recurrenceRule: RecurrenceRule)
    fun setRepeatUnit(repeatRule: RepeatRule,unit: Int)
    fun finishScreen()
    fun showRepeatTypePicker()
    fun showRepeatStatePicker()
    fun showSaveConfirm()
    /** Every field of the form stays editable on the screens so far, so they need no change. */
    fun setFormState(editable: Boolean) {}
}
