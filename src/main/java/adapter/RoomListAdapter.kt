/*
 * Base adapter for a room list whose position 0 is a header row showing schedule, banner and
 * search state, with room rows bound from listData. Header state lives in fields of this class.
 * Each update method stores the new value and calls notifyItemChanged(0, key), and the payload
 * overload of onBindViewHolder reads the key back so that only that part of the header is
 * refreshed. Room clicks and pin taps leave through RoomListActions. Which holder and which bind
 * branch a position gets follows getItemViewType.
 */
package adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.ChatMessageHelper
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.presentation.adapter.holder.chat.RoomListViewHolder
import logging.Logger

abstract class RoomListAdapter(
    context: Context?,
    private val listData: List<Room>,
    private val interactor: RoomListActions
) : RecyclerView.Adapter<RoomListViewHolder>() {

    /**
     * Banner state for the header; bannerText starts as null and bannerId as 0 until updateBanner
     * is called.
     */
    private var bannerText: String? = null
    private var bannerId: Long = 0L
    private var scheduleText: String? = null

    private var inflater: LayoutInflater = LayoutInflater.from(context)
    private var searchQuery = ""
    private var searchData = ""
    /**
     * Handed to the header's resetSearch when a ROOM_CLEAR_SEARCH payload arrives; it starts as
     * true.
     */
    private var isSearchMode = true
    private var narSidebarId = ""

    /**
     * Only position 0, the header, is refreshed, and only with the clear-search key.
     */
    fun setSearchMode(enabled: Boolean) {
        isSearchMode = enabled
        notifyItemChanged(0, "ROOM_CLEAR_SEARCH")
    }

    override fun getItemCount(): Int = listData.size

    protected fun getRoomId(position: Int): String = listData[position].id.toString()
    /**
     * Returns -1 when the list is empty.
     */
    fun getLastIndex(): Int = listData.size - 1

    protected fun getInflater(): LayoutInflater {
        return inflater
    }

    /**
     * Any view type other than the header gets the approved-room layout and holder, so an unknown
     * type still produces a room row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomListViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val view = inflater.inflate(R.layout.item_room_header, parent, false)
                RoomListViewHolder.RoomHeader(view, interactor)
            }
            TYPE_APPROVED_ROOM -> {
                val view = inflater.inflate(R.layout.item_room_approved, parent, false)
                RoomListViewHolder.RoomApproved(
                    itemView = view,
                    onClickListener = this::onClickItemRoomApproved,
                    onClickPinListener = this::onClickPin
                )
            }
            else -> {
                val view = inflater.inflate(R.layout.item_room_approved, parent, false)
                RoomListViewHolder.RoomApproved(
                    itemView = view,
                    onClickListener = this::onClickItemRoomApproved,
                    onClickPinListener = this::onClickPin
                )
            }
        }
    }

    /**
     * The header is bound from this adapter's fields, not from listData; room rows take the Room
     * at the same position.
     */
    override fun onBindViewHolder(holder: RoomListViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_HEADER -> {
                (holder as RoomListViewHolder.RoomHeader).apply {
                    bindScheduleTime(scheduleText)
                    bindBanner(bannerText, bannerId, narSidebarId)
                }
            }
            TYPE_APPROVED_ROOM -> {
                (holder as RoomListViewHolder.RoomApproved).bindRoom(listData[position])
            }
        }
    }

    override fun onBindViewHolder(holder: RoomListViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind, so this falls back to the two-argument
        // overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            for (payload in payloads) {
                // Payloads that are not strings are ignored.
                if (payload is String) {
                    // A payload string may carry several change keys
                    val listAction = ChatMessageHelper.splitActionList(payload)
                    Logger.log("xyz--onBindViewHolder-%s", listAction?.toString())
                    // A null split result drops this payload without updating anything.
                    if (listAction != null) {
                        for (action in listAction) {
                            // Each key is applied through safe casts, so a header key does nothing
                            // on a room row and a room key does nothing on the header; keys not
                            // listed here are skipped.
                            when (action) {
                                "ROOM_UPDATE_SEARCH_RESULT" -> {
                                    (holder as? RoomListViewHolder.RoomHeader)
                                        ?.setSearchQuery(searchData)
                                }

                                "KEY_PIN_STATE" -> {
                                    (holder as? RoomListViewHolder.RoomApproved)?.setPinned(
                                        Room.isPinned(listData[position].id)
                                    )
                                    (holder as? RoomListViewHolder.RoomNotApproved)?.setPinned(
                                        Room.isPinned(listData[position].id)
                                    )
                                }

                                "ROOM_UPDATE_SCHEDULE" -> {
                                    (holder as? RoomListViewHolder.RoomHeader)?.bindScheduleTime(
                                        scheduleText
                                    )
                                }

                                "ROOM_CLEAR_SEARCH" -> {
                                    (holder as? RoomListViewHolder.RoomHeader)?.resetSearch(
                                        isSearchMode
                                    )
                                }

                                "ROOM_UPDATE_BANNER" -> {
                                    (holder as? RoomListViewHolder.RoomHeader)
                                        ?.bindBanner(bannerText, bannerId, narSidebarId)
                                }

                                "room_change_room_time_update" -> {
                                    (holder as? RoomListViewHolder.RoomApproved)?.bindTime(listData[position])
                                }

                                "room_change_seen_count" -> {
                                    (holder as? RoomListViewHolder.RoomApproved)?.bindUnseenCount(listData[position])
                                }

                                "room_change_last_message_no_time_stamp",
                                "room_change_last_message" -> {
                                    (holder as? RoomListViewHolder.RoomApproved)
                                        ?.bindLastMessage(listData[position])
                                }

                                "room_change_last_user" -> {
                                    (holder as? RoomListViewHolder.RoomApproved)?.bindAvatar(listData[position])
                                    (holder as? RoomListViewHolder.RoomNotApproved)?.bindAvatar(listData[position])
                                }

                                "room_change_room_name" -> {
                                    (holder as? RoomListViewHolder.RoomApproved)?.bindRoomName(listData[position])
                                    (holder as? RoomListViewHolder.RoomNotApproved)?.bindRoomName(listData[position])
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Example: updateBanner("Sale", 5L, "s1") stores all three values, then only the header
     * rebinds its banner from them.
     */
    fun updateBanner(banner: String?, bannerId: Long, screenId: String) {
        bannerText = banner
        this.narSidebarId = screenId
        this.bannerId = bannerId
        notifyItemChanged(0, "ROOM_UPDATE_BANNER")
    }

    /**
     * A null schedule is stored as it is and handed to bindScheduleTime on the next header
     * refresh.
     */
    fun updateSchedule(schedule: String?) {
        scheduleText = schedule
        notifyItemChanged(0, "ROOM_UPDATE_SCHEDULE")
    }

    /**
     * Only stores the query; no row is notified.
     */
    fun setSearchQuery(query: String) {
        searchQuery = query
    }

    /**
     * Reads the DATA_SEARCH extra as text. A null intent, missing extras or a missing key all give
     * an empty string, which the header then receives.
     */
    fun updateSearchResult(data: Intent?) {
        searchData = data?.extras?.get("DATA_SEARCH")?.toString() ?: ""
        notifyItemChanged(0, "ROOM_UPDATE_SEARCH_RESULT")
    }

    fun getRooms(): List<Room> {
        return listData
    }


    companion object {

        private const val TYPE_HEADER = 0
        private const val TYPE_APPROVED_ROOM = 1

    }

    /**
     * Row clicks are forwarded to the interactor with the Room the holder supplies.
     */
    private fun onClickItemRoomApproved(room: Room) {
        interactor.openRoomItem(room)
    }

    /**
     * The position from the holder is passed on unchanged.
     */
    private fun onClickPin(position: Int) {
      interactor.pinRoomItem(position)
    }

    /**
     * Callbacks the host supplies; the header holder is given this interface as well.
     */
    interface RoomListActions {
        fun openRoomItem(room: Room)
        fun pinRoomItem(position: Int)
        fun onHeaderClick()
        fun onSearch(query: String)
        fun onRefresh()
    }
}
