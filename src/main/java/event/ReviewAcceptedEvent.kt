package event

/** Posted on the EventBus when a meeting request from an MR has been accepted, so that the counts of accepted meetings are read again. */
class ReviewAcceptedEvent
