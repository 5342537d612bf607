/*
 * Contract for a view that shows three lists of day references, refreshes, and reports errors.
 */
package app.calendar.view

import jp.syvemex.app.domain.model.calendar.daily.DayReference

interface DailyReferencesView {
    fun showDays(
        days: List<DayReference>,
        sources: List<DayReference>,
        extras: List<DayReference>
    )

    fun refresh()
    fun handleError(e: Throwable, code: Any? = null)
}
