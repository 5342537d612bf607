package appevent

/** Posted on the EventBus when a room's unread count changed; flag says whether the user joined the room. */
class UnreadCountEvent(val roomId: String, val count: Int, val flag: Boolean)
