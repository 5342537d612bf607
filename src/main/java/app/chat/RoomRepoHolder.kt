package app.chat

import app.data.source.RoomSource
import javax.inject.Inject

class RoomRepoHolder {
    /**
     * Holds the room source and nothing else.
     */
    @Inject
    lateinit var repos: RoomSource
}
