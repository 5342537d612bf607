/*
 * Contract for an event detail screen: it shows an Event, its favorite state, place and memo
 * labels, and loading.
 */
package app.view

import callback.BaseView
import jp.syvemex.app.domain.model.calendar.Event

interface EventDetailView : BaseView {
    fun showEvent(event: Event)
    fun setEventFavorite(isFavorite: Boolean)
    fun setEventLabels(place: String, memo: String?)
    fun closeEventDetail()
    fun showLoading(flag: Boolean)
}
