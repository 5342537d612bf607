package screen

import callback.BaseView

/**
 * The chat full-text search screen, as RoomSearchPresenter drives it: the search text and type
 * taken from the intent, the loading state, whether the search found nothing, and
 * the room to open.
 */
interface RoomSearchView : BaseView {
    fun setupSearch(searchText: String, screenType: Int)
    fun showLoading(show: Boolean)
    fun showSearchResult(isEmpty: Boolean)
    fun openRoom(roomId: String)
}
