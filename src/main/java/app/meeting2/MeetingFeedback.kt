package app.meeting2

import app.meeting.dto.MeetingRating
import io.realm.RealmList
import io.realm.RealmObject

/**
 * Realm-persisted copy of a meeting rating; the companion maps it to and from the MeetingRating
 * DTO field by field.
 */
open class MeetingFeedback : RealmObject() {
    var visibleForMr: Boolean = false

    var webMeetingId: String? = null

    var isSkippedResponse: Boolean = false

    var rating: Int = 0

    var propriety: String? = null

    var comment: String? = null

    var proprietyDetailIds: RealmList<String>? = null

    var meetingMemo: String? = null

    companion object EntityMapper {
        fun fromEntity(entity: MeetingRating): MeetingFeedback {
            val meetingFeedback = MeetingFeedback()
            meetingFeedback.webMeetingId = entity.webMeetingId
            meetingFeedback.isSkippedResponse = entity.skippedResponse
            // A missing rating from the DTO is stored as 0, so toEntity never hands back null for
            // rating.
            meetingFeedback.rating = entity.rating ?: 0
            meetingFeedback.propriety = entity.propriety
            meetingFeedback.comment = entity.comment
            // The list is always created, even when the DTO has none, so an entity built here
            // never holds a null list.
            meetingFeedback.proprietyDetailIds = RealmList()
            if (entity.proprietyDetailIds != null) {
                for (proprietyDetailId in entity.proprietyDetailIds!!) {
                    meetingFeedback.proprietyDetailIds?.add(proprietyDetailId)
                }
            }
            meetingFeedback.meetingMemo = entity.meetingMemo
            meetingFeedback.visibleForMr = entity.visibleForMr
            return meetingFeedback
        }

        fun toEntity(entity: MeetingFeedback): MeetingRating {
            val meetingRating = MeetingRating()
            meetingRating.webMeetingId = entity.webMeetingId
            meetingRating.skippedResponse = entity.isSkippedResponse
            meetingRating.rating = entity.rating
            meetingRating.propriety = entity.propriety
            meetingRating.comment = entity.comment
            meetingRating.proprietyDetailIds = ArrayList()
            // This overwrites the ArrayList set just above; the DTO ends up with null only when
            // the entity list is null.
            meetingRating.proprietyDetailIds = entity.proprietyDetailIds?.toList()
            meetingRating.meetingMemo = entity.meetingMemo
            meetingRating.visibleForMr = entity.visibleForMr
            return meetingRating
        }
    }
}
