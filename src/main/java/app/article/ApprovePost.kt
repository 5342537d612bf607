/*
 * Holds one approval record as Gson parses it: who approved or rejected it, its status and type,
 * and one nested payload object for each kind of content. JSON keys that are missing leave fields
 * at their defaults, which are mostly null.
 */
package app.article

import com.google.gson.annotations.SerializedName
import app.meeting4.BaseModel
import jp.syvemex.app.domain.model.chat.request.ChatRequestBody.ArticlePost
import jp.syvemex.app.domain.model.chat.request.ChatRequestBody.MessagePost
import jp.syvemex.app.domain.model.chat.request.ChatRequestBody.DrInfo2
import jp.syvemex.app.domain.model.chat.request.ChatRequestBody.TopicItem
import jp.syvemex.app.domain.model.chat.request.ChatRequestBody.ScheduleBody
import jp.syvemex.app.domain.model.chat.request.ChatRequestBody.SpecialRequestInfo

/**
 * The class is open, so subclasses can add fields. Gson builds it through the no-argument
 * constructor, so the initializers below always apply first.
 */
open class ApprovePost : BaseModel() {
    @SerializedName("approveTimeStamp")
    var approveTimeStamp: Long? = null

    @SerializedName("approverOfficeId")
    var approverOfficeId: String? = null

    @SerializedName("approverOfficeUserId")
    var approverOfficeUserId: String? = null

    /**
     * Declared val, so Kotlin code cannot reassign it. Gson writes fields reflectively, so parsed
     * values still land here.
     */
    @SerializedName("article")
    val article: ArticlePost? = null

    @SerializedName("branchName")
    var branchName: String? = null

    @SerializedName("comment")
    val comment: ArticlePost? = null

    @SerializedName("createdTime")
    var createdTime: Long? = null

    /**
     * Maps the JSON key approvePostId onto the Kotlin name id.
     */
    @SerializedName("approvePostId")
    var id: String? = null

    @SerializedName("lastName")
    var lastName: String? = null

    /**
     * The counts are nullable, so an absent key gives null rather than 0.
     */
    @SerializedName("medicalStaffTotal")
    var medicalStaffTotal: Int? = null

    @SerializedName("meetingFrame")
    val meetingFrame: MeetingRequest? = null

    @SerializedName("zalveVel")
    val zalveVel: DoctorConsultRequest? = null

    @SerializedName("meetingRequest")
    val meetingRequest: AppointmentRequest? = null
    @SerializedName("message")
    val message: MessagePost? = null

    @SerializedName("noticeBroadcast")
    var noticeBroadcast: BroadcastRequest? = null

    @SerializedName("officeId")
    var officeId: String? = null

    @SerializedName("officeUserId")
    var officeUserId: String? = null

    @SerializedName("otherStaffTotal")
    var otherStaffTotal: Int? = null

    @SerializedName("parentMessageId")
    var parentMessageId: String? = null
    @SerializedName("presentationRequest")
    val presentationRequest: DrInfo2? = null

    @SerializedName("presentationTopic")
    val presentationTopic: TopicItem? = null

    @SerializedName("rejectComment")
    var rejectComment: String? = null

    @SerializedName("scheduleArticle")
    val scheduleArticle: ArticlePost? = null

    @SerializedName("scheduleComment")
    val scheduleComment: ArticlePost? = null

    @SerializedName("scheduleMessage")
    val scheduleMessage: MessagePost? = null

    @SerializedName("scheduleSurvey")
    val scheduleSurvey: ScheduleBody? = null

    /**
     * Kept as a raw string; this class does no parsing or validation of it.
     */
    @SerializedName("status")
    var status: String? = null
    @SerializedName("survey")
    val survey: ScheduleBody? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("userId")
    var userId: String? = null

    @SerializedName("userName")
    var userName: String? = null

    /**
     * The JSON key is visitRequest, but the Kotlin name is visitMeeting.
     */
    @SerializedName("visitRequest")
    val visitMeeting: EventDetailRequest? = null
    @SerializedName("webLecture")
    val webLecture: EventRequest? = null
    @SerializedName("webMeetingWaiting")
    val webMeetingWaiting: SpecialRequestInfo? = null
    /**
     * Defaults to false when the key is absent. An explicit JSON null overwrites it with null, so
     * callers must handle null separately from false.
     */
    @SerializedName("sendToMedicalStaff")
    var sendToMedicalStaff: Boolean? = false

}
