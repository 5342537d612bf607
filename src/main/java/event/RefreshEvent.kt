package event

/** Posted on the EventBus when the QuariNo list is refreshed, so that its previews stop their videos. */
class RefreshEvent
