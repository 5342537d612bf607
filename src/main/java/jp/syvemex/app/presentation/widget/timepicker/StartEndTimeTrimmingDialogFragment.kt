/*
 * Shows a non-cancelable dialog that narrows a given start–end range with two wheels of times in
 * 5-minute steps, one for the new start and one for the new end. On a fresh show, onCreateDialog
 * rounds the incoming start up and the end down to 5-minute marks, stores them as alignedStart and
 * alignedEnd, and builds both wheel label lists from them. Wheel moves rewrite start or end in the
 * shared data from alignedStart and the wheel position. The buttons then pass the result to
 * onConfirm or onCancel in the same way as the start/end picker.
 */
package jp.syvemex.app.presentation.widget.timepicker

import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import app.util.AppEnvironment
import butterknife.BindView
import butterknife.ButterKnife
import com.aigestudio.wheelpicker.WheelPicker
import jp.syvemex.app.R
import java.util.Locale

class StartEndTimeTrimmingDialogFragment : AppCompatDialogFragment() {

    private var title: String? = null
    /**
     * Start and end are minutes since midnight; after alignment they lie on 5-minute marks, and
     * wheel moves keep them there.
     */
    private var data: StartEndTimePickerData? = null

    private var onConfirm: ((StartEndTimeTrimmingDialogFragment, Pair<Int, Int>, Pair<Int, Int>) -> Unit)? = null
    private var onCancel:  ((StartEndTimeTrimmingDialogFragment) -> Unit)? = null

    @BindView(R.id.tv_title)
    lateinit var tvTitle: TextView
    @BindView(R.id.start_time)
    lateinit var startTime: WheelPicker
    @BindView(R.id.end_time)
    lateinit var endTime: WheelPicker
    @BindView(R.id.positive)
    lateinit var positive: View
    @BindView(R.id.negative)
    lateinit var negative: View

    /**
     * Bounds of the range after rounding; both wheel lists and every position-to-minute conversion
     * are measured from alignedStart.
     */
    private var alignedStart: Int = 0
    private var alignedEnd: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the buttons close the dialog.
        this.isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (savedInstanceState != null) {
            title = savedInstanceState.getString(ARG_TITLE)
            data = savedInstanceState.getParcelable(ARG_DATA)
            alignedStart = savedInstanceState.getInt(ARG_ALIGNED_START)
            alignedEnd = savedInstanceState.getInt(ARG_ALIGNED_END)
        } else {
            title = arguments?.getString(ARG_TITLE)
            data = arguments?.getParcelable(ARG_DATA)
            // Alignment runs only on a fresh show; after recreation alignedStart and alignedEnd
            // come from the saved state.
            data?.let {
                it.cancelled = false
                // Round the start up and the end down to 5-minute steps
                alignedStart = if (it.start % 5 == 0) it.start else it.start - (it.start % 5) + 5
                alignedEnd = if (it.end % 5 == 0) it.end else it.end - (it.end % 5) + 0
                // Example: start 543 (09:03) becomes 545 (09:05) and end 1078 (17:58) becomes 1075
                // (17:55); values already on a mark stay unchanged.
                it.start = alignedStart
                it.end = alignedEnd
            }
        }

        val dialog = AppCompatDialog(context ?: AppEnvironment.application.applicationContext, R.style.Theme_Dialog_Visitation)
        dialog.setContentView(R.layout.dialog_start_end_time_trimmer)

        val self = this
        ButterKnife.bind(self, dialog)

        if (!title.isNullOrEmpty()) tvTitle.text = title
        else                        tvTitle.visibility = View.GONE

        // Start positions count 5-minute steps from alignedStart. After recreation, data holds the
        // last selection, so start 560 with alignedStart 545 reopens at position 3.
        startTime.apply {
            setData(startTimeItems())
            selectedItemPosition = this@StartEndTimeTrimmingDialogFragment.data?.let { d -> (d.start - alignedStart) / 5 } ?: 0
            setOnItemSelectedListener(this@StartEndTimeTrimmingDialogFragment.onItemSelectedListener)
        }

