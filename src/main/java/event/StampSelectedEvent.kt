package event

/** Posted on the EventBus when a stamp is chosen, so that the stamp pages mark it as selected. */
class StampSelectedEvent(val stampId: String?)
