package app.data.source

import app.model3.RoomSettings
import w7.q_2

/**
 * Source of room settings, each result delivered through q_2.
 */
interface ChatRoomSource {
    fun fetchRoom(user: String, room: String, lang: String): q_2<RoomSettings>
}
