package event

/** Posted on the EventBus when the user has confirmed that the open room was deleted (BaseRoomFragment's dialog). */
class RoomDeletedNotice
