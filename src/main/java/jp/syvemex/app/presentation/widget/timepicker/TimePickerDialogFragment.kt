/*
 * Shows a modal dialog with hour and minute wheels and reports the chosen time through callbacks.
 * Callers fill in a Builder, whose show() packs the title, Data and minute step into fragment
 * arguments and adds the fragment unless one is already present under the same tag. On creation
 * the dialog reads those values from saved state if there is any, else from the arguments, binds
 * the wheels and keeps Data.minutes updated as either wheel moves. The positive button splits
 * minutes into hour and minute for the time-set listener, and the negative button marks Data as
 * cleared before calling the cancel listener or dismissing.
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

class TimePickerDialogFragment : AppCompatDialogFragment() {

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_DATA = "ARG_DATA"
        private const val ARG_MINUTE_STEP = "ARG_MINUTE_STEP"
        private const val TAG_DIALOG_TIME_PICKER = "TAG_DIALOG_TIME_PICKER"

        /**
         * Builds the arguments Bundle and shows the fragment under a fixed tag; the listeners are
         * set directly on the new instance, not through the Bundle.
         */
        private fun showDialog(
            fragmentManager: FragmentManager,
            title: String?,
            data: Data,
            minuteStep: Int,
            onTimeSetListener: ((dialog: TimePickerDialogFragment, hourOfDay: Int, minute: Int) -> Unit)?,
            onCancelListener: ((dialog: TimePickerDialogFragment) -> Unit)?
        ) {
            // Only one time picker dialog is shown at a time
            if (fragmentManager.findFragmentByTag(TAG_DIALOG_TIME_PICKER) != null) return

            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putParcelable(ARG_DATA, data)
            args.putInt(ARG_MINUTE_STEP, minuteStep)

            val dialog = TimePickerDialogFragment()
            dialog.arguments = args
            dialog.setOnTimeSetListener(onTimeSetListener)
            dialog.setOnCancelListener(onCancelListener)
            dialog.show(fragmentManager, TAG_DIALOG_TIME_PICKER)
        }
    }

    // minutes: time of day in minutes since midnight
    class Data(var minutes: Int, var cleared: Boolean = false) : Parcelable {

        /**
         * Reads fields in the order writeToParcel writes them, minutes as an int and then cleared
         * as a byte, so the two methods must change together.
         */
        constructor(parcel: Parcel) : this(
            minutes = parcel.readInt(),
            cleared = parcel.readByte() != 0.toByte()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(minutes)
            // cleared takes one byte, 1 or 0, and is read back as true for any nonzero byte.
            parcel.writeByte(if (cleared) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so the companion instance becomes the static CREATOR field that Android's
         * Parcel lookup expects.
         */
        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Collects options through chained setters; the defaults are an empty title, 00:00 and a
     * 5-minute step.
     */
    class Builder(private val context: Context?, private val fragmentManager: FragmentManager) {

        private var title: String? = ""
        private var onCancelListener: ((dialog: TimePickerDialogFragment) -> Unit)? = null
        private var onTimeSetListener: ((dialog: TimePickerDialogFragment, hourOfDay: Int, minute: Int) -> Unit)? =
            null
        private var data: Data = Data(0)
        private var minuteStep: Int = 5

        fun setOnCancelListener(listener: ((dialog: TimePickerDialogFragment) -> Unit)?): Builder {
            onCancelListener = listener
            return this
        }

        fun setOnTimeSetListener(listener: ((dialog: TimePickerDialogFragment, hourOfDay: Int, minute: Int) -> Unit)?): Builder {
            onTimeSetListener = listener
            return this
        }

        /**
         * Stores the time as minutes since midnight, e.g. setTime(9, 30) gives 570.
         */
        fun setTime(hour: Int, minute: Int): Builder {
            data.minutes = hour * 60 + minute
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setMinuteStep(minuteStep: Int): Builder {
            this.minuteStep = minuteStep
            return this
        }

        /**
         * Delegates to showDialog, which does nothing if a fragment with the dialog tag is already
         * attached.
         */
        fun show() = showDialog(
            fragmentManager,
            title,
            data,
            minuteStep,
            onTimeSetListener,
            onCancelListener
        )
    }

    /**
     * Bound by ButterKnife in onCreateDialog; its item position is the hour of day.
     */
    @BindView(R.id.hour)
    lateinit
    var hour: WheelPicker

    @BindView(R.id.minute)
    lateinit
    var minute: WheelPicker

    @BindView(R.id.tv_title)
    lateinit
    var tvTitle: TextView

    @BindView(R.id.positive)
    lateinit
    var positive: View

    @BindView(R.id.negative)
    lateinit
    var negative: View

    /**
     * Working copies of the options, filled in onCreateDialog and written out in
     * onSaveInstanceState.
     */
    private var title: String? = null
    private var data: Data? = null
    private var minuteStep = 5

    private var onCancelListener: ((dialog: TimePickerDialogFragment) -> Unit)? = null
    private var onTimeSetListener: ((dialog: TimePickerDialogFragment, hourOfDay: Int, minute: Int) -> Unit)? =
        null

    fun setOnCancelListener(listener: ((dialog: TimePickerDialogFragment) -> Unit)?) {
        onCancelListener = listener
    }

    fun setOnTimeSetListener(listener: ((dialog: TimePickerDialogFragment, hourOfDay: Int, minute: Int) -> Unit)?) {
        onTimeSetListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Outside touches and the back key do not close the dialog, so only the button handlers or
        // the listeners close it.
        this.isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Saved state wins over arguments, so a recreated dialog keeps the time chosen on the
        // wheels rather than the Builder's start time.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString(ARG_TITLE)
            // Title, data and minuteStep are restored from the saved state.
            data = savedInstanceState.getParcelable(ARG_DATA)
            minuteStep = savedInstanceState.getInt(ARG_MINUTE_STEP, 5)
        } else {
            title = arguments?.getString(ARG_TITLE)
            data = arguments?.getParcelable(ARG_DATA)
            minuteStep = arguments?.getInt(ARG_MINUTE_STEP) ?: 5
            // A fresh dialog starts with cleared false, even if the Data passed in was marked
            // cleared earlier.
            data?.cleared = false
        }

        // Falls back to the application context when the fragment has no context.
        val dialog = AppCompatDialog(
            context
                ?: AppEnvironment.getInstance().getApplicationCx(),
            R.style.Theme_Dialog_Visitation
        )
        dialog.setContentView(R.layout.dialog_time_picker)
        // Binds the annotated fields to views inside the dialog content, so it must come after
        // setContentView.
        ButterKnife.bind(this, dialog)

        if (!title.isNullOrEmpty()) {
            tvTitle.text = title
        } else {
            tvTitle.visibility = View.GONE
        }

        // Any step other than 1 uses the 5-minute list, e.g. a requested step of 15 ends up as 5.
        if (minuteStep == 1) {
            minute.setData((context?.resources?.getStringArray(R.array.minutes_q1)?.toList()))
        } else {
            minute.setData((context?.resources?.getStringArray(R.array.minutes_q5)?.toList()))
            // The wheel holds 5-minute entries, so the index step must match them.
            minuteStep = 5
        }

        if (data != null) {
            // Wheel indices come from minutes: 570 gives hour index 9 and, at step 5, minute index
            // 30 / 5 = 6; % 24 keeps values of 1440 or more within the hour list. The wheel
            // listeners are attached only when data exists.
            hour.selectedItemPosition = (data!!.minutes / 60) % 24
            hour.setOnItemSelectedListener(onWheelSelectedListener)
            minute.selectedItemPosition = data!!.minutes % 60 / minuteStep
            minute.setOnItemSelectedListener(onWheelSelectedListener)
        }

        positive.setOnClickListener { view: View -> onPositiveClicked(view) }
        negative.setOnClickListener { view: View -> onNegativeClicked(view) }

        return dialog
    }

    /**
     * Writes the current values, including the step as adjusted in onCreateDialog, which
     * onCreateDialog reads back first on recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(ARG_TITLE, title)
        outState.putParcelable(ARG_DATA, data)
        outState.putInt(ARG_MINUTE_STEP, minuteStep)
    }

    /**
     * Splits minutes back into hour and minute, e.g. 570 gives 9 and 30; when a listener is set,
     * dismissing is left to it.
     */
    private fun onPositiveClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        if (onTimeSetListener == null) {
            dismiss()
        } else {
            val hourOfDay = data!!.minutes / 60
            val minuteOfHour = data!!.minutes % 60
            onTimeSetListener!!.invoke(this, hourOfDay, minuteOfHour)
        }
    }

    private fun onNegativeClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // Marks the Data as cleared; the cancel listener, if set, then decides about dismissing,
        // otherwise the dialog dismisses itself.
        data?.cleared = true
        onCancelListener?.invoke(this) ?: dismiss()
    }

    /**
     * Recomputes minutes from the moved wheel's new position and the other wheel's current
     * position, e.g. hour position 14 with minute position 3 at step 5 gives 14 * 60 + 15 = 855.
     */
    private val onWheelSelectedListener =
        WheelPicker.OnItemSelectedListener { picker, _, position ->
            when (picker.id) {
                R.id.hour -> {
                    data?.minutes = position * 60 + minute.currentItemPosition * minuteStep
                }
                R.id.minute -> {
                    data?.minutes = hour.currentItemPosition * 60 + position * minuteStep
                }
                else -> Unit
            }
        }
}
