/*
 * Holds one meeting as a Realm object with a string primary key, built from a Meeting2 DTO by
 * create and read or written through the g5_2 accessors at the bottom. create copies the scalar
 * fields and turns the DTO's candidate times into MeetingSlot rows keyed from the meeting id. It
 * converts the three users through RealmUser.MAPPER and the rating through
 * FeedbackEntity.fromEntity. Each accessor reads or assigns one backing property directly, so the
 * properties and the accessors always agree.
 */
package app.meeting2

import app.attachment.RealmUser
import app.meeting.dto.Meeting2
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.g5_2
import java.util.Date

open class MeetingEntity : RealmObject(), g5_2 {

    @PrimaryKey
    var id: String = ""
    // 候補日
    var candidacyTimes: RealmList<MeetingSlot>? = null
    /**
     * Holds only the id of the DTO's status object, not the object itself.
     */
    var status: Int? = null
    var requestFromDr: Boolean = false
    var staff: RealmUser? = null
    var meetingFrameId: String? = null
    var fixedStart: Date? = null
    var fixedEnd: Date? = null
    /**
     * create never assigns this, so a freshly built meeting has a null orderNumber until S7 or a
     * direct assignment sets it.
     */
    var orderNumber: Int? = null
    var lateness: Int? = null
    var unread: Boolean = false

    var meetingMode: Int? = null
    /**
     * Like status, only the id of the DTO's inputType is kept.
     */
    var inputTypeId: Int? = null
    // VisitRating
    var drResponse: FeedbackEntity? = null
    var webMeetingType: String? = null
    var webMeetingUrl: String? = null
    var drSeen: Boolean = false
    var mdSeen: Boolean = false
    /**
     * The "MEETING" default and the empty-string defaults below only hold for objects not built by
     * create, which overwrites them with the DTO's values.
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
                // The id must be set before the slots are built, because every slot key is derived
                // from it.
                it.id = src.id ?: ""
                // A fresh list is always created, so a DTO with no candidate times yields an empty
                // list rather than null.
                it.candidacyTimes = RealmList()
                src.candidacyTimes?.forEachIndexed { i, o ->
                    // slot id is the meeting id followed by the slot index
                    val s = it.id + '_' + i
                    // For a meeting with id m1, the first two candidates get ids m1_0 and m1_1, so
                    // rebuilding the same meeting gives its slots the same primary keys.
                    it.candidacyTimes!!.add(MeetingSlot.create( s, o))
                }
                it.status = src.status?.id
                // Nullable DTO flags such as this one and unread are stored as false when null.
                it.requestFromDr = src.requestFromDr ?: false
                // All three users go through the same mapper with the same string argument.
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
                // drResponse is assigned only when the DTO has one; otherwise it keeps its null
                // default.
                src.drResponse?.also {v -> it.drResponse = FeedbackEntity.fromEntity(v) }
                it.webMeetingType = src.webMeetingType
                it.webMeetingUrl = src.webMeetingUrl
                it.drSeen = src.drSeen
                it.mdSeen = src.mdSeen
                it.type = src.type
                it.requestType = src.requestType
                it.requestMeetingType = src.requestMeetingType
                // Stored as true only when the DTO value is exactly true; null and false both give
                // false.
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

    // Accessors of the Realm proxy interface (f5_2 reads each under the column of the property it
    // returns)
    override fun `realmGet$id`(): String = id
    override fun `realmSet$id`(value: String) { id = value }
    /**
     * The short-named accessors are paired by position, not by name: each getter is followed by
     * the setter of the same property, e.g. orderNumber then S7, status then V5.
     */
    override fun `realmGet$orderNumber`(): Int? = orderNumber
    override fun S7(value: Int?) { orderNumber = value }
    override fun `realmGet$status`(): Int? = status
    override fun V5(value: Int?) { status = value }
    override fun i6(): Boolean = requestFromDr
    override fun n6(value: Boolean) { requestFromDr = value }
    override fun ja(): RealmUser? = staff
    override fun Mb(value: RealmUser?) { staff = value }
    override fun U0(): RealmUser? = mr
    override fun X1(value: RealmUser?) { mr = value }
    override fun r1(): RealmUser? = mediator
    override fun Q6(value: RealmUser?) { mediator = value }
    override fun n5(): String? = meetingFrameId
    override fun H5(value: String?) { meetingFrameId = value }
    override fun ga(): Date? = fixedStart
    override fun K9(value: Date?) { fixedStart = value }
    override fun h2(): Date? = fixedEnd
    override fun jc(value: Date?) { fixedEnd = value }
    override fun J5(): Int? = lateness
    override fun H3(value: Int?) { lateness = value }
    override fun S3(): Boolean = unread
    override fun C8(value: Boolean) { unread = value }
    override fun Q1(): Int? = meetingMode
    override fun a8(value: Int?) { meetingMode = value }
    override fun Ea(): Boolean = enableWebMeeting
    override fun l6(value: Boolean) { enableWebMeeting = value }
    override fun mb(): Int? = inputTypeId
    override fun f6(value: Int?) { inputTypeId = value }
    /**
     * These return and accept the stored FeedbackEntity object itself, not a VisitRating.
     */
    override fun m3(): FeedbackEntity? = drResponse
    override fun j5(value: FeedbackEntity?) { drResponse = value }
    override fun I0(): String? = webMeetingType
    override fun F1(value: String?) { webMeetingType = value }
    override fun V0(): String? = webMeetingUrl
    override fun S1(value: String?) { webMeetingUrl = value }
    override fun d9(): Boolean = drSeen
    override fun F7(value: Boolean) { drSeen = value }
    override fun j2(): Boolean = mdSeen
    override fun x5(value: Boolean) { mdSeen = value }
    override fun s(): String? = type
    override fun C0(value: String?) { type = value }
    override fun D3(): String? = requestType
    override fun Sa(value: String?) { requestType = value }
    override fun h4(): String? = requestMeetingType
    override fun r6(value: String?) { requestMeetingType = value }
    override fun a9(): Boolean = invited
    override fun S9(value: Boolean) { invited = value }
    /**
     * Here the getter and setter for lunchBoxName come before those for lunchBoxId, reversing the
     * order in which the properties are declared.
     */
    override fun z4(): String? = lunchBoxName
    override fun Z3(value: String?) { lunchBoxName = value }
    override fun G8(): String? = lunchBoxId
    override fun i9(value: String?) { lunchBoxId = value }
    override fun t7(): String? = titlePresentation
    override fun jb(value: String?) { titlePresentation = value }
    override fun z8(): Boolean = serveLunch
    override fun B4(value: Boolean) { serveLunch = value }
    override fun J3(): Boolean = drNeedToBeServeLunch
    override fun ua(value: Boolean) { drNeedToBeServeLunch = value }
    override fun m2(): Boolean = dishUpToMr
    override fun B9(value: Boolean) { dishUpToMr = value }
    /**
     * This pair exposes the whole candidacyTimes list; assigning through G9 replaces the list
     * rather than adding slots to it.
     */
    override fun P5(): RealmList<MeetingSlot>? = candidacyTimes
    override fun G9(value: RealmList<MeetingSlot>?) { candidacyTimes = value }
}
