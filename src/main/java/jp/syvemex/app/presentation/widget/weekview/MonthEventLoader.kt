/*
 * Adapts a MonthChangeListener to EventSummaryProvider by passing the Int argument unchanged to
 * getEventsForMonth and returning its list.
 */
package jp.syvemex.app.presentation.widget.weekview

import app.calendar2.EventSummaryProvider
import jp.syvemex.app.domain.model.calendar.EventSummary

class MonthEventLoader(private var onMonthChangeListener: MonthChangeListener) : EventSummaryProvider {
    override fun getEventSummaries(startMillis: Int): List<EventSummary> {
        return onMonthChangeListener.getEventsForMonth(startMillis);
    }

    interface MonthChangeListener {
        fun getEventsForMonth(month: Int): List<EventSummary>;
    }
}
