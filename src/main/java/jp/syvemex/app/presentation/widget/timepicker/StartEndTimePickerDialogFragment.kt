/*
 * Shows a non-cancelable dialog with four wheels, hour and minute for a start time and for an end
 * time, and reports the chosen times as (hour, minute) pairs. Callers configure it through
 * Builder, whose show() hands title, minute step and a StartEndTimePickerData to
 * showDialogIfAbsent, which packs them into the fragment arguments. onCreateDialog reads them
 * back, or reads saved state after recreation, sets each wheel's position from
 * minutes-since-midnight values, and attaches one shared listener. Each wheel move rewrites start
 * or end in the shared data object from both wheels of that pair, and the positive and negative
 * buttons pass that data on to the onConfirm or onCancel callbacks.
 */
package jp.syvemex.app.presentation.widget.timepicker

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import app.util.AppEnvironment
import butterknife.BindView
import butterknife.ButterKnife
import com.aigestudio.wheelpicker.WheelPicker
import jp.syvemex.app.R

class StartEndTimePickerDialogFragment : AppCompatDialogFragment() {

    private var title: String? = null
    /**
     * Start and end are minutes since midnight; the wheels and the buttons read and write this one
     * object, so it holds the live selection.
     */
    private var data: StartEndTimePickerData? = null

    /**
     * Receives the fragment plus (hour, minute) pairs for start and end; it is held only on this
     * instance and is not written to the saved state.
     */
    var onConfirm: ((StartEndTimePickerDialogFragment, Pair<Int, Int>, Pair<Int, Int>) -> Unit)? = null
    var onCancel: ((StartEndTimePickerDialogFragment) -> Unit)? = null

    /**
     * Minutes per minute-wheel item; positions are turned into minutes by multiplying by it, so it
     * must match the minute wheel's data. It falls back to 60 when arguments are missing.
     */
    private var minuteStep: Int = 60

