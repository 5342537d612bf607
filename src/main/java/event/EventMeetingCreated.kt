package event

/** Posted on the EventBus when a meeting frame has been created, so that the calendar reloads. */
class EventMeetingCreated
