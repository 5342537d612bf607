/*
 * Holds one meeting as a mutable object and moves it between forms: MeetingCreator builds it from
 * a Meeting2 DTO or an RlmMeeting, the Parcelable methods flatten it to a Parcel and read it back,
 * and clone makes an independent copy for editing. Parcel data is positional, so the parcel
 * constructor must read fields in exactly the order writeToParcel writes them. A few predicate
 * methods derive presentation, ownership and visit mode from the stored strings and flags. The
 * companion holds the mode constants and the CREATOR instance that Android looks up for Parcelable
 * types.
 */
package jp.syvemex.app.domain.model.meeting

import android.os.Parcel
import android.os.Parcelable
import app.meeting.model.Document
import app.meeting.dto.Meeting2
import java.util.Date
import jp.syvemex.app.common.extension.readDate
import jp.syvemex.app.common.extension.writeDate
import jp.syvemex.app.domain.model.Accepter
import jp.syvemex.app.domain.model.Canceler
import jp.syvemex.app.domain.model.Mr
import jp.syvemex.app.domain.model.Staff
import jp.syvemex.app.domain.model.User
import app.meeting2.FeedbackEntity
import app.meeting2.MeetingEntity as RlmMeeting

/**
 * Not every property takes part in every conversion: statusOfDr, statusOfMr, candidates,
 * enableWebMeeting and document are never written to the parcel, so a meeting rebuilt from a
 * parcel has them at their defaults.
 */
class Meeting : Parcelable, Cloneable {
    var id: String? = null
    var candidacyTimes: ArrayList<CandidacyTime> = ArrayList()
    var candidates: ArrayList<MeetingRequest>? = null
    var statusOfDr: MeetingStatus? = null
    var statusOfMr: MeetingSetting? = null
    var staff: Staff? = null
    var mr: Mr? = null
    var mediator: User? = null
    var purpose: String? = null
    /**
     * Defaults to true, so isPreventPresent stays false until a source explicitly sets this to
     * false.
     */
    var paymentHandlingHospital: Boolean = true
    var purposeSub: String? = null
    var visitorsNum: Int? = null
    var place: String? = null
    var comment: ArrayList<Comment> = ArrayList()
    var status: RequestStatus? = null
    var meetingFrameId: String? = null
    /**
     * Compared against "PRESENTATION" by isPresentation; the converters and the parcel reader fall
     * back to "MEETING" when the source has no value.
     */
    var type:String = "MEETING"
    /**
     * Defaults to true; isFrameOwner returns its negation, so a fresh Meeting does not count as
     * frame owner.
     */
    var invited:Boolean = true

    // Always derived from meetingFrameId; the stored value is never read back
    var useFrame: Boolean? = null
        get() = !meetingFrameId.isNullOrEmpty()

    var requestFromDr: Boolean? = null
    var lateness: Int? = null
    var unread: Boolean = false
    var fixedStart: Date? = null
    var fixedEnd: Date? = null
    var startDate: Date? = null
    var endDate: Date? = null
    var accepter: Accepter? = null
    var inputType: MeetingKind? = null
    var canceler: Canceler? = null
    var meetingMode: String? = null
    var phoneNo: String? = null
    var visibleMeeting: Boolean = false
    var visibleMessage: Boolean = false
    var enableWebMeeting: Boolean = false
    var drResponse: RatingVisitor? = null
    var mrReport: MrReport? = null
    /**
     * Starts as an empty list rather than null, which lets convertFromEntity append to it with a
     * null-safe add without creating the list first.
     */
    var drQuestions: ArrayList<DrQuestion>? = ArrayList()
    var existedRoom: Boolean = false
    var changeMeetingMode: Boolean = false
    var webMeetingType: String? = null
    var webMeetingUrl: String? = null
    var officeUserId: String? = null
    var drSeen: Boolean = false
    var mdSeen: Boolean = false

    //for presentation
    var requestType: String? = null
    var requestMeetingType:String? = null


    var lunchBoxName: String? = null
    var lunchBoxId: String? = null
    /**
     * Written and read with writeInt/readInt, so it always round-trips as a plain number;
     * convertFromRlm maps a missing value to 0.
     */
    var orderNumber: Int = 0
    var invitedUserInfo : InvitedUserInfo? = null
    var document: Document? = null

