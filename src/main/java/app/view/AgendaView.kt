/*
 * Contract for an agenda screen that shows a date range, scrolls to now and sets a swipe ratio.
 */
package app.view

import callback.BaseView
import java.util.Calendar
import java.util.Date
import jp.syvemex.app.domain.model.calendar.EventSummary

interface AgendaView : BaseView {

    fun showDateRange(startDate: Date, endDate: Date)
    fun scrollToNow()

    /**
     * The view returns the events itself, so callers pull data from it.
     */
    fun getAgendaEvents(
        settingPeriod: Calendar, startDate: Date, endDate: Date
    ): List<EventSummary>
    fun setSwipeRatio(ratio: Float, duration: Int)
}
