package app.data.source

import app.model3.RoomSettings
import io.reactivex.Observable

/**
 * Source of room settings, each result delivered through Observable.
 */
interface ChatRoomSource {
    fun fetchRoom(user: String, room: String, lang: String): Observable<RoomSettings>
}