    var titlePresentation:String? = null



    /**
     * Returns 0 when no invitedUserInfo is attached; otherwise the count comes from
     * InvitedUserInfo.countInviteUsers.
     */
    fun getInviteCount(): Int {
        return invitedUserInfo?.countInviteUsers() ?: 0
    }

    fun isFrameOwner(): Boolean {
        return !invited
    }

    /**
     * True when any one of the three type strings is exactly "PRESENTATION"; the check is
     * case-sensitive, and null strings simply fail their comparison.
     */
    fun isPresentation (): Boolean{
        return ((requestMeetingType == "PRESENTATION")
                || (requestType == "PRESENTATION")
                || (type == "PRESENTATION"))
    }

    /**
     * True only for a non-presentation meeting whose paymentHandlingHospital flag is false.
     * Example: type "MEETING", no request types set, paymentHandlingHospital false gives true;
     * flip any type to "PRESENTATION" and it becomes false.
     */
    fun isPreventPresent (): Boolean{
        return (!isPresentation() && !paymentHandlingHospital)
    }


    var isServeLunch:Boolean = false
    var isDRNeedToBeServeLunch:Boolean = false
    var isDishUpToMR:Boolean = false
    /**
     * Nullable here, but the parcel path writes null as 0 and reads it back with readInt, so null
     * comes back as 0 after a round trip.
     */
    var drVisitorNumber:Int? = null


    constructor()

    /**
     * Sets only the id; every other property keeps its declared default.
     */
    constructor(id: String?) : this() {
        this.id = id
    }

    /**
     * Reads back the layout produced by writeToParcel, one value per field in the same order;
     * inserting, removing or reordering a read here without the matching write shifts every later
     * field. Non-null casts such as "as Boolean" rely on writeToParcel always writing non-null
     * flags, so a mismatched layout fails here with a cast exception.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        // A missing list is replaced with an empty one, so candidacyTimes is never null after
        // reading.
        candidacyTimes = parcel.createTypedArrayList(CandidacyTime) ?: ArrayList()
        staff = parcel.readParcelable(Staff::class.java.classLoader)
        mr = parcel.readParcelable(Mr::class.java.classLoader)
        mediator = parcel.readParcelable(User::class.java.classLoader)
        purpose = parcel.readString()
        purposeSub = parcel.readString()
        visitorsNum = parcel.readValue(Int::class.java.classLoader) as? Int
        place = parcel.readString()
        comment = parcel.createTypedArrayList(Comment) ?: ArrayList()
        status = parcel.readSerializable() as? RequestStatus ?: null
        meetingFrameId = parcel.readString()
        // This stored value is ignored, because the useFrame getter always recomputes from
        // meetingFrameId; the read is still needed to keep later fields aligned.
        useFrame = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        requestFromDr = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        lateness = parcel.readValue(Int::class.java.classLoader) as? Int
        unread = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        fixedStart = parcel.readDate()
        fixedEnd = parcel.readDate()
        startDate = parcel.readDate()
        endDate = parcel.readDate()
        accepter = parcel.readParcelable(Accepter::class.java.classLoader)
        inputType = parcel.readSerializable() as? MeetingKind ?: null
        canceler = parcel.readParcelable(Canceler::class.java.classLoader)
        meetingMode = parcel.readString()
        phoneNo = parcel.readString()
        visibleMeeting = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        visibleMessage = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        drResponse = parcel.readParcelable(RatingVisitor::class.java.classLoader)
        mrReport = parcel.readParcelable(MrReport::class.java.classLoader)
        drQuestions = parcel.createTypedArrayList(DrQuestion)
        existedRoom = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        changeMeetingMode = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        webMeetingType = parcel.readString()
        webMeetingUrl = parcel.readString()
        officeUserId = parcel.readString()
        drSeen = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        mdSeen = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        paymentHandlingHospital = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        // A null string in the parcel falls back to "MEETING", the same default the property
        // declares.
        type = parcel.readString() ?: "MEETING"
        requestType = parcel.readString()
        invited = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        requestMeetingType = parcel.readString()
        lunchBoxName = parcel.readString()
        lunchBoxId = parcel.readString()
        orderNumber = parcel.readInt()
        invitedUserInfo = parcel.readParcelable(InvitedUserInfo::class.java.classLoader)
        titlePresentation = parcel.readString()

        isServeLunch = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        isDRNeedToBeServeLunch = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        isDishUpToMR = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        // Pairs with writeInt(drVisitorNumber ?: 0); the result is never null after a parcel round
        // trip.
        drVisitorNumber = parcel.readInt()

    }

    /**
     * Uses the nullable String.equals, so a null meetingMode gives false instead of throwing.
     */
    fun isVisitMeetingType() = meetingMode.equals(MODE_VISIT)

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Creates InvitedUserInfo lazily on first use, then hands the list to updateInviteUsers in
     * either branch; later calls update the same instance.
     */
    fun updateListInvites(listInvites: ArrayList<InvitedUser>) {
        var info = this.invitedUserInfo
        if (info != null) {
            info.updateInviteUsers(listInvites)
        } else {
            info = InvitedUserInfo()
            info.updateInviteUsers(listInvites)

            this.invitedUserInfo = info
        }
    }

