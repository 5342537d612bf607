package app.meeting2

import app.attachment.RealmUser
import app.meeting.dto.Meeting2
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * Realm-persisted, flattened copy of a Meeting2; status and input type keep only their ids.
 */
open class MeetingEntity : RealmObject() {

    @PrimaryKey
    var id: String = ""
    // 候補日
    var candidacyTimes: RealmList<MeetingSlot>? = null
    var status: Int? = null
    var requestFromDr: Boolean = false
    var staff: RealmUser? = null
    var meetingFrameId: String? = null
    var fixedStart: Date? = null
    var fixedEnd: Date? = null
    var orderNumber: Int? = null
    var lateness: Int? = null
    var unread: Boolean = false

    var meetingMode: Int? = null
    var inputTypeId: Int? = null
    // VisitRating
    var drResponse: FeedbackEntity? = null
    var webMeetingType: String? = null
    var webMeetingUrl: String? = null
    var drSeen: Boolean = false
    var mdSeen: Boolean = false
    /**
     * Default only applies to objects built directly; create overwrites it with the source type,
     * which may be null.
     */
    var type: String? = "MEETING"
    var enableWebMeeting: Boolean = false
    var requestType: String? = ""
    var requestMeetingType: String? = ""
    var invited: Boolean = false
    var lunchBoxId: String? = null
    // LunchBox name
    var lunchBoxName: String? = null
    var titlePresentation: String? = null
    var serveLunch: Boolean = false

    var drNeedToBeServeLunch: Boolean = false
    var dishUpToMr: Boolean = false

    var mr: RealmUser? = null
    var mediator: RealmUser? = null

    companion object {
        fun create(src: Meeting2): MeetingEntity {
            return MeetingEntity().also {
                // A null source id becomes the empty string, so every such meeting shares one
                // primary key.
                it.id = src.id ?: ""
                // Always a fresh empty list, never null, even when the source has no candidate
                // times.
                it.candidacyTimes = RealmList()
                // Slot ids are "<meetingId>_<index>", e.g. "m42_0", "m42_1"; reimporting a meeting
                // with the same slots yields the same primary keys, and a blank meeting id gives
                // "_0".
                src.candidacyTimes?.forEachIndexed { i, o ->
                    // slot id is the meeting id followed by the slot index
                    val s = it.id + '_' + i
                    it.candidacyTimes!!.add(MeetingSlot.create( s, o))
                }
                it.status = src.status?.id
                it.requestFromDr = src.requestFromDr ?: false
                it.staff = RealmUser.MAPPER.fromRecord("RlmMeetingEntity", src.staff)
                it.mr = RealmUser.MAPPER.fromRecord("RlmMeetingEntity", src.mr)
                it.mediator = RealmUser.MAPPER.fromRecord("RlmMeetingEntity", src.mediator)
                it.meetingFrameId = src.meetingFrameId
                it.fixedStart = src.fixedStart
                it.fixedEnd = src.fixedEnd
                it.lateness = src.lateness
                it.unread = src.unread ?: false
                it.meetingMode = src.meetingMode
                it.enableWebMeeting = src.enableWebMeeting
                it.inputTypeId = src.inputType?.id
                // Left null when the source has no response, so an absent rating stays
                // distinguishable from a skipped one.
                src.drResponse?.also {v -> it.drResponse = FeedbackEntity.fromEntity(v) }
                it.webMeetingType = src.webMeetingType
                it.webMeetingUrl = src.webMeetingUrl
                it.drSeen = src.drSeen
                it.mdSeen = src.mdSeen
                it.type = src.type
                it.requestType = src.requestType
                it.requestMeetingType = src.requestMeetingType
                // Null counts as not invited.
                it.invited = src.invited == true
                it.lunchBoxId = src.lunchBoxId
                it.lunchBoxName = src.lunchBoxName
                it.titlePresentation = src.titlePresentation
                it.serveLunch = src.isServeLunch
                it.drNeedToBeServeLunch = src.isDRNeedToBeServeLunch
                it.dishUpToMr = src.isDishUpToMR
            }
        }
    }
}
