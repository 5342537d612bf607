/*
 * Binds one aspiration row, and its category picks how the item is read: an off-work day, a
 * night-shift NG entry, or, for every other category, a work plan. The off-work and work-plan
 * titles come from looking up the item's id in the list passed in, preferring shortName over name.
 * The date line is month/day/weekday, followed by a time-slot label for off-work and work-plan
 * items. A deleted row is disabled and tinted, and it loses its divider when it is the last row.
 * Taps report adapterPosition only while the row is enabled.
 */
package jp.syvemex.app.presentation.adapter.holder.shift

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindArray
import butterknife.BindColor
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import java.util.ArrayList
import java.util.Calendar
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.shift.DayOffItem
import jp.syvemex.app.domain.model.shift.NightShiftNGItem
import jp.syvemex.app.domain.model.shift.OffWorkItem
import jp.syvemex.app.domain.model.shift.OutHospitalItem
import jp.syvemex.app.domain.model.shift.WorkPlanItem
import app.model.base.ScheduleType
import app.model.base.ShiftItem
import app.util.DateFormatter
import util.DateUtils2
import app.ui.holder.ClickableViewHolder

class AspirationViewHolder(itemView: View, onClickItem: (Int) -> Unit) : ClickableViewHolder(itemView) {

    @BindView(R.id.lnlParent)
    lateinit var lnlParent: LinearLayout

    @BindView(R.id.tvTitleAspiration)
    lateinit var tvTitleAspiration: TextView

    @BindView(R.id.tvDateAspiration)
    lateinit var tvDateAspiration: TextView

    @BindView(R.id.lineBottom)
    lateinit var lineBottom: View

    @BindString(R.string.time_format_slash)
    lateinit var textDate: String

    @BindString(R.string.all_day)
    lateinit var textAllDay: String

    @BindString(R.string.comma)
    lateinit var textComma: String

    @BindColor(R.color.colorItemDeleted)
    @JvmField
    var colorItemDeleted: Int = 0

    @BindArray(R.array.list_time_slot_off_day)
    lateinit var listTimeSlotOffDay: Array<String>

    @BindArray(R.array.list_time_slot_away_as_work_plan)
    lateinit var listTimeSlotWorkPlan: Array<String>

    init {
        ButterKnife.bind(this, itemView)
        itemView.setOnClickListener {
            if (it.isEnabled)
                onClickItem(adapterPosition)
        }
    }

    /**
     * category must match the runtime type of item, or the casts below throw ClassCastException;
     * offWorkItems is read only for OFF_WORK and outHospitalItems only for work plans, and a null
     * list leaves the title empty.
     */
    fun bind(
        item: ShiftItem,
        position: Int,
        lastPosition: Int,
        category: ScheduleType,
        offWorkItems: ArrayList<OffWorkItem>? = arrayListOf(),
        outHospitalItems: ArrayList<OutHospitalItem>? = arrayListOf(),
        isItemDeleted: Boolean
    ) {
        itemView.isEnabled = !isItemDeleted
        tvTitleAspiration.isEnabled = !isItemDeleted
        tvDateAspiration.isEnabled = !isItemDeleted

        when (isItemDeleted) {
            true -> lnlParent.setBackgroundColor(colorItemDeleted)
            false -> lnlParent.setBackgroundColor(Color.WHITE)
        }
        // The divider is hidden only under a deleted item in the last position
        lineBottom.visibility = when (isItemDeleted && position == lastPosition && lastPosition != RecyclerView.NO_POSITION) {
            true -> View.GONE
            else -> View.VISIBLE
        }
        when (category) {
            ScheduleType.OFF_WORK -> {
                val dayOff = item as DayOffItem
                val itemId: String? = dayOff.offWorkItem
                // find returns the first entry whose id equals the item's id, or null, and null
                // leads to an empty title.
                val offWorkItem = offWorkItems?.find { it.id == itemId }
                if (offWorkItem != null) {
                    tvTitleAspiration.text = offWorkItem.shortName ?: offWorkItem.name
                } else {
                    tvTitleAspiration.text = ""
                }
                // A missing date clears the date text and returns early.
                val date = dayOff.date ?: run { tvDateAspiration.text = ""; return }
                val calendar = DateFormatter.toCalendar(date)
                var dateOffTimeText: String = String.format(
                    textDate,
                    calendar[Calendar.MONTH] + 1,
                    calendar[Calendar.DAY_OF_MONTH],
                    DateUtils2.dayOfWeekName(calendar)
                )
                // A null timeSlot uses index 0, and getOrNull returns null instead of throwing
                // when the index is outside the array.
                dateOffTimeText += " " + listTimeSlotOffDay.getOrNull(dayOff.timeSlot ?: 0)
                tvDateAspiration.text = dateOffTimeText


            }
            ScheduleType.NIGHT_SHIFT_NG -> {
                val nightShiftNgItem = item as NightShiftNGItem
                // A missing NG type gives an empty title; this row type shows no time-slot label.
                tvTitleAspiration.text = nightShiftNgItem.nightShiftNgType?.nameType ?: ""
                val date = nightShiftNgItem.date ?: run { tvDateAspiration.text = ""; return }

                val calendar = DateFormatter.toCalendar(date)

                val dateTimeText: String = String.format(
                    textDate,
                    calendar[Calendar.MONTH] + 1,
                    calendar[Calendar.DAY_OF_MONTH],
                    DateUtils2.dayOfWeekName(calendar)
                )
                tvDateAspiration.text = dateTimeText
            }
            else -> {

                // Every category other than the two above is cast to WorkPlanItem.
                val workPlan = item as WorkPlanItem

                val outHospitalId: String? = workPlan.outHospitalWorkDestinationId
                val outHospitalWorkDestination = outHospitalItems?.find { it.id == outHospitalId }
                if (outHospitalWorkDestination != null) {
                    tvTitleAspiration.text = outHospitalWorkDestination.shortName ?: outHospitalWorkDestination.name
                } else {
                    tvTitleAspiration.text = ""
                }
                // index counts the non-zero slots appended so far, and it only decides whether a
                // separator goes in front of the next slot.
                var index = 0
                var dateTimeText = ""
                // Slot 0 means the whole day; other slots are listed comma-separated
                workPlan.timeSlot.forEach { item: Int ->

                    if (item == 0) {
                        dateTimeText = textAllDay
                    } else {
                        val str: String = if (index > 0 || dateTimeText.isNotEmpty()) "$textComma " else ""

                        val time = listTimeSlotWorkPlan.getOrNull(item - 1)
                        dateTimeText = dateTimeText + str + time
                        index++
                    }
                }
                // The title and slot text are already computed; with no date only the date view is
                // cleared and bind returns.
                val date = workPlan.date ?: run { tvDateAspiration.text = ""; return }

                val calendar = DateFormatter.toCalendar(date)
                val dateTime = String.format(
                    textDate,
                    calendar[Calendar.MONTH] + 1,
                    calendar[Calendar.DAY_OF_MONTH],
                    DateUtils2.dayOfWeekName(calendar)
                )
                // The date and the slot text are joined by one space, so an empty timeSlot list
                // leaves a trailing space.
                tvDateAspiration.text = "$dateTime $dateTimeText"
            }
        }
    }
}