    @BindView(R.id.tv_title)
    lateinit var tvTitle: TextView
    @BindView(R.id.hour_start)
    lateinit var hourStart: WheelPicker
    @BindView(R.id.minute_start)
    lateinit var minuteStart: WheelPicker
    @BindView(R.id.hour_end)
    lateinit var hourEnd: WheelPicker
    @BindView(R.id.minute_end)
    lateinit var minuteEnd: WheelPicker
    @BindView(R.id.positive)
    lateinit var positive: View
    @BindView(R.id.negative)
    lateinit var negative: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps do not close the dialog; only the buttons or the callbacks
        // end it.
        this.isCancelable = false
    }

    /**
     * Saves the fields so onCreateDialog can rebuild the same selection after recreation; the
     * callbacks are not included.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(ARG_TITLE, title)
        outState.putParcelable(ARG_DATA, data)
        outState.putInt(ARG_MINUTE_STEP, minuteStep)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Saved state takes precedence over arguments, because the data in it carries the user's
        // wheel moves rather than the initial times.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString(ARG_TITLE)
            data = savedInstanceState.getParcelable(ARG_DATA)
            minuteStep = savedInstanceState.getInt(ARG_MINUTE_STEP)
        } else {
            title = arguments?.getString(ARG_TITLE)
            data = arguments?.getParcelable(ARG_DATA)
            minuteStep = arguments?.getInt(ARG_MINUTE_STEP) ?: 60
            // A fresh show clears the flag that onNegativeClick sets.
            data?.cancelled = false
        }

        // Falls back to the application context if the fragment has none.
        val dialog = AppCompatDialog(context ?: AppEnvironment.application.applicationContext, R.style.Theme_Dialog_Visitation)
        dialog.setContentView(R.layout.dialog_start_end_time_picker)

        val self = this
        ButterKnife.bind(self, dialog)

        // A null or empty title hides the header, so Builder's default empty title ends here.
        if (!title.isNullOrEmpty()) tvTitle.text = title
        else                        tvTitle.visibility = View.GONE

        // minute picker
        if (minuteStep == 1) {
            minuteStart.setData(resources.getStringArray(R.array.minutes_q1).toList())
            minuteEnd.setData(resources.getStringArray(R.array.minutes_q1).toList())
        }

        this.data?.let {
            hourStart.apply {
                // Example: start 570 (09:30) with step 5 gives hour position 9 and minute position
                // 30 / 5 = 6; the % 24 wraps 1500 (25:00) to position 1.
                selectedItemPosition = it.start / 60 % 24
                setOnItemSelectedListener(this@StartEndTimePickerDialogFragment.onItemSelectedListener)
            }
            minuteStart.apply {
                selectedItemPosition = it.start % 60 / minuteStep
                setOnItemSelectedListener(this@StartEndTimePickerDialogFragment.onItemSelectedListener)
            }
            hourEnd.apply {
                selectedItemPosition = it.end / 60 % 24
                setOnItemSelectedListener(this@StartEndTimePickerDialogFragment.onItemSelectedListener)
            }
            minuteEnd.apply {
                selectedItemPosition = it.end % 60 / minuteStep
                setOnItemSelectedListener(this@StartEndTimePickerDialogFragment.onItemSelectedListener)
            }
        }

        positive.setOnClickListener { onPositiveClick(self, it) }
        negative.setOnClickListener { onNegativeClick(self, it) }

        return dialog
    }

    /**
     * One listener serves all four wheels, and onItemSelected tells them apart by view id. It is
     * created with the fragment, before onCreateDialog runs.
     */
    private val onItemSelectedListener: WheelPicker.OnItemSelectedListener = WheelPicker.OnItemSelectedListener { picker, data, position ->
        onItemSelected(this, picker, data, position)
    }

    companion object {

        private const val TAG_DIALOG_TIME_PICKER = "TAG_DIALOG_TIME_PICKER"

        private const val ARG_TITLE        = "ARG_TITLE"
        private const val ARG_MINUTE_STEP  = "ARG_MINUTE_STEP"
        private const val ARG_DATA         = "ARG_DATA"

        private fun showDialogIfAbsent(fragmentManager            : FragmentManager,
                               title                  : String?,
                               minuteStep        : Int,
                               data                  : StartEndTimePickerData,
                               onConfirm             : ((StartEndTimePickerDialogFragment, Pair<Int, Int>, Pair<Int, Int>) -> Unit)?,
                               onCancel              : ((StartEndTimePickerDialogFragment) -> Unit)?) {

            // If a dialog is already added under this tag, no second one is created, so repeated
            // taps show only one picker.
            if (fragmentManager.findFragmentByTag(TAG_DIALOG_TIME_PICKER) != null) return

            val args = Bundle()
            args.putString(ARG_TITLE,       title)
            args.putInt   (ARG_MINUTE_STEP, minuteStep)
            args.putParcelable(ARG_DATA,    data)

            val dialog = StartEndTimePickerDialogFragment()
            dialog.arguments = args
            dialog.onConfirm = onConfirm
            dialog.onCancel  = onCancel
            dialog.show(fragmentManager, TAG_DIALOG_TIME_PICKER)
        }

        /**
         * Converts minutes back to (hour, minute), so 570 gives (9, 30). When a callback is set
         * the dialog stays open, and the callback gets the fragment and decides when to dismiss.
         * The !! throws if no data was supplied, but showDialogIfAbsent always supplies it.
         */
        private fun onPositiveClick(self: StartEndTimePickerDialogFragment, view: View) {
            val listener = self.onConfirm
            if (listener == null) self.dismiss()
            else {
                val data = self.data!!
                listener.invoke(self,
                        Pair(data.start / 60,
                                        data.start % 60),
                        Pair(data.end / 60,
                                        data.end % 60))
            }
        }

        private fun onNegativeClick(self: StartEndTimePickerDialogFragment, view: View) {
            // Marks the shared data as cancelled before the callback runs.
            self.data?.let { it.cancelled = true }
            val listener = self.onCancel
            if (listener == null) self.dismiss()
            else listener.invoke(self)
        }

        /**
         * Rebuilds start or end from the moved wheel's new position and the other wheel's current
         * position. Example: with step 5, moving the hour wheel to 10 while the minute wheel sits
         * at 6 gives 10 * 60 + 6 * 5 = 630 (10:30).
         */
        private fun onItemSelected(self: StartEndTimePickerDialogFragment, picker: WheelPicker, data: Any, position: Int) {
            when (picker.id) {
                R.id.hour_start -> {
                    self.data?.let {
                        it.start = position * 60 + self.minuteStart.currentItemPosition * self.minuteStep
                    }
                }
                R.id.minute_start -> {
                    self.data?.let {
                        it.start = self.hourStart.currentItemPosition * 60 + position * self.minuteStep
                    }
                }
                R.id.hour_end -> {
                    self.data?.let {
                        it.end = position * 60 + self.minuteEnd.currentItemPosition * self.minuteStep
                    }
                }
                R.id.minute_end -> {
                    self.data?.let {
                        it.end = self.hourEnd.currentItemPosition * 60 + position * self.minuteStep
                    }
                }
            }
        }
    }

    /**
     * Parcelable holder for start, end and the cancel flag. The Parcel constructor reads the
     * fields in the same order writeToParcel writes them, with the flag stored as one byte.
     */
    class StartEndTimePickerData(var start: Int, var end: Int, var cancelled: Boolean = false) : Parcelable {

        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readByte() != 0.toByte()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(start)
            parcel.writeInt(end)
            parcel.writeByte(if (cancelled) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<StartEndTimePickerData> {
            override fun createFromParcel(parcel: Parcel): StartEndTimePickerData {
                return StartEndTimePickerData(parcel)
            }

            override fun newArray(size: Int): Array<StartEndTimePickerData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Collects settings and passes them to showDialogIfAbsent; data starts at 0 and 0 (midnight)
     * unless startTime or endTime sets it.
     */
    class Builder(private val context: Context?, private val fragmentManager: FragmentManager) {

        private var title: String? = ""

        private var data: StartEndTimePickerData = StartEndTimePickerData(0, 0)

        private var onConfirmCallback: ((StartEndTimePickerDialogFragment, Pair<Int, Int>, Pair<Int, Int>) -> Unit)? = null
        private var onCancelCallback: ((StartEndTimePickerDialogFragment) -> Unit)? = null

        /**
         * The Builder's default step is 5, unlike the fragment's fallback of 60.
         */
        private var minuteStep = 5

        fun title(title: Int): Builder {
            // A null context gives a null title, which the dialog hides.
            this.title = context?.getString(title)
            return this
        }

        fun minuteStep(step: Int): Builder {
            this.minuteStep = step
            return this
        }

        /**
         * Stores minutes since midnight, so (9, 30) becomes 570.
         */
        fun startTime(hour: Int, minute: Int): Builder {
            this.data.start = hour * 60 + minute
            return this
        }

        fun startTime(minute: Int): Builder {
            this.data.start = minute
            return this
        }

        /**
         * Parses "HH:mm", where the local start is the hour and end is the minute: "9:30" becomes
         * 570. A string without ':' throws IndexOutOfBoundsException, and non-numeric parts throw
         * NumberFormatException.
         */
        fun startTime(startTime: String): Builder {
            val times = startTime.split(":")
            val start = times[0].toInt()
            val end = times[1].toInt()

            this.data.start = start * 60 + end
            return this
        }

        fun endTime(hour: Int, minute: Int): Builder {
            this.data.end = hour * 60 + minute
            return this
        }

        fun endTime(minute: Int): Builder {
            this.data.end = minute
            return this
        }

        fun endTime(endTime: String): Builder {
            val times = endTime.split(":")
            val start = times[0].toInt()
            val end = times[1].toInt()

            this.data.end = start * 60 + end
            return this
        }

        fun onConfirm(callback: ((StartEndTimePickerDialogFragment, Pair<Int, Int>, Pair<Int, Int>) -> Unit)?): Builder {
            this.onConfirmCallback = callback
            return this
        }

        /**
         * Shows nothing if a picker with the shared tag is already present.
         */
        fun show() {
            StartEndTimePickerDialogFragment.showDialogIfAbsent(fragmentManager, title, minuteStep, data, onConfirmCallback, onCancelCallback)
        }
    }
}
