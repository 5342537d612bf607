package event

/** Posted on the EventBus when a meeting request has been sent, approved or rejected, so that the meeting lists reload. */
class MeetingRequestChangedEvent
