/*
 * Edits a room through the repository and converts the returned room into a room model; a null
 * room ends the stream with an error.
 */
package app.chat

import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.chat.EditRoomCommand
import io.reactivex.Observable

class RoomEditUseCase {
    
    lateinit var chatMessageUseCase: ChatMessageRepository

    fun editRoom(userId: String, room: EditRoomCommand.EditedRoom): Observable<Room> {
        return chatMessageUseCase.editRoom(userId, room).map { roomEdited ->
            Room.convertFromEntity(roomEdited.room!!)
        }
    }
}