        endTime.apply {
            endTimeItems().also {
                setData(it)
                // End items begin one step after alignedStart, hence the - 1: on a fresh show end
                // equals alignedEnd, which is the last item. With no data, the last item is
                // selected.
                selectedItemPosition = this@StartEndTimeTrimmingDialogFragment.data?.let { d -> (d.end - alignedStart) / 5 - 1 } ?: it.size - 1
            }

            setOnItemSelectedListener(this@StartEndTimeTrimmingDialogFragment.onItemSelectedListener)
        }

        positive.setOnClickListener { onPositiveClick(self, it) }
        negative.setOnClickListener { onNegativeClick(self, it) }

        return dialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(ARG_TITLE, title)
        outState.putParcelable(ARG_DATA, data)
        outState.putInt(ARG_ALIGNED_START, alignedStart)
        outState.putInt(ARG_ALIGNED_END, alignedEnd)
    }

    /**
     * Labels run from alignedStart up to but not including alignedEnd; with 545 and 1075 that is
     * 09:05 to 17:50. If alignedEnd is not above alignedStart, the list is empty.
     */
    private fun startTimeItems(): List<String> {
        return (alignedStart until alignedEnd step 5).map {
            String.format(Locale.US, "%02d:%02d", it / 60, it % 60)
        }
    }

    /**
     * Labels run from one step after alignedStart through alignedEnd inclusive, 09:10 to 17:55 in
     * the example, so the earliest end is five minutes after the earliest start.
     */
    private fun endTimeItems(): List<String> {
        return (IntRange(alignedStart + 5, alignedEnd) step 5).map {
            String.format(Locale.US, "%02d:%02d", it / 60, it % 60)
        }
    }

    private val onItemSelectedListener: WheelPicker.OnItemSelectedListener = WheelPicker.OnItemSelectedListener { picker, data, position ->
        onItemSelected(this, picker, data, position)
    }

    companion object {

        private const val ARG_TITLE        = "ARG_TITLE"
        private const val ARG_DATA         = "ARG_DATA"
        private const val ARG_ALIGNED_START = "ARG_ALIGNED_START"
        private const val ARG_ALIGNED_END   = "ARG_ALIGNED_END"

        /**
         * Reports start and end as (hour, minute) pairs and leaves dismissal to the callback;
         * without a callback it just dismisses.
         */
        private fun onPositiveClick(self: StartEndTimeTrimmingDialogFragment, view: View) {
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

        private fun onNegativeClick(self: StartEndTimeTrimmingDialogFragment, view: View) {
            // Flags the shared data as cancelled before notifying.
            self.data?.let { it.cancelled = true }
            val listener = self.onCancel
            if (listener == null) self.dismiss()
            else listener.invoke(self)
        }

        /**
         * Position p maps back to minutes from alignedStart: start p gives alignedStart + 5p, and
         * end p gives alignedStart + 5p + 5, because the end list starts one step later. Example:
         * alignedStart 545 with end position 2 gives 560 (09:20).
         */
        private fun onItemSelected(self: StartEndTimeTrimmingDialogFragment, picker: WheelPicker, data: Any, position: Int) {
            when (picker.id) {
                R.id.start_time -> {
                    self.data?.let {
                        // Until a wheel is moved, data keeps the aligned start or end.
                        it.start = self.alignedStart + position * 5
                    }
                }
                R.id.end_time -> {
                    self.data?.let {
                        it.end = self.alignedStart + position * 5 + 5
                    }
                }
            }
        }
    }

    /**
     * Same layout as the picker's data class: start, end, then the flag as one byte, read back in
     * that order. Here the flag has no default.
     */
    class StartEndTimePickerData(var start: Int, var end: Int, var cancelled: Boolean) : Parcelable {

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
}
