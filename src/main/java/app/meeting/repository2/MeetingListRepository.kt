/*
 * Serves meeting lists from the server and from a local NoticeCache. getOfficeList fetches two
 * remote lists and merges them with accepted meetings first. It then clears the cache and stores
 * the merged result as MeetingEntity rows, which getCategories reads back. The other methods
 * forward to single MeetingListApi endpoints and either unwrap the body or replace it with an
 * empty result. Both api and dao must be set before use.
 */
package app.meeting.repository2

import api.MeetingListApi
import app.meeting.dto.Meeting2
import app.meeting.dto.MeetingDetail2
import app.meeting.dto.VisitorHistoriesResponse
import app.meeting2.MeetingEntity
import app.repository.NoticeCache
import app.util.AppEnvironment
import app.data.source2.ListApi
import jp.syvemex.app.common.extension.toArrayList
import result.EmptyResult
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer

class MeetingListRepository : ListApi {
companion object {}

    lateinit var api: MeetingListApi
    lateinit var dao : NoticeCache

    override fun getCategories(): Observable<List<MeetingEntity>> {
        // dao.getAllItems() runs when a subscriber arrives, on that subscriber's thread.
        // Observable.just then emits the list once, MeetingItemsObserver forwards it, and the
        // completion callback completes the outer emitter.
        return Observable.create { emitter ->
            Observable.just(dao.getAllItems())
                    .subscribe(Consumer(MeetingItemsObserver(emitter)), Consumer(ErrorObserver(emitter)),
                            { emitter.onComplete() })
        }
    }

    override fun getDetail(): Observable<EmptyResult> {
        return api
                .countBadgeSideMenu()
                .map {
                    EmptyResult()
                }
    }

    override fun getOfficeList(): Observable<List<Meeting2>> {

        // Replaces the cached items with the merged lists
        return Observable.zip(fetchAcceptedMeetings(), fetchAllMeetings(),
                { list1: List<Meeting2>, list2: List<Meeting2> ->
                            mergeMeetingLists(list1, list2) })
                .map {
                    // This runs on the thread the zip emits on, before the switch to the network
                    // scheduler. The cache therefore stays empty until the save below finishes.
                    dao.clearItems()
                    it
                }
                .observeOn(AppEnvironment.instance.networkScheduler)
                .map {
                    // Each merged Meeting2 is converted with MeetingEntity.create, and the same
                    // list is passed on unchanged to subscribers.
                    dao.saveAll11(it.map { it.let { MeetingEntity.create(it) } }.toMutableList())
                    it
                }
    }

    private fun fetchAllMeetings() =
            api.listFixedMeetings().map {
                it.body()
            }

    private fun fetchAcceptedMeetings() =
            api.listMeetings().map {
                it.body()
            }

    // Accepted meetings first, followed by the remaining ones
    private fun mergeMeetingLists(listMeetingAccept: List<Meeting2>,
                                  listAllMeeting: List<Meeting2>): MutableList<Meeting2> {
        val result = mutableListOf<Meeting2>()
        val list = listAllMeeting.toArrayList()
        // Drops every element equal to one in the accepted list. For example, accepted [A, B] and
        // all [B, C, A, D] give [A, B, C, D].
        list.removeAll(listMeetingAccept)
        result.addAll(listMeetingAccept)
        result.addAll(list)
        return result
    }

    override fun getOfficeByName(id: String): Observable<MeetingDetail2> {
        return api
                .getVisitorHistoryDetails(id = id)
                .map { it.body() }
    }

    override fun getPagedItemsAlt(startDate: String,
                                  endDate: String,
                                  officeId: String,
                                  offset: Int,
                                  size: Int): Observable<VisitorHistoriesResponse> {
        // Identical to getPagedItems, except that the fourth argument to listMrReports is 3
        // instead of 1.
        return api
                .listMrReports(startDate, endDate, officeId, 3, offset, size)
                .map { it.body() }
    }

    override fun getPagedItems(startDate: String, endDate: String, officeId: String, offset: Int, size: Int)
            : Observable<VisitorHistoriesResponse> {
        return api
                .listMrReports(startDate, endDate, officeId, 1, offset, size)
                .map { it.body() }
    }

    /**
     * These function types are adapted to RxJava Consumers in getCategories and forward the value
     * or the error to the outer emitter.
     */
    class MeetingItemsObserver(private val emitter: ObservableEmitter<List<MeetingEntity>>)
        : (List<MeetingEntity>) -> Unit {
        override fun invoke(value: List<MeetingEntity>) {
            emitter.onNext(value)
        }
    }

    class ErrorObserver(private val emitter: ObservableEmitter<List<MeetingEntity>>) : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            emitter.onError(e)
        }
    }
}
