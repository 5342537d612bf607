/*
 * Implements LocalDatabaseApi by combining remote rating calls on the injected api with local
 * storage in two DAOs. webMeetingDao holds MeetingFeedback records, and ratingVisitorDao holds
 * FeedbackEntity records. Remote methods return the api's Observable, mapped to the body or to
 * EmptyResult. Local reads are wrapped in fromCallable, so they run on subscription. Local writes
 * and deletes run at once on the caller's thread and return nothing.
 */
package app.meeting.repository2

import api.RatingApi
import app.data.source2.LocalDatabaseApi
import app.meeting.dto.DisplaySetting
import app.meeting.dto.ItemListResponse
import app.meeting.dto.MeetingRating
import app.meeting.dto.MeetingVisitorEntity
import app.meeting.dto.RatingList
import app.meeting.dto.VisitorHistoriesResponse
import app.meeting2.FeedbackEntity
import app.meeting2.MeetingFeedback
import app.repository.EventRepository
import app.repository.MeetingRepository
import app.repository.SettingCache
import app.result.EmptyResult
import javax.inject.Inject
import io.reactivex.Observable

class WebMeetingRatingRepository : LocalDatabaseApi{
    @Inject
    lateinit var api: RatingApi

    @Inject
    lateinit var rlmRatingDao: SettingCache

    @Inject
    lateinit var webMeetingDao: MeetingRepository

    /**
     * This EventRepository is the app.repository type, not the class with the same name in this
     * package.
     */
    @Inject
    lateinit var ratingVisitorDao: EventRepository

    override fun saveRecord(param: RatingList): Observable<EmptyResult> {
        return api.putRating(rating = param).map {
            EmptyResult()
        }
    }

    override fun findById(date: String): Observable<DisplaySetting?> {
        return api.checkDisplayRating(date).map {
            it.body()
        }
    }

    override fun loadAll(): Observable<ItemListResponse> {
        return api.getAllProprietyDetails().map {
            it.body()
        }
    }

    override fun findByName(id: String): Observable<MeetingVisitorEntity> {
        // The api's Observable is passed through unchanged, with no mapping step.
        return api.getVisitorHistoryDetail(id = id)
    }

    override fun saveBatch(param: MeetingRating): Observable<EmptyResult> {
        return api.rateWebMeeting(rating = param).map {
            EmptyResult()
        }
    }

    override fun findPage(date: String, page: Int, pageSize: Int): Observable<VisitorHistoriesResponse> {
        return api.listVisitorRatings(date = date, page = page, size = pageSize).map {
            it.body()
        }
    }

    /**
     * Runs synchronously; unlike the reads, there is no Observable to defer or schedule it.
     */
    override fun deleteById(id: String) {
        return webMeetingDao.deleteByWebMeetingId(id)
    }

    override fun getTags(): Observable<List<MeetingFeedback>> {
        // fromCallable defers the DAO query until subscription and runs it on the subscribing
        // thread. Any exception it throws reaches onError.
        return Observable.fromCallable { webMeetingDao.findAllMeetings() }
    }

    override fun saveTags(listRlmRatingVisitorEntity: List<FeedbackEntity>) {
        return ratingVisitorDao.saveEvents(listRlmRatingVisitorEntity)
    }

    override fun saveTag(rlmRatingWebMeetingEntity: MeetingFeedback) {
        return webMeetingDao.save(rlmRatingWebMeetingEntity)
    }

    override fun getTagList(): Observable<List<FeedbackEntity>> {
        return Observable.fromCallable { ratingVisitorDao.findAllEvents() }
    }

    override fun clearAll() {
        return ratingVisitorDao.deleteAll()
    }

    override fun findOther(id: String): Observable<MeetingVisitorEntity> {
        return api.getWebMeetingRating(webMeetingId = id).map {
            it.body()
        }
    }
}
