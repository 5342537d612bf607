/*
 * Wraps one Room in a read-only property and carries no other data.
 */
package ui.event

import jp.syvemex.app.domain.model.Room

class RoomEvent(
    val room: Room
)
