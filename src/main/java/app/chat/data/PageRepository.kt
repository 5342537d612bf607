package app.chat.data

import app.api.service.ChatApi
import app.common.repository.ConnectionObserver
import app.data.source.RoomSource
import app.model3.ChatInfoWrapper
import app.model3.ChatRoom
import app.model3.RoomListPage
import app.model3.UnseenCounts
import app.repository.RoomRepository
import io.reactivex.Maybe
import jp.syvemex.app.domain.model.Room
import result.EmptyResult
import roomcache.RoomEntity
import io.reactivex.Observable

/**
 * The room repository (RepositoryModule's RoomSource; PageRepositoryFactory builds it): the room
 * list, a room's detail and the unseen counts from the chat API, and the first page of rooms kept in
 * the room cache (pageSource) so that the list shows at once on the next start.
 */
class PageRepository : ConnectionObserver(), RoomSource {

    lateinit var pageSource: RoomRepository

    lateinit var entrySource: ChatApi

    override fun fetchSearchResults(officeUserId: String, roomTypes: String, offset: Int, limit: Int): Observable<RoomListPage> =
        entrySource.getChatList(officeUserId, roomTypes, offset, limit).map { it.body() ?: RoomListPage(arrayListOf(), 0) }

    override fun fetchRoomList(): Observable<UnseenCounts> =
        entrySource.getUnseenCount().map { it.body() ?: UnseenCounts(0, 0, 0) }

    override fun fetchRoomTopic(roomId: String): Observable<ChatInfoWrapper> =
        entrySource.getChatDetail(roomId).map { it.body() ?: ChatInfoWrapper() }

    /** The room's detail; a room that the server doesn't return emits nothing. */
    override fun getRoomInfoForSearch(roomId: String, fullInfo: Boolean): Observable<ChatRoom> =
        entrySource.getChatDetail(roomId)
            .concatMapMaybe { response -> response.body()?.chatInfoData?.let { Maybe.just(it) } ?: Maybe.empty() }

    override fun fetchRoomIds(): Observable<List<RoomEntity>> = Observable.fromCallable { pageSource.findAllRooms() }

    override fun fetchRoomInfo(flag: Boolean, roomId: String, refresh: Boolean): Observable<ChatRoom> =
        getRoomInfoForSearch(roomId, flag)

    /** No room of [roomTypes] is left: their cached rooms go. */
    override fun fetchMembersByIds(roomTypes: ArrayList<String>): Observable<EmptyResult> = Observable.fromCallable {
        roomTypes.forEach { pageSource.deleteByType(it) }
        EmptyResult()
    }

    override fun fetchMembersOfRooms(rooms: List<Room>): Observable<EmptyResult> = Observable.fromCallable {
        pageSource.saveRooms(rooms.map { RoomEntity(it) })
        EmptyResult()
    }
}
