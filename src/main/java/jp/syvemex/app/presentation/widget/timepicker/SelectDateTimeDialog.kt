/*
 * Shows a wheel-picker dialog for choosing either a date (year, month and day wheels) or a date
 * with an hour and a five-minute step, and passes the result to the callback when the positive
 * button is pressed. One Calendar, currentDate, holds the state. It starts at dateSelected, is
 * updated on each wheel change in onItemSelected, and is written from the final wheel positions on
 * the positive click before that same instance is handed on. The dateOnly flag picks the layout,
 * which wheels are set up and how wheel positions map back to Calendar fields. With
 * limitToCurrent, the year list ends at this year and the month and day lists are cut so that no
 * later date is offered.
 */
package jp.syvemex.app.presentation.widget.timepicker

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.aigestudio.wheelpicker.WheelPicker
import java.util.Calendar
import java.util.Date
import java.util.Locale
import jp.syvemex.app.R
import jp.syvemex.app.presentation.widget.BaseDialog
import util.DateUtils2
import util.DateUtils3

class SelectDateTimeDialog(
    context: Context,
    private val dateSelected: Date,
    private val dateOnly: Boolean = false,
    private val titleDialog: String = context.getString(R.string.SELECT_DATE_TIME_LBL_2),
    private val showTimeZone: Boolean = false,
    private val limitToCurrent: Boolean = false,
    private val callback: (date: Calendar) -> Unit
) : BaseDialog(context, R.style.Theme_Dialog_Visitation), WheelPicker.OnItemSelectedListener {

    @BindView
    @JvmField
    var pickerDate: WheelPicker? = null

    @BindView
    @JvmField
    var pickerDay: WheelPicker? = null

    @BindView
    @JvmField
    var pickerHour: WheelPicker? = null

    /**
     * Minute wheel, where each position stands for five minutes.
     */
    @BindView
    @JvmField
    var pickerMinus: WheelPicker? = null

    @BindView
    @JvmField
    var pickerMonth: WheelPicker? = null

    @BindView
    @JvmField
    var pickerYear: WheelPicker? = null

    @BindView
    @JvmField
    var tvTitle: TextView? = null

    private val layoutResId by lazy {
        resolveLayoutRes()
    }
    private val monthItems by lazy {
        loadMonthNames()
    }
    private val yearItems by lazy {
        buildYearItems()
    }

    /**
     * Working value for the dialog; the callback receives this very instance.
     */
    private var currentDate = Calendar.getInstance()
    private val monthsWith31Days = arrayOf(1, 3, 5, 7, 8, 10, 12)
    private val monthsWith30Days = arrayOf(4, 6, 9, 11)
    /**
     * Full day labels for the month in currentDate, rebuilt by updateDayItems; limitPickersToToday
     * restores this list before cutting it.
     */
    private var dayItems: List<String> = emptyList()
    /**
     * Sixty labels centred on currentDate, so index 30 stands for currentDate itself.
     */
    private val dateLabels = mutableListOf<String>()
    private var selectedDay = 0
    /**
     * Captured once at construction; the year list and the today limits use this value, not the
     * clock at each call.
     */
    private val today = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before ButterKnife.bind, and initDate must run before
        // setupPickers so the label lists exist when the wheels receive them.
        setContentView(layoutResId)
        window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        ButterKnife.bind(this)
        initDate()
        setupPickers()
    }

    @OnClick
    fun onButtonDialogClicked(view: View) {
        if (view.id == R.id.positive) {
            if (dateOnly) {
                updateFromDateOnlyPickers()
            } else {
                updateFromDateTimePickers()
            }
            // Only the positive button commits; any other bound button just dismisses.
            callback.invoke(currentDate)
        }
        dismiss()
    }

    override fun onItemSelected(picker: WheelPicker?, item: Any?, position: Int) {
        when (picker?.id) {
            R.id.year -> {
                // Day is reset to 1 first so a late day cannot roll the lenient Calendar into the
                // next month, e.g. 29 Feb 2024 moved to 2023 would otherwise become 1 Mar.
                currentDate.set(Calendar.DAY_OF_MONTH, 1)
                // Year wheel position 0 is 1970, matching buildYearItems.
                currentDate.set(Calendar.YEAR, 1970 + (pickerYear?.currentItemPosition ?: 0))
                updateDayItems(true)
            }
            R.id.month -> {
                currentDate.set(Calendar.DAY_OF_MONTH, 1)
                // The month position is used directly as the zero-based Calendar.MONTH.
                currentDate.set(Calendar.MONTH, position)
                updateDayItems(true)
            }
            R.id.date -> {
                // Re-centre the date labels around the newly selected day
                currentDate.add(Calendar.DAY_OF_YEAR, position - 30)
                dateLabels.clear()
                buildDateLabels()
                pickerDate?.data = dateLabels
                // Example: picking position 33 moves currentDate 3 days ahead, and the rebuilt
                // list puts that day back at index 30.
                pickerDate?.selectedItemPosition = 30
            }
        }
        // Runs after every wheel change so the month and day lists follow the newly chosen year
        // and month.
        if (limitToCurrent) {
            limitPickersToToday()
        }
    }

    private fun initDate() {
        currentDate.time = dateSelected
        if (dateOnly) {
            // The day wheel is already bound here, so its list and position are filled from the
            // initial day of month.
            updateDayItems(false)
        } else {
            buildDateLabels()
        }
    }

    private fun setupPickers() {
        tvTitle?.text = titleDialog

        if (dateOnly) {
            pickerYear?.apply {
                data = yearItems
                selectedItemPosition = currentDate.get(Calendar.YEAR) - 1970
                setOnItemSelectedListener(this@SelectDateTimeDialog)
            }
            pickerMonth?.apply {
                selectedItemPosition = currentDate.get(Calendar.MONTH)
                setOnItemSelectedListener(this@SelectDateTimeDialog)
            }
            pickerDay?.setOnItemSelectedListener(this@SelectDateTimeDialog)
            if (limitToCurrent) {
                limitPickersToToday()
            }
        } else {
            pickerHour?.apply {
                selectedItemPosition = currentDate.get(Calendar.HOUR_OF_DAY)
                setOnItemSelectedListener(this@SelectDateTimeDialog)
            }
            pickerMinus?.apply {
                // Minutes map to positions by integer division, e.g. 37 minutes selects position
                // 7, which stands for 35.
                selectedItemPosition = currentDate.get(Calendar.MINUTE) / 5
                setOnItemSelectedListener(this@SelectDateTimeDialog)
            }
            pickerDate?.apply {
                data = dateLabels
                selectedItemPosition = 30
                setOnItemSelectedListener(this@SelectDateTimeDialog)
            }
        }
    }

    // Labels for the 30 days before and 29 days after the current date; index 30 is the current date
    private fun buildDateLabels() {
        for (offset in -30 until 30) {
            val calendar = currentDate.clone() as Calendar
            calendar.add(Calendar.DAY_OF_YEAR, offset)
            val label = when {
                // The real current day gets the today string, whatever its offset.
                DateUtils2.isSameDayAsCalendar(calendar, Calendar.getInstance()) -> {
                    context.getString(R.string.AP2004_LBL_TIME_TODAY)
                }
                showTimeZone -> {
                    DateUtils3.getDateFormat(context.getString(R.string.ISO_DATETIME_TIME_ZONE_FORMAT), Locale.JAPAN)
                        .format(calendar.time)
                }
                else -> {
                    DateUtils3.getDateFormat(context.getString(R.string.MONTH_DATE_FORMAT), Locale.JAPAN)
                        .format(calendar.time)
                }
            }
            dateLabels.add(label)
        }
    }

    private fun updateDayItems(keepPosition: Boolean) {
        val month = currentDate.get(Calendar.MONTH) + 1
        val year = currentDate.get(Calendar.YEAR)
        dayItems = when {
            // month is 1-based here; February falls through to the Gregorian leap-year test, e.g.
            // 2024 and 2000 give 29 days, 1900 gives 28.
            monthsWith31Days.contains(month) -> {
                (1..31).map { "$it 日" }
            }
            monthsWith30Days.contains(month) -> {
                (1..30).map { "$it 日" }
            }
            (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0) -> {
                (1..29).map { "$it 日" }
            }
            else -> {
                (1..28).map { "$it 日" }
            }
        }
        // After a year or month change the wheel's current day index is kept; otherwise the index
        // comes from currentDate. It is then clamped to the month's last day, e.g. 31 January
        // switched to April shows 30.
        selectedDay = if (keepPosition) {
            pickerDay?.currentItemPosition ?: 0
        } else {
            currentDate.get(Calendar.DAY_OF_MONTH) - 1
        }
        pickerDay?.apply {
            data = dayItems
            selectedItemPosition = if (selectedDay < dayItems.size) selectedDay else dayItems.size - 1
        }
    }

    // Restricts the month and day pickers so that no date after today can be chosen
    private fun limitPickersToToday() {
        // Year and month are read back from the wheel labels by dropping the suffix and parsing
        // the number, so the month labels must be a number followed by " 月".
        val selectedYear = yearItems[pickerYear?.currentItemPosition ?: 0].replace(" 年", "")
        val selectedMonth = monthItems[pickerMonth?.currentItemPosition ?: 0].replace(" 月", "")

        // Full lists are restored first, so moving back to an earlier year or month undoes earlier
        // cuts.
        pickerDay?.data = dayItems
        pickerMonth?.data = monthItems
        pickerYear?.data = yearItems

        // Earlier years need no limit; with limitToCurrent the year list ends at this year, so no
        // later year can be chosen.
        if (selectedYear.toInt() < today.get(Calendar.YEAR)) {
            return
        }

        // E.g. in June only months 1 to 6 are offered.
        val months = (1..(today.get(Calendar.MONTH) + 1)).map { "$it 月" }
        pickerMonth?.data = months

        // Days are cut to today within the current month of the current year, including when a
        // later month has just been clamped to it.
        if (selectedMonth.toInt() >= today.get(Calendar.MONTH) + 1) {
            val days = (1..today.get(Calendar.DAY_OF_MONTH)).map { "$it 日" }
            pickerDay?.data = days
        }
    }

    private fun updateFromDateOnlyPickers() {
        // Positions map back as year 1970 + index, zero-based month, and day index + 1; the day is
        // set last so it applies within the new month.
        currentDate.set(Calendar.YEAR, 1970 + (pickerYear?.currentItemPosition ?: 0))
        currentDate.set(Calendar.MONTH, pickerMonth?.currentItemPosition ?: 0)
        currentDate.set(Calendar.DAY_OF_MONTH, (pickerDay?.currentItemPosition ?: 0) + 1)
    }

    private fun updateFromDateTimePickers() {
        // The date wheel is relative to currentDate, so position 30 keeps the day; the hour
        // position equals the hour of day, and the minute position is multiplied by 5.
        currentDate.add(Calendar.DAY_OF_YEAR, (pickerDate?.currentItemPosition ?: 0) - 30)
        currentDate.set(Calendar.HOUR_OF_DAY, pickerHour?.currentItemPosition ?: 0)
        currentDate.set(Calendar.MINUTE, (pickerMinus?.currentItemPosition ?: 0) * 5)
    }

    private fun resolveLayoutRes(): Int = if (dateOnly) {
        R.layout.dialog_select_date
    } else {
        R.layout.dialog_select_date_time
    }

    private fun loadMonthNames(): List<String> {
        return context.resources.getStringArray(R.array.month).toList()
    }

    /**
     * 100 years from 1970 to 2069, or 1970 up to this year when limitToCurrent is set.
     */
    private fun buildYearItems(): List<String> =
        (1970 until (if (limitToCurrent) today.get(Calendar.YEAR) + 1 else 2070))
            .map { "$it 年" }

    companion object
}
