package chatevent

/** Posted on the EventBus when the chat socket connected again, so that the room lists reload their first page. */
class SocketReconnectedEvent
