/*
 * Looks up a room by its id and two office user ids through the chat room source, and converts the
 * result into a lock status.
 */
package app.chat

import app.data.source.ChatRoomSource
import jp.syvemex.app.domain.model.MrLockStatus
import io.reactivex.Observable

class AttemptMrUseCase {

    lateinit var repos: ChatRoomSource

    fun attemptMr(roomId: String, drOfficeUserId: String, mrOfficeUserId: String): Observable<MrLockStatus> {
        return repos.fetchRoom(roomId, drOfficeUserId, mrOfficeUserId).map { MrLockStatus.convertFromEntity(it) }
    }
}
