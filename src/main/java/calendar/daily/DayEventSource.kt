/*
 * Declares one lookup: for a day index and a reload flag, it returns a map from DayReference to
 * its events, or null.
 */
package calendar.daily

import jp.syvemex.app.domain.model.calendar.daily.DayEvent
import jp.syvemex.app.domain.model.calendar.daily.DayReference

interface DayEventSource {
    fun getDayEvents(dayIndex: Int, forceReload: Boolean): Map<DayReference, List<DayEvent>>?
}
