/*
 * Immutable cache entry pairing a date range with its events, which may be null.
 */
package app.calendar.share

import java.util.Date
import jp.syvemex.app.domain.model.calendar.EventSummary

data class EventCacheWrapper(
    val startDate: Date,
    val endDate: Date,
    val events: List<EventSummary>?
)
