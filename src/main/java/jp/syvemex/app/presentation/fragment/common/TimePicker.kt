/*
 * Shows a bottom-sheet dialog with two wheels for picking an hour and a minute from
 * caller-supplied lists and hands back the choice as a Time. newInstance stores the listeners and
 * an argument Bundle on one shared instance. onViewCreated reads those arguments, fills both
 * wheels and selects the starting time, and only then attaches the wheel listeners. Changing the
 * hour rebuilds the minute wheel. Done converts the selected strings to Ints for the listener, and
 * the isShowing flag keeps a second show call from stacking another dialog.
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
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.firstNonNull
import jp.syvemex.app.common.extension.toArrayList
import jp.syvemex.app.presentation.model.Time

class TimePicker : BottomSheetDialogFragment() {

    private var hour = 0
    private var minute = 0
    private var time = Time()
    /**
     * Both listeners are lateinit and are set only by newInstance, so a tap or cancel on an
     * instance built any other way throws UninitializedPropertyAccessException.
     */
    private lateinit var onSelectedListener: Time.() -> Unit
    private lateinit var onCancelListener: () -> Unit
    private var isShowing: Boolean = false
    private var unbinder: Unbinder? = null

    @BindView
    lateinit var mHour: WheelPicker

    @BindView
    lateinit var mMinute: WheelPicker

    /**
     * Copy of whatever buildMinutes last put on the minute wheel, kept because setTime and onDone
     * turn wheel positions into minute strings through this list.
     */
    private val minuteItems = ArrayList<String>()

    private var hourList = ArrayList<String>()

    private var minuteList = ArrayList<String>()

    private fun bindWheelListeners() {
        mHour.setOnItemSelectedListener { picker, data, position ->
            val selectedMinute = mMinute.data[mMinute.currentItemPosition].toString()
            // Rebuilds the minutes for the newly picked hour and reselects the minute text the
            // user had, when the new list still contains it.
            mMinute.data = buildMinutes(hourList[position])
            mMinute.setSelectedItemPosition(mMinute.data.indexOf(selectedMinute).firstNonNull(0))
        }
        mMinute.setOnItemSelectedListener { picker, data, position ->
        }
    }

    private fun initData() {
        arguments?.run {
            hour = getInt(ARG_HOUR)
            minute = getInt(ARG_MINUTE)
            // A missing list becomes empty, and buildMinutes then fails on hourList.first() with
            // NoSuchElementException.
            hourList = getStringArrayList(ARG_LIST_HOUR) ?: ArrayList()
            minuteList = getStringArrayList(ARG_LIST_MINUTE) ?: ArrayList()
            time = Time(hour, minute)
            refreshPickers()
        }
    }

    override fun dismiss() {
        super.dismiss()
        isShowing = false
    }

    // The last hour of the list offers only the given minutes; other hours offer 00..59.
    private fun buildMinutes(hour: String): ArrayList<String> {
        // With hourList ["09","10","11"] and minuteList ["00","15","30"], "11" matches the third
        // branch and gets the three given minutes, while "09" is first but not "00" and falls to
        // the final branch, giving 00..59. A one-item list takes the first branch.
        val arr = ArrayList<String>().apply {
            if (hour == hourList.first() && hour == hourList.last()) {
                addAll(minuteList)
            } else if (hour == hourList.first() && hour == "00") {
                for (i in 0..59) add(String.format("%02d", i))
            } else if (hour == hourList.last()) {
                addAll(minuteList)
            } else {
                for (i in 0..59) add(String.format("%02d", i))
            }
        }
        minuteItems.clear()
        minuteItems.addAll(arr)
        return arr
    }

    fun setTime(time: Time) {
        this.time = time
        // Touches the bound wheels, so it may run only between onCreateView and onDestroyView. It
        // also relies on minuteItems already holding the current minute list.
        mHour.setSelectedItemPosition(hourList.indexOf(String.format("%02d", time.hours)))
        mMinute.setSelectedItemPosition(minuteItems.indexOf(String.format("%02d", time.minutes)))
    }

    fun refreshPickers() {
        mHour.data = hourList
        mMinute.data = buildMinutes(String.format("%02d", hour))
        setTime(time)
    }

    @OnClick
    fun onCancel() {
        dismiss()
        onCancelListener.invoke()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.time_picker_view, container, false).also {
            unbinder = ButterKnife.bind(this, it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder?.unbind()
        unbinder = null
        isShowing = false
    }

    @OnClick
    fun onDone() {
        // Reads the strings at the wheel positions, so "09" and "05" become Time(9, 5).
        time = Time(hourList[mHour.currentItemPosition].toInt(), minuteItems[mMinute.currentItemPosition].toInt())
        onSelectedListener.invoke(time)
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWheelListeners()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Ignores repeat calls while the dialog is up; dismiss, onCancel and onDestroyView clear
        // the flag.
        if (isShowing) return
        super.show(manager, tag)
        isShowing = true
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelListener.invoke()
        isShowing = false
    }

    companion object {
        // One shared instance is reused for every picker shown.
        private var INSTANCE = TimePicker()

        private const val ARG_HOUR = "ARG_HOUR"
        private const val ARG_MINUTE = "ARG_MINUTE"
        private const val ARG_LIST_HOUR = "ARG_LIST_HOUR"
        private const val ARG_LIST_MINUTE = "ARG_LIST_MINUTE"

        fun newInstance(
            hour: Int,
            minute: Int,
            listHour: List<String>,
            listMinute: List<String>,
            onSelected: Time.() -> Unit, onCancel: () -> Unit
        ) =
            INSTANCE.also {
                it.onSelectedListener = onSelected
                it.onCancelListener = onCancel
                it.arguments = Bundle().apply {
                    putInt(ARG_HOUR, hour)
                    putInt(ARG_MINUTE, minute)
                    putStringArrayList(ARG_LIST_HOUR, listHour.toArrayList())
                    putStringArrayList(ARG_LIST_MINUTE, listMinute.toArrayList())
                }
            }
    }
}
