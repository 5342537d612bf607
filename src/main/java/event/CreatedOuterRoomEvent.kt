package event

/** Posted on the EventBus when an outer chat room was created; the CM container then shows the outer room tab unless the room came from AP4000, and the room list reloads when refreshList is set. */
class CreatedOuterRoomEvent(val isFromAP4000: Boolean = false, val refreshList: Boolean = false)
