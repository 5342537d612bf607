/*
 * Lays out hour and minute wheels and tracks the chosen time in a Time2 value. Setting time moves
 * both wheels and rebuilds the minute list. Each wheel selection replaces time with a new Time2
 * built from both wheels. At hour 48 the minute wheel offers only the zero entry.
 */
package jp.syvemex.app.presentation.widget.timepicker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.aigestudio.wheelpicker.WheelPicker
import jp.syvemex.app.R

class TimePickerView(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    @BindView(R.id.hour)
    lateinit
    var mHour: WheelPicker

    @BindView(R.id.minute)
    lateinit
    var mMinute: WheelPicker

    /**
     * Hour position at which updateMinutes shrinks the minute wheel to a single entry.
     */
    private val maxHourValue = 48
    private val zeroMinuteText = "00"

    interface OnTimeSetListener

    class Time2(var hour: Int = 0, var minute: Int = 0)

    /**
     * Order matters: the hour is selected and the minute list rebuilt before the minute position
     * is set, so that index refers to the list for that hour.
     */
    var time: Time2 = Time2()
        set(value) {
            field = value
            mHour.selectedItemPosition = value.hour
            updateMinutes()
            mMinute.selectedItemPosition = value.minute
        }

    init {
        ButterKnife.bind(this, View.inflate(context, R.layout.view_time_picker, this))

        mHour.setOnItemSelectedListener { picker, data, position -> onHourSelected(picker, data, position) }
        mMinute.setOnItemSelectedListener { picker, data, position -> onMinuteSelected(picker, data, position) }
    }

    private fun onHourSelected(picker: WheelPicker?, data: Any?, position: Int) {
        // Assigning time runs the setter, which reselects both wheels and calls updateMinutes
        // before the call on the next line.
        time.hour = position
        time = Time2(position, mMinute.selectedItemPosition)
        updateMinutes()
    }

    private fun onMinuteSelected(picker: WheelPicker?, data: Any?, position: Int) {
        time.minute = position
        time = Time2(mHour.selectedItemPosition, position)
    }

    fun setOnTimeSelectedListener(onTimeSetListener: OnTimeSetListener) {

    }

    // At the last hour only the zero minute can be chosen
    fun updateMinutes() {
        if (time.hour == maxHourValue) {
            mMinute.setData(listOf(zeroMinuteText))
            time.minute = 0
        } else {
            mMinute.setData(resources.getStringArray(R.array.minutes_q1).asList())
        }
    }
}
