/*
 * Holds a room source that must be assigned before use.
 */
package app.chat

import app.data.source.RoomSource

class RoomRepoHolder {
    lateinit var repos: RoomSource
}
