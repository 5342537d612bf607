package event

/** Posted on the EventBus when the drug search's confirmation popup is to be shown. */
class DrugConfirmPopupEvent
