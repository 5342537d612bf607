/*
 * Declares a store contract that mixes Observable-returning reads and writes with four synchronous
 * calls returning Unit, whose outcome callers cannot observe through a stream. Its paged lookup
 * takes a keyword, a page and a size.
 */
package app.data.source2

import app.meeting.dto.DisplaySetting
import app.meeting.dto.ItemListResponse
import app.meeting.dto.MeetingRating
import app.meeting.dto.MeetingVisitorEntity
import app.meeting.dto.RatingList
import app.meeting.dto.VisitorHistoriesResponse
import app.meeting2.FeedbackEntity
import app.meeting2.MeetingFeedback
import result.EmptyResult
import io.reactivex.Observable

interface LocalDatabaseApi {
    fun getTagList(): Observable<List<FeedbackEntity>>

    fun deleteById(id: String)

    fun findByName(name: String): Observable<MeetingVisitorEntity>

    fun loadAll(): Observable<ItemListResponse>

    fun saveRecord(comments: RatingList): Observable<EmptyResult>

    fun getTags(): Observable<List<MeetingFeedback>>

    /**
     * Unlike saveRecord and saveBatch, this save returns nothing, so it cannot be chained or
     * awaited in an Rx pipeline.
     */
    fun saveTag(comments: MeetingFeedback)

    fun clearAll()

    fun findById(id: String): Observable<DisplaySetting?>

    fun saveTags(comments: List<FeedbackEntity>)

    fun saveBatch(comments: MeetingRating): Observable<EmptyResult>

    fun findOther(seg: String): Observable<MeetingVisitorEntity>

    fun findPage(keyword: String, page: Int, size: Int): Observable<VisitorHistoriesResponse>
}
