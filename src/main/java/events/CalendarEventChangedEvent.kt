package events

/**
 * Posted on the event bus when the calendar's events have changed (an event was saved, deleted, or a
 * meeting frame is still missing after a reload), so that the calendar screens load them again.
 */
class CalendarEventChangedEvent
