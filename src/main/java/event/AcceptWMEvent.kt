package event

/** Posted on the EventBus when a web meeting invitation is accepted. */
class AcceptWMEvent
