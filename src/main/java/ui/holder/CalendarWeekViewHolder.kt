/*
 * Binds one week row of a calendar list. updateDrawing stores the drawing params, has the WeekView
 * apply them to get the week's start and end dates, then asks the listener for events in that
 * range and hands them to the view.
 */
package ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import calendar.adapter.CalendarContract
import java.util.Calendar
import java.util.Date
import jp.syvemex.app.presentation.widget.WeekView

class CalendarWeekViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val calendar: Calendar = Calendar.getInstance()
    private val weekView: WeekView = itemView as WeekView
    /**
     * Set only by updateDrawing. Calling bindEvents before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pairDate: Pair<Date, Date>
    var eventColors: HashMap<String, Int> = HashMap()
        private set

    fun bindEvents(listener: CalendarContract.CalendarEventsListener) {
        val (startDate, endDate) = pairDate
        val events = listener.getEvents(calendar, startDate, endDate)
        weekView.setEvents(events)
    }

    fun updateDrawing(drawingParams: HashMap<String, Int>, listener: CalendarContract.CalendarEventsListener) {
        eventColors = drawingParams
        // Must come before bindEvents, because the returned date pair is the range that bindEvents
        // queries.
        pairDate = weekView.applyParams(drawingParams)
        bindEvents(listener)
    }
}
