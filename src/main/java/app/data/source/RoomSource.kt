/*
 * Extends ConnectivityService with room-list queries. A keyword, filter, offset and limit produce
 * a RoomListPage, and other calls return UnseenCounts, ChatInfoWrapper, ChatRoom or RoomEntity
 * lists. Two member loads, one taking an id list and one taking a Room list, only report
 * completion through EmptyResult.
 */
package app.data.source

import common.EmptyResult
import jp.syvemex.app.domain.model.Room
import app.model3.ChatInfoWrapper
import app.model3.ChatRoom
import app.model3.RoomListPage
import app.model3.UnseenCounts
import roomcache.RoomEntity
import app.core.service.ConnectivityService
import io.reactivex.Observable

interface RoomSource : ConnectivityService {
    fun fetchSearchResults(
        keyword: String,
        filter: String,
        offset: Int,
        limit: Int
    ): Observable<RoomListPage>

    fun fetchRoomList(): Observable<UnseenCounts>

    fun fetchRoomTopic(
        roomId: String
    ): Observable<ChatInfoWrapper>

    /**
     * fullInfo defaults to false, and as with any Kotlin interface default, overrides cannot
     * change it.
     */
    fun getRoomInfoForSearch(
        context: String,
        fullInfo: Boolean = false
    ): Observable<ChatRoom>


    fun fetchRoomIds(): Observable<List<RoomEntity>>

    fun fetchRoomInfo(
        flag: Boolean,
        year: String,
        month: Boolean
    ): Observable<ChatRoom>

    fun fetchMembersByIds(ids: ArrayList<String>): Observable<EmptyResult>

    fun fetchMembersOfRooms(rooms: List<Room>): Observable<EmptyResult>

}
