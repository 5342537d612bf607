/*
 * Shows a bottom sheet with three wheels (day, hour and minute) for picking a moment no earlier
 * than 15 minutes from now, and returns it through a callback as a string with a zone offset.
 * onViewCreated finds the callback, fills the day list once, rebuilds the hour and minute lists,
 * and then attaches listeners. Every wheel change rebuilds the hour and minute lists again. onDone
 * joins the chosen labels through string resources, then parses and reformats the result. The
 * companion hands out one shared object, and a showing flag that show, dismiss, onCancel and
 * onDestroyView keep up stops it being shown twice.
 */
package jp.syvemex.app.presentation.fragment.common

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.aigestudio.wheelpicker.WheelPicker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import jp.syvemex.app.R
import app.util.DateFormatter

class TimerCalendarBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Set by newInstance or by the fallback in onViewCreated, and invoked only from onDone.
     */
    private var callback: ((String) -> Unit)? = null

    private var showing = false

    private var unbinder: Unbinder? = null

    @JvmField
    @BindView(R.id.wheelDay)
    var wheelDay: WheelPicker? = null

    @JvmField
    @BindView(R.id.wheelHour)
    var wheelHour: WheelPicker? = null

    @JvmField
    @BindView(R.id.wheelMinute)
    var wheelMinute: WheelPicker? = null

    /**
     * These lists are index-aligned with their wheels' data: onDone and the getSelected methods
     * read the item at the wheel's selected position.
     */
    private val dayItems = arrayListOf<String>()

    private val hourItems = arrayListOf<String>()

    private val minuteItems = arrayListOf<String>()

    companion object {
        // A single shared instance is handed out on every call
        private var instance = TimerCalendarBottomSheetFragment()

        fun newInstance(
            onSelected: (String) -> Unit
        ): TimerCalendarBottomSheetFragment {
            // Overwrites the callback on the shared object, so only the most recent onSelected
            // receives the next result.
            return instance.apply {
                callback = onSelected
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_timer_calendar_bottom_sheet, container, false).also {
            val displayMetrics = activity!!.resources.displayMetrics
            // The sheet is 40% of the screen height: a 2000 px screen gives 800 px.
            val height = (displayMetrics.heightPixels * 0.4).toInt()
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            // Binding fills the wheel fields, so it must run before onViewCreated uses them;
            // onDestroyView undoes it.
            unbinder = ButterKnife.bind(this, it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder?.unbind()
        unbinder = null
        // Resetting the flag here lets the shared object be shown again after its view is torn
        // down.
        showing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet the system makes anew finds its callback in the screen that shows it.
        if (callback == null) (parentFragment as? TimerBottomSheetFragment.Listener)?.let { screen -> callback = { screen.onTimerSelected(it) } }
        // initData sets the day data and the first hour and minute lists before any listener can
        // fire.
        initData()
        bindWheelListeners()
    }

    @OnClick
    fun onDone() {
        val day = dayItems[wheelDay?.selectedItemPosition ?: 0]
        val hour = hourItems[wheelHour?.selectedItemPosition ?: 0]
        val minute = minuteItems[wheelMinute?.selectedItemPosition ?: 0]

        // Drops the last four characters of the day label, turns the REGISTER_YEAR and
        // REGISTER_MONTH text into slashes, and fills TIMER_CALENDAR_FORMAT with that date, the
        // hour and the minute; formatToIsoDateTime parses the result with DATE_FORMAT_EXTENSION.
        val date = day.substring(0, day.length - 4)
        val replaceYear = date.replace(getString(R.string.REGISTER_YEAR), "/")
        val replaceMonth = replaceYear.replace(getString(R.string.REGISTER_MONTH), "/")
        val d = getString(R.string.TIMER_CALENDAR_FORMAT, replaceMonth, hour, minute)
        // The result is delivered before the sheet closes.
        callback?.invoke(formatToIsoDateTime(d))
        dismiss()
    }

    @OnClick
    fun onCancel() {
        dismiss()
    }

    private fun initData() {
        val earliestCalendar = getEarliestCalendar()
        fillDayItems(earliestCalendar)
        refreshWheels()
    }

    private fun bindWheelListeners() {
        // Each listener re-runs refreshWheels, so moving any wheel re-checks the lower bound on
        // the first day.
        wheelDay?.setOnItemSelectedListener { _, _, position ->
            wheelDay?.selectedItemPosition = (position)
            refreshWheels()
        }
        wheelHour?.setOnItemSelectedListener { _, _, position ->
            wheelHour?.selectedItemPosition = (position)
            refreshWheels()
        }
        wheelMinute?.setOnItemSelectedListener { _, _, position ->
            wheelMinute?.selectedItemPosition = (position)
            refreshWheels()
        }
    }

    private fun refreshWheels() {
        // Hours are rebuilt first, so the minute check below sees the hour position as it stands
        // after the rebuild.
        refreshHourItems()
        refreshMinuteItems()
    }


    private fun refreshHourItems() {
        val earliestCalendar = getEarliestCalendar()
        // Read before the list is cleared, so the same hour value can be reselected afterwards.
        // With an earliest time of 14:50 and hour 09 on a later day, going back to the first day
        // gives 14..23; 9 is not found, so position 0 (14) is selected.
        val selectedHour = getSelectedHour()
        val startHour = getHourOfDay(earliestCalendar)

        hourItems.clear()
        if (wheelDay?.selectedItemPosition == 0) {
            // between now and end of day
            for (i in startHour..23) {
                addTwoDigitItem(i, hourItems)
            }
        } else {
            // each hour of next days
            for (i in 0..23) {
                addTwoDigitItem(i, hourItems)
            }
        }

        wheelHour?.setData(hourItems)
        // indexOfValue compares the values as numbers, so the value 9 matches the label "09".
        wheelHour?.selectedItemPosition = indexOfValue(selectedHour.toString(), hourItems)
    }

    private fun refreshMinuteItems() {
        val earliestCalendar = getEarliestCalendar()
        val selectedHour = getSelectedHour()
        val selectedMinute = getSelectedMinute()

        val startHour = getHourOfDay(earliestCalendar)
        val startMinute = getMinuteOfHour(earliestCalendar)

        minuteItems.clear()
        // Minutes are cut only on the first day and at the earliest hour: with an earliest time of
        // 14:50 the list is 50..59.
        if (wheelDay?.selectedItemPosition == 0 && selectedHour == startHour) {
            // between now and end of hour
            for (i in startMinute..59) {
                addTwoDigitItem(i, minuteItems)
            }
        } else {
            // each minutes of hour
            for (i in 0..59) {
                addTwoDigitItem(i, minuteItems)
            }
        }

        wheelMinute?.setData(minuteItems)
        wheelMinute?.selectedItemPosition = indexOfValue(selectedMinute.toString(), minuteItems)
    }


    private fun getSelectedHour(): Int {
        // When the position is outside the list, for example while hourItems is still empty on the
        // first refresh, the earliest hour is used.
        return if (hourItems.size > (wheelHour?.selectedItemPosition ?: 0)) {
            hourItems[wheelHour?.selectedItemPosition ?: 0].toInt()
        } else getEarliestCalendar().get(Calendar.HOUR_OF_DAY)
    }

    private fun getSelectedMinute(): Int {
        return if (minuteItems.size > (wheelMinute?.selectedItemPosition ?: 0)) {
            minuteItems[wheelMinute?.selectedItemPosition ?: 0].toInt()
        } else getEarliestCalendar().get(Calendar.MINUTE)
    }

    /**
     * Returns the index of the first numerically equal item, or 0 when there is none.
     */
    private fun indexOfValue(value: String, items: List<String>): Int {
        return items.find { item ->
            item.toInt() == value.toInt()
        }?.let {
            items.indexOf(it)
        } ?: 0
    }


    private fun fillDayItems(earliestCalendar: Calendar) {
        dayItems.clear()
        // The earliest date comes first, and the loop then appends 3651 more days, giving 3652
        // entries; the passed calendar is advanced in place.
        dayItems.add(createDateFormat().format(earliestCalendar.time))
        // 10 years more
        for (i in 0..3650) {
            dayItems.add(createDateFormat().format(earliestCalendar.apply { this.add(Calendar.DAY_OF_YEAR, 1) }.time))
        }
        wheelDay?.setData(dayItems)
    }

    private fun createDateFormat(): SimpleDateFormat {
        return DateFormatter.simpleDateFormat(getString(R.string.ISO_DATETIME_TIME_ZONE_FORMAT_1), Locale.JAPAN)
    }

    /**
     * A fresh calendar is made on each call, so the hour and minute bounds follow the clock while
     * the sheet stays open, but the day list does not.
     */
    private fun getEarliestCalendar(): Calendar {
        // add 15 minute later
        return Calendar.getInstance().apply {
            this.add(Calendar.MINUTE, 15)
        }
    }

    private fun addTwoDigitItem(i: Int, items: ArrayList<String>?) {
        // Pads to two digits: 5 becomes "05".
        items?.add("%02d".format(i))
    }

    private fun getHourOfDay(calendar: Calendar): Int {
        return calendar.get(Calendar.HOUR_OF_DAY)
    }

    private fun getMinuteOfHour(calendar: Calendar): Int {
        return calendar.get(Calendar.MINUTE)
    }

    override fun dismiss() {
        super.dismiss()
        showing = false
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Guards against a second show on this shared instance; the flag is cleared by dismiss,
        // by onCancel and when the view is destroyed.
        if (showing)  return
        super.show(manager, tag)
        showing = true
    }

    /**
     * Covers the sheet being closed without dismiss, such as a back press, so the flag is cleared
     * there too.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        showing = false
    }

    private fun formatToIsoDateTime(input: String): String {
        val inputFormat = DateFormatter.simpleDateFormat(getString(R.string.DATE_FORMAT_EXTENSION), Locale.US)
        // Z writes the zone offset as digits, for example +0900.
        val outputFormat = DateFormatter.simpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.JAPAN)
        val date = inputFormat.parse(input)
        // falls back to the current time when the input cannot be parsed
        return outputFormat.format(date ?: Date())
    }


}
