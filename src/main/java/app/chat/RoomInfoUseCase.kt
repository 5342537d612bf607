/*
 * Loads one room from the injected RoomSource and converts the API entity into a Room. It fails
 * with a timeout error when the source is slower than the given limit, which is 4000 ms by
 * default. The timeout sits after the map, so it covers the whole fetch.
 */
package app.chat

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import jp.syvemex.app.domain.model.Room

import app.data.source.RoomSource

import io.reactivex.Observable

class RoomInfoUseCase {
    @Inject
    lateinit var repos: RoomSource

    fun fetchRoomWithTimeout(roomId: String, timeoutMillis: Long = 4000,refresh: Boolean = false): Observable<Room> {
        return repos.fetchRoomInfo(false,roomId, refresh)
            .map { chatRoom -> Room.CREATOR.convertFromApiEntity(chatRoom) }
            .timeout(timeoutMillis, TimeUnit.MILLISECONDS)
    }
}
