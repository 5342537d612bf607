/*
 * Draws one day cell of the month grid and reports taps by adapter position. bind writes the day
 * number, enlarges and bolds today, and then calls applyDayStyle. That method picks the
 * background, the weekday colour and the alpha from the focused day and disableFuture. When
 * dimOtherMonths is on, bind then resets the alpha by comparing the cell's month with the
 * displayed month. handleClick reads the calendar stored by bind, so bind must run before the cell
 * can be tapped.
 */
package jp.syvemex.app.presentation.widget.datepicker

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import util.DateUtils2
import java.util.Calendar
import java.util.Date

class DateViewHolder(itemView: View,
                     private val sundayColor: Int,
                     private val saturdayColor: Int,
                     onClickDateListener: (viewHolderPosition: Int) -> Unit,
                     private val disableFuture: Boolean,
                     private val dimOtherMonths: Boolean
) : RecyclerView.ViewHolder(itemView) {

    @BindColor(R.color.colorPrimary)
    @JvmField
    var colorPrimary = 0

    @BindView(R.id.tvText)
    lateinit var tvText: TextView
    /**
     * Holds the day last passed to bind, not the user's choice; handleClick dereferences it with
     * !!, so a tap before any bind would throw when disableFuture is set.
     */
    private var selectedDate: Calendar? = null
    private val today: Calendar

    init {
        ButterKnife.bind(this, itemView)
        itemView.setOnClickListener { handleClick(this, onClickDateListener, it) }
        // Captured once when the holder is created, so a holder that lives past midnight still
        // treats the old date as today.
        today = Calendar.getInstance()
    }

    fun bind(calendar: Calendar, focusedDay: Calendar, calendarDisplay: Calendar) {
        selectedDate = calendar
        tvText.text = calendar.get(Calendar.DAY_OF_MONTH).toString()
        if (DateUtils2.isSameDay(calendar, today)) {
            tvText.textSize = 16f
            tvText.setTypeface(null, Typeface.BOLD)
        } else {
            tvText.textSize = 14f
            tvText.setTypeface(null, Typeface.NORMAL)
        }
        applyDayStyle(calendar, focusedDay)
        // This runs after applyDayStyle, so when the flag is on, the 1 or 0.5 set here replaces
        // whatever alpha was set there, including the focused day's.
        if (dimOtherMonths) {
            // Only the MONTH field is compared, so a cell in the same month of another year counts
            // as the displayed month.
            tvText.alpha = if (calendar.get(Calendar.MONTH) == calendarDisplay.get(Calendar.MONTH)) {
                1f
            } else {
                0.5f
            }
        }
    }

    fun applyDayStyle(calendar: Calendar, focusedDay: Calendar) {
        if (DateUtils2.isSameDay(calendar, focusedDay)) {
            tvText.setBackgroundResource(R.drawable.background_date_picker)
            tvText.setTextColor(Color.WHITE)
            tvText.alpha = 1f
        } else {
            tvText.background = null
            when (calendar.get(Calendar.DAY_OF_WEEK)) {
                Calendar.SUNDAY -> tvText.setTextColor(sundayColor)
                Calendar.SATURDAY -> tvText.setTextColor(saturdayColor)
                else -> tvText.setTextColor(colorPrimary)
            }
            // With disableFuture, a day whose time is not after the current instant is drawn at
            // 0.3, and handleClick ignores taps on exactly those days.
            if (disableFuture && !calendar.time.after(Date())) {
                tvText.alpha = 0.3f
            } else {
                tvText.alpha = 1f
            }
        }
    }

    companion object {
        /**
         * Kept in the companion with the holder passed in explicitly; it returns early for dimmed
         * days and for a holder no longer bound to a position.
         */
        private fun handleClick(holder: DateViewHolder, listener: (Int) -> Unit, view: View) {
            if (holder.disableFuture && !holder.selectedDate!!.time.after(Date())) {
                return
            }
            // adapterPosition can be RecyclerView.NO_POSITION (-1) during a layout change, so such
            // a tap is ignored.
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) {
                return
            }
            listener.invoke(position)
        }
    }
}
