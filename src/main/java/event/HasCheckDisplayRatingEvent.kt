package event

/** Posted on the EventBus when the main screen should ask the server whether to show the rating request. */
class HasCheckDisplayRatingEvent
