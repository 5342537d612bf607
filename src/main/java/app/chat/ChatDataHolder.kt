/*
 * Holds a room source and a name service; destroy has an empty body.
 */
package app.chat

import app.core.service.NameService
import app.data.source.RoomSource as RoomRepository

class ChatDataHolder {
    lateinit var roomRepos: RoomRepository
    lateinit var memberRepos: NameService

    fun destroy() {

    }
}