    fun updateMemberCount(count: Int) {
        this.visitorsNum = count
    }

    /**
     * Every write here has a matching read, in the same position, in the Parcel constructor; keep
     * the two lists in step when adding a field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeTypedList(candidacyTimes)
        parcel.writeParcelable(staff, flags)
        parcel.writeParcelable(mr, flags)
        parcel.writeParcelable(mediator, flags)
        parcel.writeString(purpose)
        parcel.writeString(purposeSub)
        parcel.writeValue(visitorsNum)
        parcel.writeString(place)
        parcel.writeTypedList(comment)
        parcel.writeSerializable(status)
        parcel.writeString(meetingFrameId)
        parcel.writeValue(useFrame)
        parcel.writeValue(requestFromDr)
        parcel.writeValue(lateness)
        parcel.writeValue(unread)
        parcel.writeDate(fixedStart)
        parcel.writeDate(fixedEnd)
        parcel.writeDate(startDate)
        parcel.writeDate(endDate)
        parcel.writeParcelable(accepter, flags)
        parcel.writeSerializable(inputType)
        parcel.writeParcelable(canceler, flags)
        parcel.writeString(meetingMode)
        parcel.writeString(phoneNo)
        parcel.writeValue(visibleMeeting)
        parcel.writeValue(visibleMessage)
        parcel.writeParcelable(drResponse, flags)
        parcel.writeParcelable(mrReport, flags)
        parcel.writeTypedList(drQuestions)
        parcel.writeValue(existedRoom)
        parcel.writeValue(changeMeetingMode)
        parcel.writeString(webMeetingType)
        parcel.writeString(webMeetingUrl)
        parcel.writeString(officeUserId)
        parcel.writeValue(drSeen)
        parcel.writeValue(mdSeen)
        parcel.writeValue(paymentHandlingHospital)
        parcel.writeString(type)
        parcel.writeString(requestType)
        parcel.writeValue(invited)
        parcel.writeString(requestMeetingType)
        parcel.writeString(lunchBoxName)
        parcel.writeString(lunchBoxId)
        parcel.writeInt(orderNumber)
        parcel.writeParcelable(invitedUserInfo, flags)
        parcel.writeString(titlePresentation)


        parcel.writeValue(isServeLunch)
        parcel.writeValue(isDRNeedToBeServeLunch)
        parcel.writeValue(isDishUpToMR)
        // Null is flattened to 0 because writeInt cannot carry null; the reader cannot tell a
        // stored 0 from a missing value.
        parcel.writeInt(drVisitorNumber ?: 0)

    }


    /**
     * Makes a partly deep copy: candidacyTimes and comments are rebuilt as new objects and
     * invitedUserInfo is cloned, so editing those in the copy leaves the source alone. Staff, mr,
     * mediator, accepter, canceler, drResponse, the dates and the candidates list are shared
     * references.
     */
    public override fun clone(): Meeting {
        // Properties not assigned in this block, such as meetingMode, phoneNo, visibleMeeting,
        // mrReport, drQuestions, officeUserId and document, keep the defaults of a fresh Meeting
        // rather than the source's values.
        val meeting = Meeting().apply {
            id = this@Meeting.id
            candidacyTimes = ArrayList()
            this@Meeting.candidacyTimes.forEach {
                // Copies only the start and end times into a new CandidacyTime.
                candidacyTimes.add(CandidacyTime(it.startTime, it.endTime))
            }
            staff = this@Meeting.staff
            mr = this@Meeting.mr
            mediator = this@Meeting.mediator

            purpose = this@Meeting.purpose
            purposeSub = this@Meeting.purposeSub
            visitorsNum = this@Meeting.visitorsNum
            place = this@Meeting.place
            comment = ArrayList<Comment>()
            this@Meeting.comment.forEach {
                // Copies the five comment fields into a fresh Comment; "this.comment" names the
                // Comment's own field, not the Meeting's comment list.
                comment.add(Comment().apply {
                    officeId = it.officeId
                    userId = it.userId
                    userType = it.userType
                    this.comment = it.comment
                    created = it.created
                })
            }
            status = this@Meeting.status
            meetingFrameId = this@Meeting.meetingFrameId
            useFrame = this@Meeting.useFrame
            requestFromDr = this@Meeting.requestFromDr
            lateness = this@Meeting.lateness
            unread = this@Meeting.unread
            fixedStart = this@Meeting.fixedStart
            fixedEnd = this@Meeting.fixedEnd
            startDate = this@Meeting.startDate
            endDate = this@Meeting.endDate
            accepter = this@Meeting.accepter
            inputType = this@Meeting.inputType
            canceler = this@Meeting.canceler
            drResponse = this@Meeting.drResponse
            existedRoom = this@Meeting.existedRoom
            changeMeetingMode = this@Meeting.changeMeetingMode
            webMeetingType = this@Meeting.webMeetingType
            webMeetingUrl = this@Meeting.webMeetingUrl
            drSeen = this@Meeting.drSeen
            mdSeen = this@Meeting.mdSeen
            paymentHandlingHospital = this@Meeting.paymentHandlingHospital
            type = this@Meeting.type
            requestType = this@Meeting.requestType
            invited = this@Meeting.invited
            lunchBoxName = this@Meeting.lunchBoxName
            lunchBoxId = this@Meeting.lunchBoxId
            orderNumber = this@Meeting.orderNumber
            requestMeetingType = this@Meeting.requestMeetingType
            invitedUserInfo = this@Meeting.invitedUserInfo?.clone()

            candidates = this@Meeting.candidates
            titlePresentation = this@Meeting.titlePresentation
            isServeLunch = this@Meeting.isServeLunch
            isDRNeedToBeServeLunch = this@Meeting.isDRNeedToBeServeLunch
            isDishUpToMR = this@Meeting.isDishUpToMR
            drVisitorNumber = this@Meeting.drVisitorNumber

        }
        return meeting
    }


