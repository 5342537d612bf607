package event

import jp.syvemex.app.domain.model.Room

/** Posted on the EventBus when a chat room was deleted: the open room screens (BaseRoomFragment) close on it. */
class RoomDeletedEvent(val room: Room)
