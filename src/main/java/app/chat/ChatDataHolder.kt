package app.chat

import app.core.service.NameService
import app.data.source.RoomSource as RoomRepository
import javax.inject.Inject

class ChatDataHolder {
    @Inject
    lateinit var roomRepos: RoomRepository
    @Inject
    lateinit var memberRepos: NameService

    /**
     * Currently does nothing, so calling it releases none of the held sources.
     */
    fun destroy() {

    }
}
