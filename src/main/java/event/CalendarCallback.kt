package event

/** Posted on the EventBus when changed calendar settings were saved, so that the calendars reload them. */
class CalendarCallback
