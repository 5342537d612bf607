/*
 * Stores a visitor's rating response as a Realm object and converts it both ways with the
 * VisitRating DTO: fromEntity builds the stored form and toVisitRating reads it back.
 */
package app.meeting2

import app.meeting.dto.VisitRating
import io.realm.RealmList
import io.realm.RealmObject

open class FeedbackEntity : RealmObject() {
    var visitorHistoriesId: String? = null
    var skippedResponse: Boolean = false
    var rating: Int = 0
    var propriety: String? = null
    var comment: String? = null
    var meetingMemo: String? = null
    var proprietyDetailIds: RealmList<String>? = null

    companion object {
        fun fromEntity(entity: VisitRating): FeedbackEntity {
            return FeedbackEntity().apply {
                visitorHistoriesId = entity.visitorHistoriesId
                skippedResponse = entity.skippedResponse ?: false
                // A skipped response drops any rating and detail ids from the input: skipped with
                // rating 4 is stored as rating 0 and a null list.
                if (skippedResponse) {
                    rating = 0

                    proprietyDetailIds = null

                } else {
                    rating = entity.rating ?: 0
                    // Otherwise the list is always created, so a null input list is stored as an
                    // empty one.
                    proprietyDetailIds = RealmList()
                    entity.proprietyDetailIds?.forEach { proprietyDetailIds?.add(it) }
                }
                propriety = entity.propriety
                comment = entity.comment
                meetingMemo = entity.meetingMemo
            }
        }

        fun toVisitRating(entity: FeedbackEntity): VisitRating {
            return VisitRating().apply {
                visitorHistoriesId = entity.visitorHistoriesId
                skippedResponse = entity.skippedResponse
                rating = entity.rating
                propriety = entity.propriety
                comment = entity.comment
                meetingMemo = entity.meetingMemo
                proprietyDetailIds = ArrayList<String>()
                // A stored null list, as after a skipped response, comes back as null.
                proprietyDetailIds = entity.proprietyDetailIds?.toList()
            }
        }
    }
}
