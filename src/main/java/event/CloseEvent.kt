package event

/** Posted on the EventBus when a meeting evaluation screen closes, so that the meeting lists reload their not-yet-rated meetings. */
class CloseEvent
