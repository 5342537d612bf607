package event

/** Posted on the EventBus when a chat event was logged, so that the event log pages reload. */
class EventLogsUpdatedEvent
