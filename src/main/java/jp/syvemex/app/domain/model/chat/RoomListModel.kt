/*
 * Turns a RoomListPage into a list of Room objects and skips entries that have no data. As a side
 * effect, it writes a small copy of each room's id, type and isNew into the shared application
 * room cache.
 */
package jp.syvemex.app.domain.model.chat

import app.model3.RoomListPage
import app.util.AppEnvironment
import jp.syvemex.app.domain.model.Room
import java.util.ArrayList

class RoomListModel {

    /**
     * Stays null, not empty, when no entry has data.
     */
    var roomInfos: ArrayList<Room>? = null

    companion object {
        fun convertFromEntity(entity: RoomListPage): RoomListModel {
            val model = RoomListModel()
            val listRoomInfosCanProcess =
                entity.roomInfos.filter { it.hasData() }
            for (it in listRoomInfosCanProcess) {
                if (model.roomInfos == null) {
                    model.roomInfos = ArrayList()
                }

                val room = Room.CREATOR.convertFromApiEntity(it)
                // synchronized latest data to cache
                val id = room.id
                // The cache is updated only when both id and type are non-null, but the room is
                // added to the list either way.
                if (id != null) {
                    val type = room.type
                    if (type != null) {
                        val cache = AppEnvironment.application.roomCache()
                        val cacheRoom = Room()
                        cacheRoom.id = id
                        cacheRoom.type = type
                        cacheRoom.isNew = room.isNew

                        // Replaces any existing cache entry for this id.
                        cache[id] = cacheRoom
                    }
                }

                model.roomInfos?.add(room)
            }
            return model
        }
    }
}
