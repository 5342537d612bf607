package event

/** Posted (sticky) on the EventBus when shift requests are open or closed, so that the calendar tab shows or hides its warning mark. */
class ShiftRequestEvent(val showWarning: Boolean)
