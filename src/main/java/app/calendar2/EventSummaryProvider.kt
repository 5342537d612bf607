/*
 * Declares a single lookup that returns the event summaries for a given month.
 */
package app.calendar2

import jp.syvemex.app.domain.model.calendar.EventSummary

interface EventSummaryProvider {
    fun getEventSummaries(month: Int): List<EventSummary>
}
