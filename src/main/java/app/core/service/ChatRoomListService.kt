/*
 * Declares one fetch that emits a list of Stamp values, imported under the alias ChatRoom.
 */
package app.core.service

import jp.syvemex.app.domain.model.chat.Stamp as ChatRoom
import io.reactivex.Observable

interface ChatRoomListService {
    fun fetchChatRooms(): Observable<List<ChatRoom>>
}
