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
import w7.q_2

/**
 * Local storage access. deleteById, saveTag, clearAll and saveTags return nothing, so callers get
 * no completion signal.
 */
interface LocalDatabaseApi {
    fun getTagList(): q_2<List<FeedbackEntity>>

    fun deleteById(id: String)

    fun findByName(name: String): q_2<MeetingVisitorEntity>

    fun loadAll(): q_2<ItemListResponse>

    fun saveRecord(comments: RatingList): q_2<EmptyResult>

    fun getTags(): q_2<List<MeetingFeedback>>

    fun saveTag(comments: MeetingFeedback)

    fun clearAll()

    fun findById(id: String): q_2<DisplaySetting?>

    fun saveTags(comments: List<FeedbackEntity>)

    fun saveBatch(comments: MeetingRating): q_2<EmptyResult>

    fun findOther(seg: String): q_2<MeetingVisitorEntity>

    /**
     * Pages results matching a keyword using page and size.
     */
    fun findPage(keyword: String, page: Int, size: Int): q_2<VisitorHistoriesResponse>
}
