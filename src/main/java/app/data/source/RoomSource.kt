package app.data.source

import common.EmptyResult
import jp.syvemex.app.domain.model.Room
import app.model3.ChatInfoWrapper
import app.model3.ChatRoom
import app.model3.RoomListPage
import app.model3.UnseenCounts
import roomcache.RoomEntity
import app.core.service.ConnectivityService
import w7.q_2

/**
 * Room list and search queries; inherits ConnectivityService.
 */
interface RoomSource : ConnectivityService {
    fun fetchSearchResults(
        keyword: String,
        filter: String,
        offset: Int,
        limit: Int
    ): q_2<RoomListPage>

    fun fetchRoomList(): q_2<UnseenCounts>

    fun fetchRoomTopic(
        roomId: String
    ): q_2<ChatInfoWrapper>

    /**
     * fullInfo defaults to false, so callers omitting it get the shorter form.
     */
    fun getRoomInfoForSearch(
        context: String,
        fullInfo: Boolean = false
    ): q_2<ChatRoom>


    fun fetchRoomIds(): q_2<List<RoomEntity>>

    fun fetchRoomInfo(
        flag: Boolean,
        year: String,
        month: Boolean
    ): q_2<ChatRoom>

    fun fetchMembersByIds(ids: ArrayList<String>): q_2<EmptyResult>

    fun fetchMembersOfRooms(rooms: List<Room>): q_2<EmptyResult>

}
