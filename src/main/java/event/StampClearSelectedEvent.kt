package event

/** Posted on the EventBus when the chosen stamp is dropped, so that the stamp pages clear their selection. */
class StampClearSelectedEvent
