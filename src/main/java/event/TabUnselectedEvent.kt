package event

/** Posted on the EventBus when a drug search tab is left. */
class TabUnselectedEvent
