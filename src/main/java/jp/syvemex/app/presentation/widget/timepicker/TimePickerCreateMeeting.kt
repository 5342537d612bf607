/*
 * Builds a same-day meeting time chooser from five wheel pickers: start hour, start minute, end
 * hour, end minute and a people count. Each wheel's data is a list of two-digit strings rebuilt
 * from the current clock and the wheels' previous selections. Any wheel change runs
 * refreshAllPickers, which rebuilds the minute lists and then the hour lists. notifySelection then
 * packs the chosen values into a MeetingTime and passes it to the listener. setPickerVisible is
 * the entry point: late in the day it reports that no time is available; otherwise it shows the
 * view and fills the wheels.
 */
package jp.syvemex.app.presentation.widget.timepicker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.aigestudio.wheelpicker.WheelPicker
import java.util.Calendar
import jp.syvemex.app.R

/**
 * The layout is inflated into this view in init, so the bound wheels exist before any list is
 * built or selected.
 */
class TimePickerCreateMeeting @JvmOverloads constructor(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    @BindView(R.id.start_hour)
    lateinit var startHour: WheelPicker
    @BindView(R.id.end_hour)
    lateinit var endHour: WheelPicker

    @BindView(R.id.start_minute)
    lateinit var startMinute: WheelPicker
    @BindView(R.id.end_minute)
    lateinit var endMinute: WheelPicker
    @BindView(R.id.people_meeting)
    lateinit var peopleMeeting: WheelPicker

    private var timeSetListener: OnTimeSelectedListener? = null

    /**
     * Assigning a value also moves each wheel to that value by numeric lookup, so wheels and
     * stored time stay in step after each notification.
     */
    private var selectedTime: MeetingTime = MeetingTime()
        private set(value) {
            field = value
            startHour.selectedItemPosition = findItemIndex(value.startHour2, startHourItems)
            startMinute.selectedItemPosition = findItemIndex(value.startMinute2, startMinuteItems)
            endHour.selectedItemPosition = findItemIndex(value.endHour2, endHourItems)
            endMinute.selectedItemPosition = findItemIndex(value.endMinute2, endMinuteItems)
            peopleMeeting.selectedItemPosition = value.peopleIndex2
        }

    /**
     * Binding must come before the listeners are attached, because the lateinit wheel fields are
     * filled only by ButterKnife.bind.
     */
    init {
        ButterKnife.bind(this, View.inflate(context, R.layout.view_meeting_start_end_time_picker, this))

        startHour.setOnItemSelectedListener { _, _, position -> onStartHourSelected(position) }
        startMinute.setOnItemSelectedListener { _, _, position -> onStartMinuteSelected(position) }
        endHour.setOnItemSelectedListener { _, _, position -> onEndHourSelected(position) }
        endMinute.setOnItemSelectedListener { _, _, position -> onEndMinuteSelected(position) }
        peopleMeeting.setOnItemSelectedListener { _, _, position -> onPeopleSelected(position) }
    }

    private val startHourItems = ArrayList<String>()
    private val endHourItems = ArrayList<String>()
    private val startMinuteItems = ArrayList<String>()
    private val endMinuteItems = ArrayList<String>()

    /**
     * From minute 55 on, the next five-minute mark falls in the next hour. For example, 14:57
     * yields 15, matching pickerCurrentMinute's 0.
     */
    private val pickerCurrentHour: Int
        get() = if (Calendar.getInstance()[Calendar.MINUTE] >= 55) Calendar.getInstance()[Calendar.HOUR_OF_DAY] + 1 else Calendar.getInstance()[Calendar.HOUR_OF_DAY]

    /**
     * Gives the next multiple of five strictly after now, wrapped to 0..55. For example, minute 12
     * gives 15; minutes 55 to 59 give 60 % 60 = 0.
     */
    private val pickerCurrentMinute: Int
        get() = 5 * (1 + Calendar.getInstance()[Calendar.MINUTE] / 5) % 60

    /**
     * Reads the value shown at the wheel position. While the list is still empty, as on the first
     * build, it falls back to the clock-based hour.
     */
    private val selectedStartHour: Int
        get() = if (startHourItems.size > startHour.selectedItemPosition) {
            startHourItems[startHour.selectedItemPosition].toInt()
        } else {
            pickerCurrentHour
        }

    private val selectedStartMinute: Int
        get() = if (startMinuteItems.size > startMinute.selectedItemPosition) {
            startMinuteItems[startMinute.selectedItemPosition].toInt()
        } else {
            pickerCurrentMinute
        }

    /**
     * Unlike the start getters, an empty or short end list falls back to 0.
     */
    private val selectedEndHour: Int
        get() = if (endHourItems.size > endHour.selectedItemPosition) {
            endHourItems[endHour.selectedItemPosition].toInt()
        } else 0


    private val selectedEndMinute: Int
        get() = if (endMinuteItems.size > endMinute.selectedItemPosition) {
            endMinuteItems[endMinute.selectedItemPosition].toInt()
        } else 0

    private fun addFormattedValue(value: Int, hourList: ArrayList<String>?, minuteList: ArrayList<String>?) {
        hourList?.add("%02d".format(value))
        minuteList?.add("%02d".format(value))
    }

    /**
     * Matching is numeric, so "5" from Int.toString finds "05". A value that is not present
     * selects index 0.
     */
    private fun findItemIndex(item: String, list: List<String>): Int {
        val itemInList = list.find { it.toInt() == item.toInt() }
        return if (itemInList != null) {
            list.indexOf(itemInList)
        } else {
            0
        }
    }

    /**
     * From 23:51 on, the wheels get fresh empty lists instead of rebuilt items. The item lists
     * themselves are left as they were.
     */
    private fun refreshItems() {
        if (Calendar.getInstance()[Calendar.HOUR_OF_DAY] == 23 && Calendar.getInstance()[Calendar.MINUTE] > 50) {
            startHour.data = ArrayList()
            endHour.data = ArrayList()
            startMinute.data = ArrayList()
            endMinute.data = ArrayList()
        } else {
            buildHourItems()
            buildMinuteItems()
        }
    }

    /**
     * The listener is notified only when both hour lists hold items after the rebuild.
     */
    private fun refresh() {
        refreshItems()
        if (startHourItems.size > 0 && endHourItems.size > 0) {
            notifySelection()
        }
    }

    /**
     * Selections are read into locals before the lists are cleared, because the getters index into
     * these same lists and would fall back once they are empty.
     */
    private fun buildHourItems() {
        val pickerHour = pickerCurrentHour
        val startHourSelected = selectedStartHour
        val startMinuteSelected = selectedStartMinute
        val endHourSelected = selectedEndHour
        val endMinuteSelected = selectedEndMinute

        startHourItems.clear()
        endHourItems.clear()

        if (startMinuteSelected > 55) {
            for (value in pickerHour + 1..23) {
                addFormattedValue(value, startHourItems, null)
            }
            for (value in startHourSelected + 1..23) {
                addFormattedValue(value, null, endHourItems)
            }
        } else {
            // Start hours run from the current picker hour to 23, so no past hour can be chosen.
            for (value in pickerHour..23) { //create start hour time
                addFormattedValue(value, startHourItems, null)
            }

            // A start at minute 55 pushes the earliest end into the next hour. For example, a
            // start of 14:55 with the clock at 10 gives end hours 15..23.
            if (startMinuteSelected >= 55) {
                val startHour2: Int = if (startHourSelected >= pickerHour) {
                    startHourSelected
                } else {
                    pickerHour
                }

                for (value in startHour2 + 1..23) {
                    addFormattedValue(value, null, endHourItems)
                }
            } else {
                // Otherwise end hours begin at the later of the chosen start hour and the current
                // hour, so the end can share the start hour.
                if (startHourSelected < pickerHour) {
                    for (value in pickerHour..23) {
                        addFormattedValue(value, null, endHourItems)
                    }
                } else {
                    for (value in startHourSelected..23) {
                        addFormattedValue(value, null, endHourItems)
                    }
                }
            }
        }

        startHour.data = startHourItems
        endHour.data = endHourItems

        // Keeps every selection when the end is still at least five minutes after the start. For
        // example, 14:30 to 14:30 fails this test and falls to the reset branch.
        if (endHourSelected > startHourSelected || (endHourSelected == startHourSelected && endMinuteSelected >= startMinuteSelected + 5)) {
            //update current selections positions
            startHour.selectedItemPosition = findItemIndex(startHourSelected.toString(), startHourItems)
            startMinute.selectedItemPosition = findItemIndex(startMinuteSelected.toString(), startMinuteItems)
            endHour.selectedItemPosition = findItemIndex(endHourSelected.toString(), endHourItems)
            endMinute.selectedItemPosition = findItemIndex(endMinuteSelected.toString(), endMinuteItems)
        } else {
            //reset selections positions
            startHour.selectedItemPosition = findItemIndex(startHourSelected.toString(), startHourItems)
            startMinute.selectedItemPosition = findItemIndex(startMinuteSelected.toString(), startMinuteItems)
            // Moves the end hour to the earliest allowed entry in the rebuilt list.
            endHour.selectedItemPosition = 0
            endMinute.selectedItemPosition = findItemIndex(endMinuteSelected.toString(), endMinuteItems)
        }
    }

    /**
     * Reads the hour selections from the hour lists of the previous build, since refreshAllPickers
     * runs this before buildHourItems.
     */
    private fun buildMinuteItems() {
        val pickerHour = pickerCurrentHour
        val pickerMinute = pickerCurrentMinute
        val startHourSelected = selectedStartHour
        val startMinuteSelected = selectedStartMinute
        val endHourSelected = selectedEndHour
        val endMinuteSelected = selectedEndMinute

        // finalHour equals the start hour whenever the end hour is not later than it, which is the
        // case the end minutes must follow.
        val finalHour = if (startHourSelected <= endHourSelected) endHourSelected else startHourSelected

        startMinuteItems.clear()
        endMinuteItems.clear()

        // A start hour later than the clock hour allows all twelve five-minute marks for the
        // start.
        if (startHourSelected > pickerHour) {
            for (i in 0..55 step 5) {
                addFormattedValue(i, startMinuteItems, endMinuteItems)
            }
            // When end and start share an hour, end minutes begin five after the start. A start of
            // :55 wraps to 0 and yields the full list.
            if (startHourSelected == finalHour) {
                endMinuteItems.clear()
                val startRange = (startMinuteSelected + 5) % 60
                for (i in startRange..55 step 5) {
                    addFormattedValue(i, null, endMinuteItems)
                }
                // At 23:55 the wrapped list begins at 00, and that first entry is dropped.
                if (startMinuteSelected == 55 && startHourSelected == 23 && endMinuteItems.size > 0) {
                    endMinuteItems.removeAt(0)
                }
            }
        } else { // startHourSelected <= pickerHour
            // In the current hour, start minutes begin at the next five-minute mark.
            for (i in pickerMinute..55 step 5) {
                addFormattedValue(i, startMinuteItems, null)
            }

            when {
                // A start of :55 ends in a later hour, so every end minute is offered.
                startMinuteSelected == 55 -> {
                    for (i in 0..55 step 5) {
                        addFormattedValue(i, null, endMinuteItems)
                    }
                }
                // If the kept start minute is now in the past, end minutes are based on the clock
                // instead. For example, clock 10:12 gives pickerMinute 15, so the end list runs
                // from 20 to 55.
                startMinuteSelected < pickerMinute -> {
                    val startRange = (pickerMinute + 5)
                    for (i in startRange..55 step 5) {
                        addFormattedValue(i, null, endMinuteItems)
                    }
                }
                else -> {
                    val startRange = (startMinuteSelected + 5)
                    for (i in startRange..55 step 5) {
                        addFormattedValue(i, null, endMinuteItems)
                    }
                }
            }

            // pickerMinute holds only multiples of five, so this means 55. Then pickerMinute + 5
            // is 60, the range above is empty, and the list is refilled with all marks.
            if (pickerMinute > 50) {
                //in this case we have only one minute
                endMinuteItems.clear()

                for (i in 0..55 step 5) {
                    addFormattedValue(i, null, endMinuteItems)
                }
            }
        }

        // At hour 23 the last start minute, 55, is removed. A start at 23:55 would need an end on
        // the next day.
        if (startHourSelected == 23) {
            //remove latest value cuz there is next day (not supported)
            startMinuteItems.removeAt(startMinuteItems.size - 1)
        }

        // An end hour after the start hour frees the end minute entirely, whatever the branches
        // above produced.
        if (endHourSelected > startHourSelected) { //endRange rebuild for different modes
            endMinuteItems.clear()
            for (i in 0..55 step 5) {
                addFormattedValue(i, null, endMinuteItems)
            }
        }

        //add values from list to picker
        startMinute.data = startMinuteItems
        endMinute.data = endMinuteItems

        //re-select previously selected values
        startMinute.selectedItemPosition = findItemIndex(startMinuteSelected.toString(), startMinuteItems)
        // Positions are restored by value, because the rebuilt lists may be shorter or shifted.
        endMinute.selectedItemPosition = findItemIndex(endMinuteSelected.toString(), endMinuteItems)
    }


    /**
     * Minutes are rebuilt first, so the hour build sees the new minute lists when it checks the
     * end against the start.
     */
    private fun refreshAllPickers() {
        buildMinuteItems()
        buildHourItems()

        notifySelection()
    }

    /**
     * Positions index straight into the item lists, so all four lists must be non-empty first.
     */
    private fun notifySelection() {
        if (startHourItems.isNotEmpty() && endHourItems.isNotEmpty() && startMinuteItems.isNotEmpty() && endMinuteItems.isNotEmpty()) {
            val startHourText = startHourItems[startHour.selectedItemPosition]
            val startMinuteText = startMinuteItems[startMinute.selectedItemPosition]
            val endHourText = endHourItems[endHour.selectedItemPosition]
            val endMinuteText = endMinuteItems[endMinute.selectedItemPosition]
            val peoplePosition = peopleMeeting.selectedItemPosition

            // Goes through the setter, which moves the wheels back to these values.
            selectedTime = MeetingTime(startHourText, startMinuteText, endHourText, endMinuteText, peoplePosition)

            timeSetListener?.onTimeSelected(selectedTime)
        }
    }

    private fun onStartHourSelected(position: Int) {
        startHour.selectedItemPosition = position
        refreshAllPickers()
    }

    private fun onStartMinuteSelected(position: Int) {
        startMinute.selectedItemPosition = position
        refreshAllPickers()
    }

    private fun onEndHourSelected(position: Int) {
        endHour.selectedItemPosition = position
        refreshAllPickers()
    }

    private fun onEndMinuteSelected(position: Int) {
        endMinute.selectedItemPosition = position
        refreshAllPickers()
    }

    /**
     * The index is stored at once. refreshAllPickers then replaces selectedTime with a new
     * MeetingTime that takes the people position from the wheel, but only when all four lists hold
     * items.
     */
    private fun onPeopleSelected(position: Int) {
        selectedTime.setPeopleIndex(position)
        peopleMeeting.selectedItemPosition = position

        refreshAllPickers()
    }

    companion object

    /**
     * At 23:50 or later, a request to show only tells the listener that no time is left, and
     * visibility is left unchanged. Otherwise showing also rebuilds every wheel.
     */
    fun setPickerVisible(visible: Boolean) {
        if (Calendar.getInstance()[Calendar.HOUR_OF_DAY] == 23 && Calendar.getInstance()[Calendar.MINUTE] >= 50) {
            if(visible) {
                timeSetListener?.onNoTimeAvailable()
            }
        } else {
            setVisibility(if (visible) View.VISIBLE else View.GONE)
            if (visible) {
                refresh()
            }
        }
    }

    fun setOnTimeSelectedListener(onTimeSetListener: OnTimeSelectedListener) {
        this.timeSetListener = onTimeSetListener
    }

    /**
     * onNoTimeAvailable is called only from setPickerVisible. onTimeSelected is called after each
     * rebuild that yields a full selection.
     */
    interface OnTimeSelectedListener {
        fun onNoTimeAvailable()
        fun onTimeSelected(meetingTime: MeetingTime)
    }

    /**
     * Times are kept as the wheels' two-digit strings. Only the people index can change after
     * construction.
     */
    class MeetingTime(
            private val startHour: String = "00",
            private val startMinute: String = "00",
            private val endHour: String = "00",
            private val endMinute: String = "00",
            private var peopleIndex: Int = 0) {

        val startHour2 get() = startHour
        val startMinute2 get() = startMinute
        val endHour2 get() = endHour
        val endMinute2 get() = endMinute

        val peopleIndex2 get() = peopleIndex

        fun setPeopleIndex(peopleIndex2: Int) {
            peopleIndex = peopleIndex2
        }
    }
}
