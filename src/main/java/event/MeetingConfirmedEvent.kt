package event

/** Posted on the EventBus when a meeting request has been confirmed. */
class MeetingConfirmedEvent
