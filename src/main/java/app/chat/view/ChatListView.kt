/*
 * View contract fed with ChatMember rows plus an admin flag, able to open a Room and show loading.
 */
package app.chat.view

import callback.BaseView
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.chat.ChatMember

interface ChatListView : BaseView {
    fun showChatList(rooms: List<ChatMember>, isAdmin: Boolean)
    fun openRoom(room: Room)
    fun setLoadingState(loading: Boolean)
}
