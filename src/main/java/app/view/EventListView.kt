/*
 * Contract for an event list screen that supplies events for a period, either grouped or flat. It
 * then receives the list position, date range, empty state and title.
 */
package app.view

import app.calendar.share.CalendarDisplayMode
import callback.BaseView
import java.util.Calendar
import java.util.Date
import jp.syvemex.app.domain.model.calendar.EventSummary

interface EventListView: BaseView {
    /**
     * Both the outer list and each group may be null, so callers must check them.
     */
    fun getEventsGrouped(settingPeriod: Calendar, settingPeriodStart: Date, settingPeriodEnd: Date): MutableList<MutableList<EventSummary>?>?
    fun getEvents(settingPeriod: Calendar, settingPeriodStart: Date, settingPeriodEnd: Date): MutableList<EventSummary?>?
    fun setListPosition(selectedPosition: Int)
    fun showDateRange(minimumDate: Date, maximumDate: Date)
    fun setEmptyVisible(isEmpty: Boolean)
    /**
     * displayMode defaults to SCROLL.
     */
    fun updateTitle(firstVisibleItem: Int,title: String?,displayMode: CalendarDisplayMode = CalendarDisplayMode.SCROLL)
}
