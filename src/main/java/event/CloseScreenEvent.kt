package event

/** Posted on the EventBus when the drug search result screen closes, so that the search screens go back. */
class CloseScreenEvent
