/*
 * Renders one other-plan row as a single line made of a start date, a start time slot, an end date
 * and an end time slot. bind first sets the enabled state, background and bottom divider through
 * updateItemState and updateLineVisibility, then builds the four text parts. Each part falls back
 * to an empty string when the plan, its date or its slot is missing. Tapping the row sends the
 * adapter position to the constructor callback.
 */
package jp.syvemex.app.presentation.adapter.holder.shift

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindArray
import butterknife.BindColor
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import java.util.Calendar
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.shift.OtherPlanItem
import util.DateUtils2
import app.ui.holder.ClickableViewHolder

class OtherPlanViewHolder(itemView: View, onClickItem: (Int) -> Unit) : ClickableViewHolder(itemView) {

    @BindView(R.id.tv_date_other_plan) lateinit var tvDateOtherPlan: TextView
    @BindView(R.id.lnl_parent) lateinit var lnlParent: LinearLayout
    @BindView(R.id.line_bottom) lateinit var lineBottom: View

    @BindString(R.string.holiday_date) lateinit var textDate: String
    @BindString(R.string.plan_time_format) lateinit var textItem: String

    /**
     * Background for rows shown in the disabled (deleted) state; enabled rows use plain white
     * instead.
     */
    @JvmField @BindColor(R.color.bg_shift_add_time_registered) @ColorInt var colorItemDeleted: Int = 0

    /**
     * Labels indexed by the plan's slot number; an index outside the array gives an empty label
     * through getOrNull instead of throwing.
     */
    @BindArray(R.array.array_time_slot) lateinit var listTimeSlot: Array<String>

    init {
        ButterKnife.bind(this, itemView)

        itemView.setOnClickListener { onClickItem(adapterPosition) }
    }

    fun bind(plan: OtherPlanItem?,
             position: Int,
             planSize: Int,
             isShowDeleted: Boolean) {

        updateItemState(isShowDeleted, position, planSize)

        var startDateStr = ""
        plan?.planStartDate?.let {
            val startDate = Calendar.getInstance()
            startDate.time = it

            // Calendar.MONTH is zero-based, so 1 is added: a date in March fills the month slot
            // with 3, followed by the day of month and the weekday text.
            startDateStr = String.format(textDate,
                    startDate[Calendar.MONTH] + 1,
                    startDate[Calendar.DATE],
                    DateUtils2.getDayOfWeek(startDate))
        }

        var endDateStr = ""
        plan?.planEndDate?.let {
            val endDate = Calendar.getInstance()
            endDate.time = it

            endDateStr = String.format(textDate,
                    endDate[Calendar.MONTH] + 1,
                    endDate[Calendar.DATE],
                    DateUtils2.getDayOfWeek(endDate))
        }

        var timeSlotStart = ""
        // The slot value is turned into an Int and used directly as the array index, so slot 2
        // picks the third label.
        plan?.planStartTimeSlot?.toInt()?.let {
            timeSlotStart = listTimeSlot.getOrNull(it) ?: ""
        }

        var timeSlotEnd = ""
        plan?.planEndTimeSlot?.toInt()?.let {
            timeSlotEnd = listTimeSlot.getOrNull(it) ?: ""
        }

        // textItem receives four values in this order: start date, start slot, end date, end slot.
        tvDateOtherPlan.text = String.format(textItem, startDateStr, timeSlotStart, endDateStr, timeSlotEnd)
    }

    private fun updateItemState(itemDisabled: Boolean,
                                position: Int,
                                planSize: Int) {
        // A disabled itemView does not fire its click listener, so disabled rows ignore taps while
        // still being displayed.
        itemView.isEnabled = !itemDisabled
        tvDateOtherPlan.isEnabled = !itemDisabled

        if (itemDisabled) {
            lnlParent.setBackgroundColor(colorItemDeleted)

        } else {
            lnlParent.setBackgroundColor(Color.WHITE)
        }

        updateLineVisibility(itemDisabled, position, planSize)
    }

    private fun updateLineVisibility(itemDisabled: Boolean, position: Int, planSize: Int) {
        // The divider is hidden only for a disabled row whose position equals planSize, and never
        // when planSize is NO_POSITION (-1). For example, position 3 with planSize 3 hides it,
        // while position 2 shows it.
        if (itemDisabled && position == planSize && planSize != RecyclerView.NO_POSITION) {
            lineBottom.visibility = View.GONE
        } else {
            lineBottom.visibility = View.VISIBLE
        }
    }
}
