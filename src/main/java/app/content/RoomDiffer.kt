/*
 * Diffs two room lists by position after sorting both in place, using Room.CREATOR as the
 * comparator. It returns field-level changes, a tail removal and a tail insertion.
 */
package app.content

import app.util.ChatMessageHelper
import jp.syvemex.app.domain.model.Room

object RoomDiffer {
    /**
     * 방변경 내역을 비교하여 차이점만을 반환한다.
     */
    fun computeRoomChanges(
        oldList: ArrayList<Room>,
        newList: ArrayList<Room>
    ): Triple<List<ListChange.Change<Room>>, ListChange.Remove<Room>?, ListChange.Insert<Room>?> {
        // An empty list, or a single room without data, counts as having no rooms.
        if(newList.isEmpty() || newList.size==1 && !newList[0].hasData()) {
            if(oldList.isEmpty() || oldList.size==1 && !oldList[0].hasData())
                return Triple(mutableListOf(), null, null)
            // This removes every old row from position 1 on.
            return Triple(mutableListOf(), ListChange.Remove<Room>(1,oldList.size-1),null)
        }

        newList.sortWith(Room.CREATOR)

        if(oldList.isEmpty() || oldList.size==1 && !oldList[0].hasData()) {
            return Triple(mutableListOf(), null, ListChange.Insert(1,newList))
        }

        oldList.sortWith(Room.CREATOR)

        // A shorter new list drops the tail: 5 old rooms and 3 new ones give Remove(3, 2).
        val remove = if (newList.size < oldList.size) {
            ListChange.Remove<Room>(newList.size, oldList.size - newList.size)
        } else null

        val insert = mutableListOf<Room>()
        val changes = mutableListOf<ListChange.Change<Room>>()

        newList.forEachIndexed { index, room ->
            if(!room?.id.isNullOrEmpty()) {
                if (index < oldList.size) {
                    // Rooms at the same index are compared with !=, and the payload lists the
                    // fields that getChangedFields reports.
                    if (room != oldList[index]) {
                        val payloads =
                            ChatMessageHelper.getChangedFields(oldList[index],room)
                        changes.add(ListChange.Change(index, room, payloads))
                    }
                } else {
                    insert.add(room)
                }
            }
        }

        // Inserts start right after the old list's last index; with 3 old rooms they go at position 3.
        val listChange = if (insert.isNotEmpty()) ListChange.Insert<Room>(oldList.size, insert) else null

        return Triple(changes, remove, listChange)
    }
}
