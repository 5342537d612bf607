/*
 * Fetches items from the injected RoomApi and converts each entity into a SearchHistory, keeping
 * the list's order and size.
 */
package app.interactor

import javax.inject.Inject
import app.meeting.model.SearchHistory
import app.data.source2.RoomApi
import io.reactivex.Observable

class EntityListLoader @Inject constructor() {

    @Inject
    lateinit var reps: RoomApi

    fun loadItems(): Observable<List<SearchHistory>> =
            reps.fetchItems().map { it.map { SearchHistory.convertFromEntity(it) } }
}
