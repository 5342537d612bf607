/*
 * Stores one meeting's feedback as a Realm object and converts it to and from the MeetingRating
 * DTO. The EntityMapper companion copies the fields one by one in both directions. fromEntity
 * turns a null rating into 0 and a null id list into an empty RealmList. toEntity returns a plain
 * copy of the list, or null. The overrides at the bottom route the Realm proxy interface's
 * accessors to these properties.
 */
package app.meeting2

import app.meeting.dto.MeetingRating
import io.realm.MeetingFeedbackRealmProxyInterface
import io.realm.RealmList
import io.realm.RealmObject

open class MeetingFeedback : RealmObject(), MeetingFeedbackRealmProxyInterface {
    var visibleForMr: Boolean = false

    var webMeetingId: String? = null

    var isSkippedResponse: Boolean = false

    var rating: Int = 0

    var propriety: String? = null

    var comment: String? = null

    var proprietyDetailIds: RealmList<String>? = null

    /**
     * The JVM getter is renamed so that the property does not clash with the getMeetingMemo()
     * override below, which returns the same value.
     */
    @get:JvmName("getMeetingMemoValue")
    var meetingMemo: String? = null

    companion object EntityMapper {
        /**
         * Builds a new instance that is not attached to any Realm and sets every property from the
         * DTO.
         */
        fun fromEntity(entity: MeetingRating): MeetingFeedback {
            val meetingFeedback = MeetingFeedback()
            meetingFeedback.webMeetingId = entity.webMeetingId
            meetingFeedback.isSkippedResponse = entity.skippedResponse
            // A missing DTO rating is stored as 0: null gives 0, and 4 stays 4.
            meetingFeedback.rating = entity.rating ?: 0
            meetingFeedback.propriety = entity.propriety
            meetingFeedback.comment = entity.comment
            // The list is always created, so it is never null after mapping. A null DTO list
            // leaves it empty, and a DTO list of two ids gives a RealmList with those two ids in
            // the same order.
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

        /**
         * Here rating is never null, because the model keeps 0 in place of a missing value.
         */
        fun toEntity(entity: MeetingFeedback): MeetingRating {
            val meetingRating = MeetingRating()
            meetingRating.webMeetingId = entity.webMeetingId
            meetingRating.skippedResponse = entity.isSkippedResponse
            meetingRating.rating = entity.rating
            meetingRating.propriety = entity.propriety
            meetingRating.comment = entity.comment
            meetingRating.proprietyDetailIds = ArrayList()
            // toList() copies the ids into a plain list that is separate from the RealmList; if
            // the model's list is null, this is null.
            meetingRating.proprietyDetailIds = entity.proprietyDetailIds?.toList()
            meetingRating.meetingMemo = entity.meetingMemo
            meetingRating.visibleForMr = entity.visibleForMr
            return meetingRating
        }
    }

    // Accessors of the Realm proxy interface (n5_2 reads each under the column of the property it
    // returns; getDescription is the propriety that n5_2 reads from the model)
    override fun setPriority(value: Int) { rating = value }
    override fun setVisible(value: Boolean) { isSkippedResponse = value }
    override fun getMeetingMemo(): String? = meetingMemo
    override fun isEnabled(): Boolean = isSkippedResponse
    override fun getPriority(): Int = rating
    override fun setTitle(value: String?) { comment = value }
    override fun setDescription(value: String?) { propriety = value }
    override fun setEnabled(value: Boolean) { visibleForMr = value }
    override fun setSummary(value: String?) { meetingMemo = value }
    override fun setNote(value: String?) { webMeetingId = value }
    override fun getNote(): String? = comment
    fun getDescription(): String? = propriety
    override fun isVisible(): Boolean = visibleForMr
    override fun getSummary(): String? = webMeetingId
    override fun getAliases(): RealmList<String>? = proprietyDetailIds
    override fun setAliases(value: RealmList<String>?) { proprietyDetailIds = value }
}
