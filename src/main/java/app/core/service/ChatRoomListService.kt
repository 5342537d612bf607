package app.core.service

import jp.syvemex.app.domain.model.chat.Stamp as ChatRoom
import w7.q_2

/**
 * Returns every chat room in one list, with no paging.
 */
interface ChatRoomListService {
    fun fetchChatRooms(): q_2<List<ChatRoom>>
}
