package appevent

import jp.syvemex.app.domain.model.Room

/** Posted on the EventBus with a room's fresh details, so that the room lists update that row. */
class RoomInfoEvent(val room: Room)
