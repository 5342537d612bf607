package event

/** Posted on the EventBus when the newly published drugs are to be confirmed. */
class NewPublishDrugConfirmEvent
