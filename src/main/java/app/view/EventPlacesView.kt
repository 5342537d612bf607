/*
 * Contract for a place search screen: set the query, show EventPlaces results, toggle loading.
 */
package app.view

import callback.BaseView
import jp.syvemex.app.domain.model.calendar.EventPlaces

interface EventPlacesView : BaseView {
    fun setDataOutputSearch()
    fun setPlaceQuery(placeKey: String)
    fun showEventPlaces(places: EventPlaces)
    fun showLoading(flag: Boolean)
}
