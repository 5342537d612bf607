package calendar.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.constants.BundleKeys
import app.util.DateFormatter
import jp.syvemex.app.domain.model.calendar.EventSummary
import jp.syvemex.app.presentation.widget.WeekView
import ui.holder.CalendarWeekViewHolder
import java.util.Calendar
import java.util.Date

/**
 * The month calendar's list of weeks: one [WeekView] row a week, over the years around the
 * current year that [DateFormatter.weeksBetween] counts from ([BundleKeys.maxVisibleEvents]
 * years). The display settings come in by [setEventColors] under the keys of the companion; a tap
 * on a day is reported to the listener with the row's position.
 */
class CalendarContract(var selectedDate: Date?, private val listener: CalendarListener) :
    RecyclerView.Adapter<CalendarWeekViewHolder>() {

    /** Gives the events of a shown week, one list a day. */
    interface CalendarEventsListener {
        fun getEvents(calendar: Calendar, startDate: Date, endDate: Date): List<List<EventSummary>>
    }

    interface CalendarListener : CalendarEventsListener {
        fun onDateSelected(position: Int, dateSelected: Date, isPickerSelect: Boolean, isToday: Boolean)
    }

    /** Today, as of the last [refresh]. */
    var calendar: Calendar = Calendar.getInstance()
        private set

    /** The day last selected in a week row. */
    var currentDate: Date? = null
        private set

    private var settings: HashMap<String, Int> = HashMap()

    private val weekStart: Int get() = settings[startWeekKey()] ?: 0

    /** The position of today's week. */
    val todayDate: Int get() = getPosition(calendar.time)

    fun setEventColors(colors: HashMap<String, Int>) {
        settings = HashMap(colors)
        notifyDataSetChanged()
    }

    /** Takes the new today and redraws every week. */
    fun refresh() {
        calendar = Calendar.getInstance()
        notifyDataSetChanged()
    }

    /** The position of the week that holds [date]. */
    fun getPosition(date: Date): Int = DateFormatter.weeksBetween(date, weekStart)

    override fun getItemCount(): Int {
        val end = Calendar.getInstance()
        end.set(end.get(Calendar.YEAR) + BundleKeys.maxVisibleEvents / 2, Calendar.JANUARY, 1)
        return getPosition(end.time)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarWeekViewHolder {
        val weekView = WeekView(parent.context)
        weekView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return CalendarWeekViewHolder(weekView)
    }

    override fun onBindViewHolder(holder: CalendarWeekViewHolder, position: Int) {
        val currentWeek = DateFormatter.weekNumber(calendar.clone() as Calendar, weekStart)
        val week = currentWeek + position - todayDate
        val selected = selectedDate?.takeIf { getPosition(it) == position }
        val params = HashMap<String, Int>()
        params[WeekView.keyWeek] = week
        params[WeekView.keyCurrentWeek] = settings[currentWeekKey()] ?: currentWeek
        params[WeekView.keyTodayNumber] = calendar.get(Calendar.DAY_OF_WEEK) - 1
        params[WeekView.keySelectedDay] = selected?.let { dayOfWeekIndex(it) } ?: -1
        params[WeekView.keyWeekStart] = weekStart
        params[WeekView.keyEvenShowNumber] = settings[blockContentsKey()] ?: DEFAULT_EVENTS
        params[WeekView.keyTextSize] = settings[fontSizeKey()] ?: DEFAULT_TEXT_SIZE
        holder.updateDrawing(params, listener)
        (holder.itemView as WeekView).selectDayListener = { _, date, hasSelection ->
            val previous = selectedDate?.let { getPosition(it) }
            selectedDate = if (hasSelection) date else null
            currentDate = date
            val row = holder.bindingAdapterPosition
            if (previous != null && previous != row) notifyItemChanged(previous)
            listener.onDateSelected(row, date, false, hasSelection)
        }
    }

    private fun dayOfWeekIndex(date: Date): Int {
        val day = Calendar.getInstance()
        day.time = date
        return day.get(Calendar.DAY_OF_WEEK) - 1
    }

    companion object {
        private const val DEFAULT_EVENTS = 5
        private const val DEFAULT_TEXT_SIZE = 11

        fun currentWeekKey(): String = WeekView.keyCurrentWeek
        fun startWeekKey(): String = WeekView.keyWeekStart
        fun fontSizeKey(): String = WeekView.keyTextSize
        fun blockContentsKey(): String = WeekView.keyEvenShowNumber
    }
}
