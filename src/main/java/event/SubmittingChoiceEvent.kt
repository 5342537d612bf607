package event

/** Posted on the EventBus while a survey choice is sent; isCompleted marks the end of the send. */
class SubmittingChoiceEvent(val isCompleted: Boolean)
