/*
 * Groups rating, meeting and visitor operations over the injected LocalDatabaseApi. Most methods
 * forward their arguments and results unchanged; getWebMeetings and getVisitorList also map each
 * record of the emitted list into MeetingRating or VisitRating. The clear, delete and save methods
 * return Unit, so callers get no stream to observe for them.
 */
package app.usecase2

import app.data.source2.LocalDatabaseApi
import app.meeting.dto.DisplaySetting
import app.meeting.dto.ItemListResponse
import app.meeting.dto.MeetingRating
import app.meeting.dto.MeetingVisitorEntity
import app.meeting.dto.RatingList
import app.meeting.dto.VisitRating
import app.meeting.dto.VisitorHistoriesResponse
import app.meeting2.FeedbackEntity
import app.meeting2.MeetingFeedback
import app.response.EmptyResult
import io.reactivex.Observable
import javax.inject.Inject

class RlmRatingUseCase internal constructor() {
    @Inject
    lateinit var repos: LocalDatabaseApi

    /**
     * The element type is nullable, so callers must be ready for a null setting for the given
     * date.
     */
    fun getRatingByDate(date: String): Observable<DisplaySetting?> {
        return repos.findById(date)
    }

    fun clearRatings() {
        repos.clearAll()
    }

    fun deleteById(id: String) {
        repos.deleteById(id)
    }

    fun getWebMeetings(): Observable<List<MeetingRating>> {
        return repos.getTags().map(::mapWebMeetings)
    }

    private fun mapWebMeetings(meetings: List<MeetingFeedback>): List<MeetingRating> {
        // An empty list maps to an empty list, and toList returns a further copy of the mapped
        // list.
        return meetings.map { MeetingFeedback.toEntity(it) }.toList()
    }

    fun saveWebMeeting(rlmRatingWebMeetingEntity: MeetingFeedback) {
        repos.saveTag(rlmRatingWebMeetingEntity)
    }

    fun getRatingSummary(): Observable<ItemListResponse> {
        return repos.loadAll()
    }

    /**
     * page and limit are passed on as given, with no range check here.
     */
    fun getRatingByPeriod(date: String, page: Int, limit: Int): Observable<VisitorHistoriesResponse> {
        return repos.findPage(date, page, limit)
    }

    fun getVisitorList(): Observable<List<VisitRating>> {
        return repos.getTagList().map(::mapVisitorEntities)
    }

    private fun mapVisitorEntities(records: List<FeedbackEntity>): List<VisitRating> {
        return records.map { FeedbackEntity.toVisitRating(it) }.toList()
    }

    /**
     * The list is passed on unchanged to saveTags.
     */
    fun saveVisitors(listRlmRatingVisitorEntity: List<FeedbackEntity>) {
        repos.saveTags(listRlmRatingVisitorEntity)
    }

    fun getMeetingById(id: String): Observable<MeetingVisitorEntity> {
        return repos.findOther(id)
    }

    fun getRatingDetail(id: String): Observable<MeetingVisitorEntity> {
        return repos.findByName(id)
    }

    fun requestRating(param: RatingList): Observable<EmptyResult> {
        return repos.saveRecord(param)
    }

    fun submitRating(param: MeetingRating): Observable<EmptyResult> {
        return repos.saveBatch(param)
    }
}
