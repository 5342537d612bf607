package event

/** Posted on the event bus when every notification was marked read. It carries nothing. */
class ReadAllInfoEvent
