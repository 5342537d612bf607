/*
 * Creates a room through the repository and converts the created entity into a room model. The
 * call fails if no result arrives within ten seconds.
 */
package app.chat

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.chat.CreateRoomCommand
import io.reactivex.Observable

class ChatRoomCreator {

    lateinit var chatMessageUseCase: ChatMessageRepository

    fun createRoom(userId: String, room: CreateRoomCommand.NewRoom): Observable<Room> {
        return chatMessageUseCase.createNewRoom(userId, room).map<Room> { roomCreated -> Room.convertFromEntity(roomCreated) }.timeout(10000, TimeUnit.MILLISECONDS).onErrorResumeNext { e: Throwable ->
            // on timeout, schedule a state poll before passing the error on
            if (e is TimeoutException) {
                chatMessageUseCase.pollOfficeState(1000L)
            }
            // Rethrowing inside onErrorResumeNext passes every error to the subscriber unchanged,
            // so a timeout still fails after the poll is scheduled.
            throw e
        }
    }

}
