package app.view

import callback.BaseView
import java.util.Date
import jp.syvemex.app.domain.model.calendar.CalendarType
import com.google.ical.values.WeekdayNum
import com.google.ical.values.RRule
import com.google.ical.values.Frequency

/**
 * Contract for the repeat settings screen, driven by Frequency and RRule values.
 */
interface RepeatView : BaseView {
    fun setRepeatName(type: String)
    fun setRepeatTitle(type: String)
    fun setRepeatChecked(state: Boolean)
    /**
     * repeatType is passed with the count so the view can tell which repeat mode the value belongs
     * to.
     */
    fun setRepeatCount(value: Int, repeatType: Boolean)

    fun setRepeatInterval(value: Int)
    fun setRepeatDate(date: Date)
    fun hideRepeatOptions()
    fun setRepeatDays(days: List<WeekdayNum>)
    fun setRepeatStart(date: Date?)
    fun setRepeatAllDay(allDay: Boolean)
    /**
     * checked (all day) travels with the date, so the picker opens in the matching mode.
     */
    fun setRepeatUntil(date: Date, checked: Boolean)
    fun setRepeatFirst(date: Date, checked: Boolean)
    fun showRepeatEndPicker(recurrenceRule: RRule)
    fun showRepeatEnd(recurrenceRule: RRule)
    fun dismissRepeat()
    fun showLoading (flag: Boolean)
    fun setRepeatMonths(months: List<WeekdayNum>)
    fun showRepeatDialog()
    fun showRepeatDialogTitle()
    fun showRepeatError(reason: String)
    fun backToPreviousScreen()
    fun getRepeatText(): String
    fun applyRepeatType(calendarType: CalendarType, calendarTypeName: String, checked: Boolean)
    fun setRepeatTypeChecked(calendarType: CalendarType, checked: Boolean)


    fun showRepeatPicker(title: String,  hint: String, calendarType: CalendarType)
    /**
     * repeatRule defaults to null, so callers may set state from the RRule alone.
     */
    fun setRepeatState(repeatRule : Frequency?=null, recurrenceRule: RRule)
    fun resetRepeat()
    fun clearRepeat()
    fun setRepeatLabel(title: String)
    /**
     * Tells that the attachment at index was removed, leaving count attachments.
     */
    fun setRepeatRange(index: Int, count: Int)
    fun setRepeatEnabled(checked: Boolean)
    fun setRepeatUnit(repeatRule: Frequency,unit: Int)
}
