/*
 * Pairs a Room with a payload string, both held read-only.
 */
package ui.event

import jp.syvemex.app.domain.model.Room

class RoomPayloadEvent(
    val room: Room,
    val payload: String
)
