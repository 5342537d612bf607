package event

/** Posted on the EventBus when the user may be asked for a store review, so that the main screen counts it and offers the review dialog. */
class ShowReviewDialogEvent
