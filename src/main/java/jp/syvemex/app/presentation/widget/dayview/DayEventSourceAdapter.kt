/*
 * Fills the DayEventSource role for the day view; getDayEvents throws NullPointerException on
 * every call, and the listener argument is not kept.
 */
package jp.syvemex.app.presentation.widget.dayview

import calendar.daily.DayEventSource
import jp.syvemex.app.domain.model.calendar.daily.DayEvent
import jp.syvemex.app.domain.model.calendar.daily.DayReference

class DayEventSourceAdapter(mOnMonthChangeListener: OnMonthChangeListener) : DayEventSource {
    override fun getDayEvents(month: Int, refresh: Boolean): Map<DayReference, List<DayEvent>> {
        throw NullPointerException()
    }


    interface OnMonthChangeListener
}
