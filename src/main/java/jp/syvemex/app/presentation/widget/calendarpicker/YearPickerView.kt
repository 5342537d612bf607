package jp.syvemex.app.presentation.widget.calendarpicker

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.ListView
import java.util.Calendar

/**
 * The year list of the calendar picker dialog: the years from the range's first to its last, the
 * chosen one checked; a tap reports the year to the listener.
 */
class YearPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ListView(context, attrs) {

    private val years = ArrayList<Int>()
    private val yearAdapter = ArrayAdapter<Int>(context, android.R.layout.simple_list_item_single_choice, years)
    private var onYearSelection: ((YearPickerView, Int) -> Unit)? = null

    init {
        adapter = yearAdapter
        choiceMode = CHOICE_MODE_SINGLE
        setOnItemClickListener { _, _, position, _ -> onYearSelection?.invoke(this, years[position]) }
    }

    fun setDateRange(minDate: Calendar, maxDate: Calendar) {
        years.clear()
        years.addAll(minDate.get(Calendar.YEAR)..maxDate.get(Calendar.YEAR))
        yearAdapter.notifyDataSetChanged()
    }

    fun setOnYearSelection(listener: (YearPickerView, Int) -> Unit) {
        onYearSelection = listener
    }

    /** Checks the year and scrolls it into view; a year outside the range checks nothing. */
    fun setYear(year: Int) {
        val position = years.indexOf(year)
        clearChoices()
        if (position >= 0) {
            setItemChecked(position, true)
            setSelection(position)
        }
    }
}
