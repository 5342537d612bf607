/*
 * Runs a suggestion search and turns its binder hits and result items into room summaries and
 * per-user message groups. Each binder and each result item gets its own request chain, and zip
 * waits for all of them, so one failing request fails the whole search. The emitted triple holds
 * rooms, message groups and a flag that is set when both are empty.
 */
package app.chat

import app.data.source.RoomSource
import app.model3.ChatRoom
import app.remote.SuggestApi
import app.remote.api.UserDetailApi
import app.search2.SearchResponse
import jp.syvemex.app.domain.model.chat.MessageRes
import jp.syvemex.app.domain.model.Room as ChatRoomSummary
import jp.syvemex.app.domain.model.common.SearchHit as ContributorRes
import jp.syvemex.app.domain.model.Room as RoomRes
import io.reactivex.Observable
import io.reactivex.ObservableSource

class SearchMessagesUseCase {

    lateinit var repos: RoomSource
    lateinit var searchMessageRepos: SuggestApi
    lateinit var userInfoRepos: UserDetailApi

    fun searchMessages(userId: String, textSearch: String, target: String, opportunityId: Int): Observable<Triple<ArrayList<ChatRoomSummary>, ArrayList<MessageRes>, Boolean>> =
            searchMessageRepos.fetchSuggestions(textSearch, target, opportunityId)
                    .flatMap { respond ->
                        buildSearchResult(userId, respond, textSearch)
                    }

    private fun buildSearchResult(userId: String, respond: SearchResponse, textSearch: String): ObservableSource<Triple<ArrayList<ChatRoomSummary>, ArrayList<MessageRes>, Boolean>> {
        // Missing binder or result lists are treated as empty, which leads to an immediate empty
        // emission below.
        val rs1 = fetchBinderRooms(respond.binders ?: ArrayList())
        val rs2 = fetchContributorRooms(userId, respond.results ?: ArrayList(), textSearch)
        return Observable.zip(rs1, rs2) { binderRes: ArrayList<ChatRoomSummary>, contributorRes: ArrayList<ContributorRes> ->
                    val contributorRes2 = ArrayList<MessageRes>()
                    // The flag is computed before grouping: zero rooms and zero hits give true,
                    // while a single hit alone gives false.
                    val hasNoData = binderRes.isEmpty() && contributorRes.isEmpty()
                    // groupBy keeps the order in which each user first appears, and each user
                    // yields one MessageRes holding all of that user's hits.
                    val grouped = contributorRes.groupBy { it.user }
                    grouped.forEach { (k, v) -> contributorRes2.add(MessageRes(k, v.toMutableList())) }
                    Triple<ArrayList<ChatRoomSummary>, ArrayList<MessageRes>, Boolean>(binderRes, contributorRes2, hasNoData)
                }
    }

    private fun fetchBinderRooms(binders: List<SearchResponse.Binder2>): Observable<ArrayList<ChatRoomSummary>> {
        // Zip over no sources completes without emitting, which would make the outer zip emit
        // nothing, so an empty list is emitted directly instead.
        if (binders.isEmpty()) return Observable.just(ArrayList())
        val obs = binders.map { fetchRoomByBinder(it.id ?: "") }
        return Observable.zip(obs) { arrayOfAny: Array<Any> ->
            val result = ArrayList<ChatRoomSummary>()
            val receiverArr: MutableList<Any> = ArrayList()
            for (any in arrayOfAny) {
                // Only rooms that report data are kept; three binders where one room is empty give
                // two summaries.
                if (any is RoomRes && any.hasData()) receiverArr.add(any)
            }
            for (any2 in receiverArr) {
                result.add(any2 as RoomRes)
            }
            result
        }
    }

    private fun fetchContributorRooms(userId: String, contributors: List<SearchResponse.SearchResultItem>, textSearch: String): Observable<ArrayList<ContributorRes>> {
        if (contributors.isEmpty()) return Observable.just(ArrayList())
        val obs = contributors.map { resultItem ->
            return@map fetchRoomDetails(userId, resultItem.contentsId ?: "").map { info: Pair<ChatRoom, Int> ->
                ContributorRes.convertFromEntity(info.first, resultItem, info.second, textSearch)
            }
        }
        // Zip combines by position, so the hits keep the order of the contributor list.
        return Observable.zip(obs) { arrayOfAny -> arrayOfAny.mapTo(ArrayList<ContributorRes>()) { it as ContributorRes } }
    }

    private fun fetchRoomDetails(userId: String, roomId: String): Observable<Pair<ChatRoom, Int>> {
        // For each item, the connection check runs first, then the room info is loaded, then the
        // user count is fetched and paired with the room.
        return repos.detectConnection()
                .flatMap {
                    repos.getRoomInfoForSearch(roomId).flatMap { roomEntity ->
                        fetchUserCount(userId).map { count ->
                            Pair(roomEntity, count)
                        }
                    }
                }
    }

    private fun fetchRoomByBinder(roomId: String): Observable<RoomRes> {
        return repos.detectConnection()
            .flatMap { repos.getRoomInfoForSearch(roomId) }
            .map {
                RoomRes.convertFromApiEntity(it)
            }
    }

    private fun fetchUserCount(userId: String): Observable<Int> {
        // The count request starts only after the connection check emits.
        return userInfoRepos.detectConnection(1)
                .flatMap {
                    userInfoRepos.getUserCount(userId)
                }
    }
}
