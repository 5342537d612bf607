package event

/** Posted on the EventBus when a meeting has been changed (its time, place or web meeting), so that the meeting lists reload. */
class EditMeetingEvent
