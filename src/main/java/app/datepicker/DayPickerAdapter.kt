/*
 * Binds one Calendar per cell from a fixed list, comparing each with the focused day and baseTime
 * to style it. setFocusedDay only stores the new day, so the caller must notify changed items,
 * preferably with a payload, for the cells to be restyled. A bind with a payload takes the cheaper
 * applyDayStyle path; a bind without one binds the cell fully.
 */
package app.datepicker

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import jp.syvemex.app.R
import jp.syvemex.app.presentation.widget.datepicker.DateViewHolder

/**
 * The day cells of one date-picker page. The focused day is drawn selected; a change of it comes
 * as a payload, which only restyles the cells.
 */
class DayPickerAdapter(
    context: Context?,
    private val listItems: List<Calendar>,
    private var focusedDay: Calendar,
    private val colorRed: Int,
    private val colorBlue: Int,
    private val onDayClickListener: (Int) -> Unit,
    private val highlightToday: Boolean,
    private val weekMode: Boolean,
    private val baseTime: Calendar
) : RecyclerView.Adapter<DateViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    /**
     * A null day is ignored and the old focus kept; nothing is redrawn here.
     */
    fun setFocusedDay(day: Calendar?) {
        if (day != null) focusedDay = day
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder =
        DateViewHolder(inflater.inflate(R.layout.item_day_picker, parent, false), colorRed, colorBlue,
            onDayClickListener, highlightToday, weekMode)

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        holder.bind(listItems[position], focusedDay, baseTime)
    }

    override fun onBindViewHolder(holder: DateViewHolder, position: Int, payloads: MutableList<Any>) {
        // Any payload, whatever its content, restyles only.
        if (payloads.isEmpty()) onBindViewHolder(holder, position)
        else holder.applyDayStyle(listItems[position], focusedDay)
    }

    override fun getItemCount(): Int = listItems.size
}
