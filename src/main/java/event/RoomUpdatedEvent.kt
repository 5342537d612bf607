package event

import jp.syvemex.app.domain.model.Room

/** Posted on the EventBus when a chat room was loaded again, with the room as the server now has it. */
class RoomUpdatedEvent(val room: Room)
