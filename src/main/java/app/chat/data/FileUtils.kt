package app.chat.data

import app.api.service.RestrictedUserApi
import app.data.source.ChatRoomSource
import app.model3.RoomSettings
import app.repository.RoomMemberRepository
import io.reactivex.Observable

/**
 * The chat room repository (RepositoryModule's ChatRoomSource; ScreenFactory builds it): whether a
 * doctor may reach an MR (pr/re/restricted_of_user); the answer is kept on the MR's member of the
 * room, so the room shows the block and the restrictions.
 */
class FileUtils : ChatRoomSource {

    lateinit var screenSource: RestrictedUserApi

    lateinit var navigatorSource: RoomMemberRepository

    override fun fetchRoom(roomId: String, drOfficeUserId: String, mrOfficeUserId: String): Observable<RoomSettings> =
        screenSource.getRestrictedUsers(drOfficeUserId, mrOfficeUserId)
            .map { it.body() ?: RoomSettings() }
            .doOnNext { navigatorSource.updateFromAttempt(roomId, mrOfficeUserId, it) }
}
