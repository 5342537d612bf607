package views

import callback.BaseView
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.chat.ChatMember

/**
 * The MR search of the new outer chat, as MrSearchPresenter drives it: each page of MRs (a refresh
 * replaces the list), the end of paging, and the room to open with the chosen MR.
 */
interface MrSearchView : BaseView {
    fun showSearchResult(members: List<ChatMember>, isRefresh: Boolean)
    fun showLoadMore(show: Boolean)
    fun openRoom(room: Room)
}
