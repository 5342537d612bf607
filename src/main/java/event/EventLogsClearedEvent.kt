package event

/** Posted on the EventBus when the event log with this page index was cleared, so that its page empties its list. */
class EventLogsClearedEvent(val logId: Int)
