/*
 * Gson-mapped meeting record extending BaseModel, with each Kotlin property bound to a JSON key
 * through @SerializedName. Every property has an initializer, so the class has a no-argument
 * constructor, and Gson starts from these defaults and overwrites only the keys present in the
 * payload. Nullable fields therefore read null when their key is missing, while non-null Booleans
 * and Ints keep the false, true or zero set here. The class holds no logic; callers read and
 * assign its properties directly.
 */
package app.meeting.dto

import app.meeting.model.Document
import app.meeting4.AccountInfo
import app.meeting4.BaseModel
import app.meeting4.CandidateEntity
import app.meeting4.MedicalRepProfile
import app.meeting4.UserData
import app.meeting4.UserRef
import app.meeting4.UserStatusSettings
import com.google.gson.annotations.SerializedName
import java.util.Date
import jp.syvemex.app.domain.model.meeting.InvitedUserInfo
import jp.syvemex.app.domain.model.meeting.MeetingKind
import jp.syvemex.app.domain.model.meeting.RequestStatus

class Meeting2 : BaseModel() {
    /**
     * Defaults to "MEETING" rather than null, so a payload without a type key still reports this
     * value, while a payload carrying another string replaces it.
     */
    @SerializedName("type")
    var type: String? = "MEETING"

    @SerializedName("id")
    var id: String? = null

    @SerializedName("mr")
    var mr: MedicalRepProfile? = null

    @SerializedName("purpose")
    var purpose: String? = null

    @SerializedName("phoneNo")
    var phoneNo: String? = null

    @SerializedName("staff")
    var staff: UserStatusSettings? = null

    @SerializedName("canceler")
    var canceler: AccountInfo? = null

    @SerializedName("purposeSub")
    var purposeSub: String? = null

    @SerializedName("accepter")
    var accepter: UserRef? = null

    @SerializedName("status")
    var status: RequestStatus? = null

    /** 医師ユーザの状態 */
    @SerializedName("statusOfDr")
    var statusOfDr: MrRestrictionStatus? = null

    /** MRの状態 */
    @SerializedName("statusOfMr")
    var statusOfMr: MrSettingStatus? = null

    @SerializedName("mediator")
    var mediator: UserData? = null

    @SerializedName("document")
    var document: Document? = null

    @SerializedName("meetingMode")
    var meetingMode: Int? = null

    @SerializedName("changeMeetingMode")
    var changeMeetingMode: Boolean = false

    @SerializedName("comment")
    var comment: ArrayList<CommentEntity>? = null

    /**
     * Both timestamp pairs are parsed as java.util.Date, so their JSON form must match the date
     * handling of the Gson instance used.
     */
    @SerializedName("startDate")
    var startDate: Date? = null

    @SerializedName("endDate")
    var endDate: Date? = null

    @SerializedName("fixedStart")
    var fixedStart: Date? = null

    @SerializedName("fixedEnd")
    var fixedEnd: Date? = null

    /**
     * Lists stay null, not empty, when their key is absent, so readers must null-check before
     * iterating.
     */
    @SerializedName("candidacyTimes")
    var candidacyTimes: ArrayList<CandidacyTimeEntity>? = null

    @SerializedName("candidates")
    var candidates: ArrayList<CandidateEntity>? = null

    @SerializedName("unread")
    var unread: Boolean? = null

    /** 既存の部屋かどうか */
    @SerializedName("existedRoom")
    var existedRoom: Boolean = false

    @SerializedName("lunchBoxId")
    var lunchBoxId: String? = null

    @SerializedName("lunchBoxName")
    var lunchBoxName: String? = null

    @SerializedName("requestType")
    var requestType: String? = null

    /**
     * Nullable Boolean with three states: true, false, or null when the key is missing.
     */
    @SerializedName("requestFromDr")
    var requestFromDr: Boolean? = null

    @SerializedName("lateness")
    var lateness: Int? = null

    /** 医師の返答 */
    @SerializedName("drResponse")
    var drResponse: VisitRating? = null

    /** MRレポート */
    @SerializedName("mrReport")
    var mrReport: VisitFeedback? = null

    @SerializedName("requestMeetingType")
    var requestMeetingType: String? = null

    /**
     * Defaults to true, unlike the other Booleans here, so a payload that omits the key yields
     * true.
     */
    @SerializedName("paymentHandlingHospital")
    var paymentHandlingHospital: Boolean = true

    @SerializedName("invitedUserInfo")
    var invitedUserInfo: InvitedUserInfo? = null

    /** 面談への予定人数 */
    @SerializedName("visitorsNum")
    var visitorsNum: Int? = null

    @SerializedName("place")
    var place: String? = null

    @SerializedName("meetingFrameId")
    var meetingFrameId: String? = null

    @SerializedName("isServeLunch")
    var isServeLunch: Boolean = false

    @SerializedName("isDishUpToMR")
    var isDishUpToMR: Boolean = false

    @SerializedName("titlePresentation")
    var titlePresentation: String? = null

    @SerializedName("officeUserId")
    var officeUserId: String? = null

    /**
     * Nullable yet initialised to 0, so a missing key leaves 0 while an explicit JSON null sets
     * null.
     */
    @SerializedName("drVisitorNumber")
    var drVisitorNumber: Int? = 0

    @SerializedName("isDRNeedToBeServeLunch")
    var isDRNeedToBeServeLunch: Boolean = false

    @SerializedName("webMeetingUrl")
    var webMeetingUrl: String? = null

    /** ウェブ面談種別 */
    @SerializedName("webMeetingType")
    var webMeetingType: String? = null

    @SerializedName("enableWebMeeting")
    var enableWebMeeting: Boolean = false

    @SerializedName("inputType")
    var inputType: MeetingKind? = null
    /** 招待されたかどうか */
    @SerializedName("invited")
    var invited: Boolean? = true

    @SerializedName("drSeen")
    var drSeen: Boolean = false

    @SerializedName("mdSeen")
    var mdSeen: Boolean = false

    @SerializedName("visibleMeeting")
    var visibleMeeting: Boolean = false

    @SerializedName("visibleMessage")
    var visibleMessage: Boolean = false

    /**
     * Plain Int defaulting to 0, so an absent key cannot be told apart from an order number of 0.
     */
    @SerializedName("orderNumber")
    var orderNumber: Int = 0

    /** 医師からの質問内容 */
    @SerializedName("drQuestions")
    var drQuestions: ArrayList<QuestionAnswer>? = null
}
