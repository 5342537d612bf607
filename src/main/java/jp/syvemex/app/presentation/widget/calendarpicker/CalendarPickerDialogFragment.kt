/*
 * Runs a date-picking dialog. The user picks a month and day on a DatePickerView or switches to a
 * YearPickerView, while two TextViews echo the current selection. showInternal packs the settings
 * into an arguments Bundle, attaches the listeners directly and shows the fragment under a fixed
 * tag. onCreate unpacks that Bundle, or the saved state when there is one, and onViewCreated wires
 * up the bound views. All picks flow into selectedCalendar through updateDisplay or setYear2, and
 * the positive button hands that Calendar to the listener unless it shares its month and year with
 * a disabled date.
 */
package jp.syvemex.app.presentation.widget.calendarpicker

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.firstNonNull
import jp.syvemex.app.common.extension.formatDate
import jp.syvemex.app.common.extension.toCalendar
import jp.syvemex.app.presentation.widget.datepicker.DatePickerView
import app.util.AppEnvironment
import app.util.DateFormatter
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class CalendarPickerDialogFragment : AppCompatDialogFragment() {
    @BindView
    lateinit var pickerViewAnimator: PickerViewAnimator

    @BindView
    lateinit var tvDay: TextView

    @BindView
    lateinit var tvTitle: TextView

    @BindView
    lateinit var tvYear: TextView

    @BindView
    lateinit var positive: View

    @BindView
    lateinit var negative: View

    @BindView
    lateinit var datePickerView: DatePickerView

    @BindView
    lateinit var yearPicker: YearPickerView

    /**
     * This is assigned in init, so it is valid before onCreate runs. onCreate then sets its time
     * or swaps in a GMT+09:00 instance, and updateDisplay may replace the reference with the
     * Calendar passed to it.
     */
    private lateinit var selectedCalendar: Calendar
    private val minDate: Calendar
    private val maxDate: Calendar
    private var minDateConfig: Calendar? = null
    private var dateConfig: Calendar? = null
    /**
     * The listeners live only in these fields, not in the Bundle, so an instance the system
     * recreates from saved state has none until they are set again.
     */
    private var onDateSelectedListener: Function2<CalendarPickerDialogFragment, Calendar, Unit>? = null
    private var onNegativeClickListener: Function1<CalendarPickerDialogFragment, Unit>? = null
    /**
     * This value is passed unchanged to DatePickerView. It is restored from the "firstDayOfWeek"
     * key, which showInternal always writes.
     */
    private var firstDayOfWeek: Int = Calendar.SUNDAY
    /**
     * When true, the selection is held in a Calendar fixed at GMT+09:00. The month, day and year
     * fields read by setYear2 and onPositiveClicked then follow that offset rather than the device
     * zone.
     */
    private var useGmt = false
    /**
     * These are Calendars parsed from the LIST_CALENDAR strings. Only their month and year are
     * ever compared, in onPositiveClicked.
     */
    private val disabledDates = ArrayList<Calendar>()
    private var title: String? = null
    private var unbinder: Unbinder? = null

    init {
        minDate = Calendar.getInstance()
        maxDate = Calendar.getInstance()
        selectedCalendar = Calendar.getInstance()
        // The range spans 21 years around the construction year. With current year Y, minDate
        // becomes January 1 of Y−10 and maxDate December 31 of Y+10, both keeping the current time
        // of day.
        with(Calendar.getInstance().get(Calendar.YEAR)) {
            minDate[this - 10, Calendar.JANUARY] = 1
            maxDate[this + 10, Calendar.DECEMBER] = 31
        }
    }

    /**
     * datePickerView must already be bound by ButterKnife. Its properties are assigned before
     * initialize() is called, and date taps come back through onSelectedDateListener.
     */
    private fun setupDatePicker() {
        datePickerView.apply {
            fragmentManager = childFragmentManager
            firstDayOfWeek = this@CalendarPickerDialogFragment.firstDayOfWeek
            onSelectedDateListener = this@CalendarPickerDialogFragment::onSelectedDateListener
            viewMode = DatePickerView.ViewMode.VIEW_CALENDAR_PICKER
            initialize()
        }
    }

    private fun setupYearPicker() {
        yearPicker.setDateRange(minDate, maxDate)
        // A chosen year goes to onYearSelected, which updates the selection and flips back to the
        // month/day page.
        yearPicker.setOnYearSelection { pickerView, year -> onYearSelected(this, pickerView, year.toInt()) }
    }

    private fun initView() {
        // A null or empty title, including the Builder's default empty string, hides the title
        // row.
        if (title.isNullOrEmpty()) {
            tvTitle.visibility = View.GONE
        } else {
            tvTitle.text = title
        }

        // show month/day view
        showView(ViewMode.VIEW_MONTH_DAY)

        // The date picker is set up before updateDisplay runs, so the initial selection is pushed
        // into an initialised view.
        setupDatePicker()

        // initial YearPickerView
        setupYearPicker()

        // set button listener
        setupButtons()

        // update display
        updateDisplay(selectedCalendar)
    }

    /**
     * This uses the same minDate and maxDate year range that the year picker uses.
     */
    private fun isYearInRange(calendar: Calendar) = calendar[Calendar.YEAR] in minDate[Calendar.YEAR]..maxDate[Calendar.YEAR]

    /**
     * A picked date whose year lies outside minDate..maxDate is dropped, and the previous
     * selection stays on screen.
     */
    private fun onSelectedDateListener(calendar: Calendar) {
        if (isYearInRange(calendar)) {
            updateDisplay(calendar)
        }
    }

    private fun showView(mode: ViewMode) {
        // ViewMode.valueIndex is the child index inside the animator: 0 is the month/day page and
        // 1 is the year page.
        pickerViewAnimator.displayedChild = mode.valueIndex
    }

    private fun setupButtons() {
        positive.setOnClickListener { view -> onPositiveClicked(this, view) }
        negative.setOnClickListener { view -> onNegativeClicked(this, view) }
    }

    /**
     * The day is clamped before the year changes. A lenient Calendar whose day exceeds the month
     * length would otherwise carry over into the next month. For example, day 29 of month index 1,
     * with daysInMonth reporting 28 for the new year, is lowered to 28 before the year is set.
     */
    private fun setYear2(year: Int) {
        val day = selectedCalendar[Calendar.DAY_OF_MONTH]
        val month = selectedCalendar[Calendar.MONTH]
        val max = DateFormatter.daysInMonth(month, year)
        if (day > max) {
            selectedCalendar[Calendar.DAY_OF_MONTH] = max
        }

        selectedCalendar[Calendar.YEAR] = year

        updateDisplay(selectedCalendar)
    }

    private fun updateDisplay(calendar: Calendar) {
        // This stores the reference it receives, so later setYear2 edits act on that same object.
        selectedCalendar = calendar
        // This guards the lateinit date picker. tvDay and tvYear have no such guard and must
        // already be bound.
        if (::datePickerView.isInitialized) {
            datePickerView.setSelectedDate(selectedCalendar)
        }
        // Both labels are formatted from the Date using patterns taken from string resources.
        tvDay.text = selectedCalendar.time.formatDate(getString(R.string.MONTH_DATE_FORMAT))
        tvYear.text = selectedCalendar.time.formatDate(getString(R.string.YEAR_DATE_FORMAT))
    }

    fun setOnNegativeClickListener(listener: Function1<CalendarPickerDialogFragment, Unit>?) {
        onNegativeClickListener = listener
    }

    fun setOnDateSelectedListener(listener: Function2<CalendarPickerDialogFragment, Calendar, Unit>?) {
        onDateSelectedListener = listener
    }

    @OnClick
    fun onClickedDay() {
        showView(ViewMode.VIEW_MONTH_DAY)
        // This re-syncs the calendar page with the selection, which may have changed on the year
        // page.
        if (::datePickerView.isInitialized) {
            datePickerView.setSelectedDate(selectedCalendar)
        }
    }

    @OnClick
    fun onClickedYear() {
        showView(ViewMode.VIEW_YEAR)
        // This positions the year list on the selection's current year.
        yearPicker.setYear(selectedCalendar[Calendar.YEAR])
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog cannot be cancelled by the back button or an outside tap, so it closes only
        // through the positive or negative handlers.
        isCancelable = false
        val disabledDayStrings = arrayListOf<String>()
        // Saved state takes precedence over arguments. Both branches read the keys that
        // showInternal and onSaveInstanceState write, and the casts to Date and Int fail if those
        // keys are absent.
        if (savedInstanceState != null) {
            // restore from saved state
            title = savedInstanceState.getString("ARG_TITLE")
            useGmt = savedInstanceState.getBoolean("GMT")
            if (useGmt) {
                // A fresh instance replaces the one from init. Once its zone is GMT+09:00, the
                // stored instant is read out in that offset's fields.
                selectedCalendar = Calendar.getInstance()
                selectedCalendar.timeZone = TimeZone.getTimeZone("GMT+09:00")
                selectedCalendar.time = savedInstanceState.getSerializable("ARG_DATE_SELECTED") as Date
            } else {
                selectedCalendar.time = savedInstanceState.getSerializable("ARG_DATE_SELECTED") as Date
            }
            dateConfig = savedInstanceState.getSerializable("DATE_CONFIG") as Calendar?
            minDateConfig = savedInstanceState.getSerializable("MIN_DATE_CONFIG") as Calendar?
            firstDayOfWeek = savedInstanceState.getSerializable("firstDayOfWeek") as Int
            disabledDayStrings.addAll(savedInstanceState.getStringArrayList("LIST_CALENDAR").firstNonNull(disabledDayStrings))
            // The list is cleared before filling, so it holds only the restored entries.
            disabledDates.clear()
            for (dayString in disabledDayStrings) {
                val calendar = dayString.toCalendar()
                disabledDates.add(calendar)
            }
        } else {
            // otherwise, restore from arguments
            title = arguments?.getString("ARG_TITLE")
            useGmt = arguments?.getBoolean("GMT").firstNonNull(false)
            if (useGmt) {
                selectedCalendar = Calendar.getInstance()
                selectedCalendar.timeZone = TimeZone.getTimeZone("GMT+09:00")
                selectedCalendar.time = arguments?.getSerializable("ARG_DATE_SELECTED") as Date
            } else {
                selectedCalendar.time = arguments?.getSerializable("ARG_DATE_SELECTED") as Date
            }
            dateConfig = arguments?.getSerializable("DATE_CONFIG") as Calendar?
            minDateConfig = arguments?.getSerializable("MIN_DATE_CONFIG") as Calendar?
            firstDayOfWeek = arguments?.getSerializable("firstDayOfWeek") as Int
            disabledDates.clear()
            disabledDayStrings.addAll(arguments?.getStringArrayList("LIST_CALENDAR").firstNonNull(disabledDayStrings))
            disabledDayStrings.forEach {
                val calendar = it.toCalendar()
                disabledDates.add(calendar)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This falls back to the application context when the fragment has none, and applies the
        // dialog theme from R.style.
        return AppCompatDialog(context ?: AppEnvironment.instance.getApplication()
        .applicationContext,
            R.style.Theme_Dialog_Visitation)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_calendar_picker, container).also {
            // This binds the @BindView fields to the inflated view. The Unbinder is kept so
            // onDestroyView can release the bindings.
            unbinder = ButterKnife.bind(this, it)
        }
    }

    override fun onDestroyView() {
        // The bindings are released before the view is torn down, so the bound fields must not be
        // touched after this.
        unbinder?.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreate has restored state and onCreateView has bound the views, and
        // initView relies on both.
        initView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("ARG_TITLE", title)
        outState.putBoolean("GMT", useGmt)
        // Only the instant is saved. The GMT+09:00 zone is rebuilt from the GMT flag on restore.
        outState.putSerializable("ARG_DATE_SELECTED", selectedCalendar.time)
        outState.putSerializable("DATE_CONFIG", dateConfig)
        outState.putSerializable("MIN_DATE_CONFIG", minDateConfig)
        outState.putSerializable("firstDayOfWeek", firstDayOfWeek)
        // The disabled list is copied from the arguments, not from disabledDates, and only when
        // the arguments carry one.
        arguments?.getStringArrayList("LIST_CALENDAR")?.let { outState.putStringArrayList("LIST_CALENDAR", it) }
    }

    /**
     * The Builder collects options through setters that return the Builder for chaining, and
     * show() forwards them all to showInternal. Its defaults are an empty title, the current time
     * as the selection, Calendar.SUNDAY as the first day and useGmt off.
     */
    class Builder(private val context: Context?, private val fragmentManager: FragmentManager) {
        private var title: String? = ""
        private var minDate: Calendar? = null
        private var maxDate: Calendar? = null
        private var onDateSelectedListener: Function2<CalendarPickerDialogFragment, Calendar, Unit>? = null
        private var onNegativeClickListener: Function1<CalendarPickerDialogFragment, Unit>? = null
        private var selectedDate: Date = Calendar.getInstance().time
        private var highlightedDates: ArrayList<String>? = null
        private var firstDayOfWeek: Int = Calendar.SUNDAY
        private var useGmt = false

        fun setDate(dateSelected: Date) = this.apply {
            selectedDate = dateSelected
        }

        fun setOnDateSelectedListener(listener: Function2<CalendarPickerDialogFragment, Calendar, Unit>?) = apply {
            onDateSelectedListener = listener
        }

        fun setTitle(title: String?): Builder = this.apply {
            this.title = title
        }

        fun show() = showInternal(fragmentManager, title, selectedDate, onDateSelectedListener, onNegativeClickListener, minDate, maxDate, highlightedDates, firstDayOfWeek, useGmt)
    }

    companion object {
        enum class ViewMode(val valueIndex: Int) {
            VIEW_MONTH_DAY(0), VIEW_YEAR(1)
        }

        /**
         * This applies the year and returns to the month/day page in one step.
         */
        private fun onYearSelected(dialog: CalendarPickerDialogFragment, pickerView: YearPickerView, year: Int) {
            dialog.setYear2(year)
            dialog.showView(ViewMode.VIEW_MONTH_DAY)
        }

        private fun onPositiveClicked(dialog: CalendarPickerDialogFragment, pickerView: View) {
            // a selection in the same month and year as a listed date is not accepted
            if (dialog.disabledDates.isNotEmpty()) {
                // Only month and year count. With a disabled entry in March of year Y, March 15 of
                // Y keeps the dialog open, while March 15 of Y+1 is accepted.
                dialog.disabledDates.forEach {
                    if (it[Calendar.MONTH] == dialog.selectedCalendar[Calendar.MONTH]
                        && it[Calendar.YEAR] == dialog.selectedCalendar[Calendar.YEAR]) {
                        // Because forEach is inline, this returns from onPositiveClicked itself,
                        // leaving the dialog open and the listener uncalled.
                        return
                    }
                }
            }

            // The dialog is dismissed before notifying, so the listener runs while the dialog is
            // already closing.
            dialog.dismiss()
            dialog.onDateSelectedListener?.invoke(dialog, dialog.selectedCalendar)
        }

        private fun onNegativeClicked(dialog: CalendarPickerDialogFragment, pickerView: View) {
            // As on the positive path, the dialog is dismissed before the callback runs.
            dialog.dismiss()
            dialog.onNegativeClickListener?.invoke(dialog)
        }

        private fun showInternal(manager: FragmentManager,
                         title: String?,
                         selectedCalendar: Date,
                         listener: Function2<CalendarPickerDialogFragment, Calendar, Unit>?,
                         clickListener: Function1<CalendarPickerDialogFragment, Unit>?,
                         dateConfig: Calendar?,
                         minDateConfig: Calendar?,
                         listCalendarHighlight: ArrayList<String>?,
                         firstDayOfWeek: Int,
                         useGmt: Boolean) {
            // A fragment already present under this tag means a dialog is showing or pending, so a
            // second call does nothing.
            if (manager.findFragmentByTag("CALENDAR_SELECT_DATE_DIALOG_TAG") != null) {
                return
            }
            // These keys must stay in step with the ones read in onCreate and written in
            // onSaveInstanceState.
            val arguments = Bundle()
            arguments.putString("ARG_TITLE", title)
            arguments.putSerializable("ARG_DATE_SELECTED", selectedCalendar)
            arguments.putSerializable("DATE_CONFIG", dateConfig)
            arguments.putSerializable("MIN_DATE_CONFIG", minDateConfig)
            arguments.putSerializable("firstDayOfWeek", firstDayOfWeek)
            if (listCalendarHighlight != null) {
                arguments.putStringArrayList("LIST_CALENDAR", listCalendarHighlight)
            }
            arguments.putBoolean("GMT", useGmt)

            // show() adds the fragment under the same tag that the check above looks for.
            return CalendarPickerDialogFragment().apply {
                this.arguments = arguments
                this.setOnNegativeClickListener(clickListener)
                this.setOnDateSelectedListener(listener)
            }.show(manager, "CALENDAR_SELECT_DATE_DIALOG_TAG")
        }
    }
}
