/*
 * Extends the base room list adapter with a third row kind for new rooms, created from
 * item_room_not_approved. getItemViewType returns 0 for the first row, 2 for any later room with
 * isNew set, and 1 otherwise. Only type 2 holders are built and bound here; the base adapter
 * handles the other types. Item clicks on a new-room row reach onRoomSelected with the room id,
 * and pin clicks reach pinRoomItem.
 */
package app.chat.adapter2

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.RoomListAdapter as BaseRoomListAdapter
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.presentation.adapter.holder.chat.RoomListViewHolder

class RoomListAdapter(
    context: Context?,
    listData: List<Room>,
    interacter: RoomListener
) : BaseRoomListAdapter(context, listData, interacter) {
    private val listener: RoomListener = interacter

    private fun onClickItemRoomNotApproved(position: Int) {
        // NO_POSITION means the holder has no current adapter position, so the click is ignored.
        if (position == RecyclerView.NO_POSITION) return

        listener.onRoomSelected(getRoomId(position), position)
    }

    /**
     * For example, position 0 gives 0 even if that room is new, a new room at position 3 gives 2,
     * and any other room gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else if (getRooms()[position].isNew) 2 else 1
    }

    override fun onBindViewHolder(holder: RoomListViewHolder, position: Int) {
        if (holder is RoomListViewHolder.RoomNotApproved) {
            holder.bindRoom(getRooms()[position])
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: RoomListViewHolder, position: Int, payloads: MutableList<Any>) {
        // The base handles the payloads first for every holder; only new-room holders then act on
        // the two keys below.
        super.onBindViewHolder(holder, position, payloads)

        if (holder is RoomListViewHolder.RoomNotApproved) {
            for (payload in payloads) {
                if (payload == "KEY_APPROVE_JOIN_ROOM") holder.bindRoom(getRooms()[position])
                else if (payload == "KEY_PIN_STATE") holder.setPinned(Room.isPinned(getRooms()[position].id))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomListViewHolder {
        return if (viewType == 2) {
            val view = getInflater().inflate(R.layout.item_room_not_approved, parent, false)
            // The first lambda handles item clicks and the trailing one handles pin clicks.
            RoomListViewHolder.RoomNotApproved(
                view,
                { position -> onClickItemRoomNotApproved(position) }
            ) { pos -> listener.pinRoomItem(pos) }
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    companion object {}

    interface RoomListener : BaseRoomListAdapter.RoomListActions {
        fun onRoomSelected(roomId: String, position: Int)
    }
}
