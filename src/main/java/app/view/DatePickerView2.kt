/*
 * Contract for a date picker that takes a minimum date, year, month and date, then confirms,
 * cancels or hides.
 */
package app.view

import callback.BaseView
import java.util.Date

interface DatePickerView2 : BaseView {
    fun setMinDate(date: Date)
    fun setPickedYear(year: Int)
    fun setPickedMonth(month: Int)
    fun setPickedDate(date: Date)
    fun confirmDate()
    fun cancelDate()
    fun hideDatePicker()
}
