package event

import jp.syvemex.app.domain.model.Room

/** Posted on the EventBus when a room of the room list changed through a chat event (RoomListPresenter); it carries the room as it is now. */
class RealmObjectUtils(val room: Room)
