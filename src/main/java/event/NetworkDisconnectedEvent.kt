package event

/** Posted on the event bus when the group content screen loses its connection. */
class NetworkDisconnectedEvent
