/*
 * Fetches an editable event, a place search and a single place from CalendarService, converting
 * each response into EventEdit or EventPlaces through companion converters.
 */
package app.calendar3

import app.core.service.CalendarService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.syvemex.app.data.repository.api.entity.calendar.EventRequest
import jp.syvemex.app.data.repository.api.entity.calendar.PlaceSearchResult
import jp.syvemex.app.data.repository.api.entity.calendar.PlaceSuggestion
import jp.syvemex.app.domain.model.calendar.EventEdit
import jp.syvemex.app.domain.model.calendar.EventPlaces

class EventEditLoader @Inject constructor(
    private val editEventRepos: CalendarService
) {

    /**
     * Makes the service call on the io scheduler and delivers the EventEdit on the Android main
     * thread, so subscribers can update views directly.
     */
    fun fetchEditEvent(idEvent: String): io.reactivex.Observable<EventEdit> = editEventRepos
        .fetchCalendarEntry(idEvent)
        .map { toEditEvent(it) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Unlike the other two methods, this one sets no schedulers, so the service and the subscriber
     * decide which threads it runs on.
     */
    fun fetchEventPlaces(keySearch: String): io.reactivex.Observable<List<EventPlaces>> = editEventRepos
        .fetchCalendarDetail(keySearch)
        .map { toEventPlacesList(it) }

    fun fetchEventPlace(placeId: String): io.reactivex.Observable<EventPlaces> = editEventRepos
        .fetchCalendarSummary(placeId)
        .map { toEventPlace(it) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    companion object {
        private fun toEditEvent(entity: EventRequest): EventEdit = EventEdit.fromEntity(entity)

        // Returns an empty list when the search result carries no place list.
        private fun toEventPlacesList(placeSearch: PlaceSearchResult): List<EventPlaces>
                = placeSearch.listEventPlacesEntity?.map { EventPlaces.convertFromEntity(it) } ?: emptyList()

        // Single-place counterpart of the search conversion, using the same convertFromEntity
        // call.
        private fun toEventPlace(place: PlaceSuggestion): EventPlaces = EventPlaces.convertFromEntity(place)

    }
}