    /**
     * Android uses this creator to rebuild Meeting from a Parcel. It also holds the two converters
     * that map external sources onto a new Meeting.
     */
    class MeetingCreator : Parcelable.Creator<Meeting> {
        override fun createFromParcel(parcel: Parcel): Meeting {
            return Meeting(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<Meeting?> {
            return arrayOfNulls(size)
        }

        /**
         * Builds a new Meeting by copying each DTO field, with nested objects converted through
         * their own CREATOR converters. Null lists in the DTO leave the defaults in place: empty
         * candidacyTimes, comment and drQuestions, and a null candidates.
         */
        fun convertFromEntity(entity: Meeting2): Meeting {
            val meeting = Meeting()
            meeting.id = entity.id
            entity.candidacyTimes?.let { candidates ->
                candidates.forEach {
                    meeting.candidacyTimes.add(CandidacyTime.CREATOR.convertFromEntity(it))
                }
            }

            meeting.statusOfDr = MeetingStatus.convertFromEntity(entity.statusOfDr)
            meeting.statusOfMr = MeetingSetting.convertFromEntity(entity.statusOfMr)


            meeting.staff = Staff.CREATOR.convertFromEntity(entity.staff)

            // Copied again after conversion, presumably because Staff's converter does not carry
            // these flags; both are null-safe, so nothing happens when staff is null.
            meeting.staff?.acceptRequest = entity.staff?.acceptRequest
            meeting.staff?.receivedMessage = entity.staff?.receivedMessage

            if (entity.mr != null) meeting.mr = Mr.CREATOR.convertFromEntity(entity.mr!!)

            if (entity.mediator != null) {
                // The mediator is created first and then filled in place by
                // User.CREATOR.convertFromEntity, which takes the target object as its second
                // argument.
                meeting.mediator = User()
                User.CREATOR.convertFromEntity(entity.mediator, meeting.mediator!!)
            }

            meeting.purpose = entity.purpose
            meeting.purposeSub = entity.purposeSub
            meeting.visitorsNum = entity.visitorsNum
            meeting.place = entity.place

            entity.comment?.let { comments ->
                comments.forEach {
                    meeting.comment.add(Comment.CREATOR.convertFromEntity(it))
                }
            }

            meeting.status = entity.status
            meeting.meetingFrameId = entity.meetingFrameId
            // Set for consistency, although the useFrame getter derives the same result from
            // meetingFrameId anyway.
            meeting.useFrame = !entity.meetingFrameId.isNullOrEmpty()
            meeting.requestFromDr = entity.requestFromDr
            meeting.lateness = entity.lateness
            // A null unread flag becomes false, since the property is non-nullable.
            meeting.unread = entity.unread ?: false
            meeting.fixedStart = entity.fixedStart
            meeting.fixedEnd = entity.fixedEnd
            meeting.startDate = entity.startDate
            meeting.endDate = entity.endDate

            if (entity.accepter != null) {
                meeting.accepter = Accepter.CREATOR.convertFromEntity(entity.accepter!!)
            }

            meeting.inputType = entity.inputType


            if (entity.canceler != null) {
                meeting.canceler = Canceler.CREATOR.convertFromEntity(entity.canceler!!)
            }

            // Only the value 1 maps to MODE_WEB_MEETING; 0, null or any other value maps to
            // MODE_VISIT.
            meeting.meetingMode = if (entity.meetingMode == 1) MODE_WEB_MEETING else MODE_VISIT
            meeting.phoneNo = entity.phoneNo
            meeting.visibleMeeting = entity.visibleMeeting
            meeting.visibleMessage = entity.visibleMeeting
            meeting.enableWebMeeting = entity.enableWebMeeting


            entity.drResponse?.let {
                meeting.drResponse = RatingVisitor.CREATOR.convertFromEntity(it)
            }

            entity.mrReport?.let { report ->
                meeting.mrReport = MrReport.CREATOR.convertFromEntity(report)
            }

            entity.drQuestions?.let { drQuestions ->
                drQuestions.forEach {
                    meeting.drQuestions?.add(DrQuestion.CREATOR.convertFromEntity(it))
                }
            }


            meeting.existedRoom = entity.existedRoom
            meeting.changeMeetingMode = entity.changeMeetingMode

            meeting.staff?.acceptRequest = entity.staff?.acceptRequest
            meeting.webMeetingType = entity.webMeetingType
            meeting.webMeetingUrl = entity.webMeetingUrl

            meeting.officeUserId = entity.officeUserId
            meeting.drSeen = entity.drSeen
            meeting.mdSeen = entity.mdSeen

            meeting.paymentHandlingHospital = entity.paymentHandlingHospital
            meeting.type = entity.type ?: "MEETING"
            meeting.requestType = entity.requestType
            // Only an explicit true counts; null or false both give invited = false, which makes
            // isFrameOwner true.
            meeting.invited = (entity.invited == true)
            meeting.orderNumber = entity.orderNumber
            meeting.requestMeetingType = entity.requestMeetingType
            meeting.document = entity.document

            meeting.lunchBoxName = entity.lunchBoxName
            meeting.lunchBoxId = entity.lunchBoxId

            // Assigned by reference, not cloned, so the Meeting and the DTO share the same
            // InvitedUserInfo.
            meeting.invitedUserInfo = entity.invitedUserInfo


            // candidates is created only when the DTO has a list, so it stays null rather than
            // empty when the source omits it.
            entity.candidates?.let {
                meeting.candidates = ArrayList()
                it.forEach {
                    meeting.candidates?.add(MeetingRequest.convertFromEntity(it))
                }
            }

            meeting.titlePresentation = entity.titlePresentation
            meeting.isServeLunch = entity.isServeLunch
            meeting.isDRNeedToBeServeLunch = entity.isDRNeedToBeServeLunch
            meeting.isDishUpToMR = entity.isDishUpToMR
            meeting.drVisitorNumber = entity.drVisitorNumber


            return meeting
        }

        /**
         * Builds a Meeting from the RlmMeeting, covering fewer fields than convertFromEntity.
         * Purpose, place, comments, statusOfDr/statusOfMr, accepter, canceler, phoneNo, candidates
         * and the report fields keep their defaults.
         */
        fun convertFromRlm(src: RlmMeeting): Meeting {
            val dest = Meeting()
            dest.id = src.id
            src.candidacyTimes?.let { times ->
                times.forEach {
                    // Each stored element must be non-null, because the "!!" throws a
                    // NullPointerException on a null entry.
                    dest.candidacyTimes.add(CandidacyTime.CREATOR.convertFromRlm(it!!))
                }
            }
            dest.status = RequestStatus.valueOf(src.status)
            dest.requestFromDr = src.requestFromDr
            dest.staff = Staff.CREATOR.convertFromRlm(src.staff)
            dest.mr = Mr.CREATOR.convertFromRlm(src.mr)
            dest.mediator = User.CREATOR.convertFromRealmEntity(src.mediator)
            dest.meetingFrameId = src.meetingFrameId
            dest.fixedStart = src.fixedStart
            dest.fixedEnd = src.fixedEnd
            dest.lateness = src.lateness
            dest.unread = src.unread
            // Same mapping as convertFromEntity: 1 means web meeting and any other value means
            // visit.
            dest.meetingMode = if (src.meetingMode == 1) MODE_WEB_MEETING else MODE_VISIT
            dest.enableWebMeeting = src.enableWebMeeting
            dest.inputType = MeetingKind.valueOf(src.inputTypeId)
            src.drResponse?.let {
                // The stored feedback is first turned into the DTO form by
                // FeedbackEntity.toVisitRating, then goes through the same RatingVisitor converter
                // as the DTO path.
                val meetingEntity = FeedbackEntity.toVisitRating(it)
                dest.drResponse = RatingVisitor.CREATOR.convertFromEntity(meetingEntity)
            }
            dest.webMeetingType = src.webMeetingType
            dest.webMeetingUrl = src.webMeetingUrl
            dest.drSeen = src.drSeen
            dest.mdSeen = src.mdSeen


            // A missing type falls back to "MEETING", matching the other construction paths.
            dest.type = src.type ?: "MEETING"
            dest.requestType = src.requestType
            dest.requestMeetingType = src.requestMeetingType


            dest.invited = src.invited
            dest.lunchBoxId = src.lunchBoxId
            dest.lunchBoxName = src.lunchBoxName
            // A null order number becomes 0, so the non-nullable orderNumber always has a value.
            dest.orderNumber = src.orderNumber?:0


            dest.titlePresentation = src.titlePresentation
            dest.isServeLunch = src.serveLunch
            dest.isDRNeedToBeServeLunch = src.drNeedToBeServeLunch
            dest.isDishUpToMR = src.dishUpToMr
            return dest
        }
    }

    /**
     * The mode constants are the only values the converters assign to meetingMode and the ones
     * isVisitMeetingType compares against.
     */
    companion object {
        const val MODE_VISIT = "VISIT"
        const val MODE_WEB_MEETING = "WEB_MEETING"

        @JvmField
        val CREATOR = MeetingCreator()

        /**
         * Static shortcut that delegates to the shared CREATOR, so Java and Kotlin callers can
         * convert a DTO without touching MeetingCreator directly.
         */
        @JvmStatic
        fun convertFromEntity(entity: Meeting2): Meeting {
            return CREATOR.convertFromEntity(entity)
        }
    }
}
