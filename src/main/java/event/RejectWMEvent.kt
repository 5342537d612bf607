package event

/** Posted on the EventBus when a web meeting invitation is rejected. */
class RejectWMEvent
