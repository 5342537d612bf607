/*
 * Loads rooms and room events for chat screens, combining the RoomSource, the socket
 * ChatUserService, and the application-wide room cache. findRoomInfo fetches a room's topic and
 * stores a small Room (id, type, isNew) in the cache. handleRoomEvent reads that cache to fill in
 * type and isNew without a network call. Room lists come either from the API alone or, when not
 * refreshing, from the database first and then the API.
 */
package app.chat


import java.util.ArrayList

import javax.inject.Inject

import jp.syvemex.app.common.extension.toArrayList
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.DataSource
import jp.syvemex.app.domain.model.chat.RoomJoinedCommand
import jp.syvemex.app.domain.model.chat.RoomListModel
import jp.syvemex.app.domain.model.chat.ChatEvent
import jp.syvemex.app.domain.model.chat.MessageSentEvent

import app.data.source.RoomSource

import app.model3.UnseenCounts

import app.util.AppEnvironment

import app.result.EmptyResult

import io.reactivex.Observable

import roomcache.RoomEntity

import app.core.service.ChatUserService

class RoomUseCase
{
    @Inject
    lateinit var repos: RoomSource

    @Inject
    lateinit var socketRepos: ChatUserService

    fun loadRoomsByType(roomTypes: ArrayList<String>): Observable<EmptyResult>
    {
        return repos.fetchMembersByIds(roomTypes)
    }

    /** A reply without room info fails, so a caller waiting for the room is told. */
    fun loadRoomInfo(roomId: String): Observable<Room>
    {
        return findRoomInfo(roomId).switchIfEmpty(Observable.error(NoSuchElementException("No room info: $roomId")))
    }

    // A response whose chatInfoData is null completes empty, with no error. A room is cached only
    // when its type is non-null, so a typeless room is fetched again on its next event.
    private fun findRoomInfo(roomId: String): Observable<Room>
    {
        return repos.fetchRoomTopic(roomId).flatMap { response ->
            val room = Room.CREATOR.convertFromApiEntity(response.chatInfoData ?: return@flatMap Observable.empty<Room>())
            val type = room.type
            if (room.type != null)
            {
                AppEnvironment.getApplication().roomCache()[roomId] = Room().apply {
                    id = room.id
                    this.type = type
                    isNew = room.isNew
                }
            }

            Observable.just(room)
        }
    }

    fun saveRooms(rooms: List<Room>): Observable<EmptyResult>
    {
        return repos.fetchMembersOfRooms(rooms)
    }

    fun loadSocketEvents(): Observable<ChatEvent>
    {
        return socketRepos.fetchChatUsers()
    }

    // The result is always paired with the event. The room is null when the event has no room id,
    // when a refetch returns nothing, or when the cached entry is null.
    fun handleRoomEvent(event: ChatEvent): Observable<Pair<ChatEvent, Room?>>
    {
        val roomModel = event.toRoomModel()
        val roomId = roomModel.id
        if (roomId != null)
        {
            // A refetch is needed when the room is not cached yet, or when a sent message reports
            // that a member left, so the cached entry is renewed.
            val updateRoomModel: Observable<Pair<ChatEvent, Room?>>? = if (!AppEnvironment.getApplication().roomCache()
                    .containsKey(roomId) || event is MessageSentEvent && event.isMemberLeftRoom())
            {
                findRoomInfo(roomId).flatMap { room ->
                    Observable.just(Pair<ChatEvent, Room?>(event, room))
                }.defaultIfEmpty(Pair<ChatEvent, Room?>(event, null))
            } else
            {
                val roomOwner = AppEnvironment.getApplication().roomCache()[roomId]
                if (roomOwner != null)
                {
                    roomModel.type = roomOwner.type
                    // When the current user joins a room, it is marked as no longer new, both in
                    // the cache and in the emitted model, so later events also see isNew false.
                    if (event is RoomJoinedCommand && event.isCurrentUser())
                    {
                        roomOwner.isNew = false
                        roomModel.isNew = false
                    }
                    else
                    {
                        roomModel.isNew = roomOwner.isNew
                    }

                    Observable.just(Pair(event, roomModel))
                }
                else
                {
                    null
                }
            }
            if (updateRoomModel != null)
            {
                return updateRoomModel
            }
        }

        return Observable.just(Pair(event, null))
    }

    // Each emission of the connection check, with its 3333 ms delay, starts a room-list fetch.
    fun fetchRoomSummary(): Observable<UnseenCounts>
    {
        return repos.detectConnection(delayMs = 3333).flatMap {
            repos.fetchRoomList()
        }
    }

    fun loadRooms(refresh: Boolean, roomTypes: ArrayList<String>, offset: Int, limit: Int): Observable<ApiResponse<RoomListModel>>
    {
        val userOffice = AppEnvironment.getApplication().currentUser()
        // Without a signed-in user or office user id, one empty, non-error API response is emitted
        // instead of a request.
        val officeUserId = userOffice?.officeUserId ?: return Observable.just(ApiResponse<RoomListModel>(DataSource.API, isError = false))

        if (refresh)
        {
            return fetchRoomsFromApi(officeUserId, joinRoomTypes(roomTypes), offset, limit)
        }
        else
        {
            // Cached rooms are emitted first, then the rooms from the API
            return Observable
                .concat(
                    fetchRoomsFromDb(),
                    fetchRoomsFromApi(officeUserId, joinRoomTypes(roomTypes), offset, limit)
                )
        }
    }

    // Joins types with commas: ["a", "b"] gives "a,b", and an empty list gives "".
    private fun joinRoomTypes(types: ArrayList<String>): String
    {
        return StringBuilder()
            .apply {
                types.forEach {
                    if (isEmpty())
                    {
                        append(it)
                    }
                    else
                    {
                        append(",")
                        append(it)
                    }
                }
            }
            .toString()
    }

    // Waits for the connection check before searching. The whole chain is subscribed on the
    // computation scheduler.
    private fun fetchRoomsFromApi(userId: String, roomTypes: String, offset: Int, limit: Int): Observable<ApiResponse<RoomListModel>>
    {
        return repos.detectConnection(delayMs = 3333)
            .flatMap {
                repos.fetchSearchResults(userId, roomTypes, offset, limit)
            }
            .flatMap {
                Observable.just(RoomListModel.convertFromEntity(it))
            }
            .map {
                // A full page suggests more rooms exist. With limit 20, 20 rooms give hasMoreData
                // true and 15 give false.
                ApiResponse(DataSource.API, data = it, isError = false, hasMoreData = (it.roomInfos?.size ?: 0) == limit)
            }
            .subscribeOn(AppEnvironment.getComputationScheduler())
    }

    // Rooms with a null or empty type are dropped. The rest are capped at the first 10, and
    // hasMoreData is always false for this database snapshot.
    private fun fetchRoomsFromDb(): Observable<ApiResponse<RoomListModel>>
    {
        return repos.fetchRoomIds()
            .map { roomEntities ->
                val rooms = roomEntities
                    .filter { !(it as RoomEntity).type.isNullOrEmpty() }
                    .map { Room.CREATOR.convertFromRlm(it as RoomEntity) }

                val myRooms = if (rooms.size > 10)
                {
                    rooms.subList(0, 10)
                }
                else
                {
                    rooms
                }

                ApiResponse(
                    DataSource.DAO,
                    RoomListModel().apply {
                        roomInfos = myRooms.toArrayList()
                    },
                    hasMoreData = false)
            }
    }
}
