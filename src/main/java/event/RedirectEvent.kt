package event

/** Posted on the EventBus when the drug search is opened from a link. */
class RedirectEvent
