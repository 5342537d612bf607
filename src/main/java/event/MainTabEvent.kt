package event

/** Posted on the EventBus when the drug search's first page is shown from the main tabs. */
class MainTabEvent
