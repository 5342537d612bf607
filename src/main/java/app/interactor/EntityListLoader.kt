package app.interactor

import javax.inject.Inject
import app.meeting.model.SearchHistory
import app.data.source2.RoomApi
import w7.q_2

class EntityListLoader @Inject constructor() {

    @Inject
    lateinit var reps: RoomApi

    /**
     * Maps every fetched item to a SearchHistory, preserving order.
     */
    fun loadItems(): q_2<List<SearchHistory>> =
            reps.fetchItems().map { it.map { SearchHistory.convertFromEntity(it) } }
}
