package event

/** Posted on the EventBus when the drug search's terms of use have been confirmed. */
class UsageConfirmedEvent
