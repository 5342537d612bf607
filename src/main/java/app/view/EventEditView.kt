package app.view

import callback.BaseView
import java.util.Date
import com.google.ical.values.WeekdayNum
import com.google.ical.values.RRule
import com.google.ical.values.Frequency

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
    fun setGuests(guests: List<WeekdayNum>?)
    fun setAttachments(attachments: List<WeekdayNum>?)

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
    fun setRepeatRule(repeatRule: Frequency? = null, rule: RRule?, excludeHoliday: Boolean = false)
    fun setRepeatEndType(recurrenceRule: RRule)
    fun setRepeatEnd(recurrenceRule: RRule)
    fun setRepeatUnit(repeatRule: Frequency,unit: Int)
    fun finishScreen()
    fun showRepeatTypePicker()
    fun showRepeatStatePicker()
    fun showSaveConfirm()
    /** Every field of the form stays editable on the screens so far, so they need no change. */
    fun setFormState(editable: Boolean) {}
}
