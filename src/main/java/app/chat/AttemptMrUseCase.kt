package app.chat

import app.data.source.ChatRoomSource
import jp.syvemex.app.domain.model.MrLockStatus
import w7.q_2

class AttemptMrUseCase {

    lateinit var repos: ChatRoomSource

    fun attemptMr(roomId: String, drOfficeUserId: String, mrOfficeUserId: String): q_2<MrLockStatus> {
        // Fetches the room for the given doctor and rep office users and maps it into a lock
        // status.
        return repos.fetchRoom(roomId, drOfficeUserId, mrOfficeUserId).map { MrLockStatus.convertFromEntity(it) }
    }
}
