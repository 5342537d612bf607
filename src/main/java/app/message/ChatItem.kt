/*
 * Turns ApprovePost response entities into mutable ChatItem objects for the chat and message code.
 * Each item carries several optional payload slots (messages, articles, comments, surveys,
 * meetings, presentations, web lectures, with scheduled variants of some) next to approval and
 * sender metadata. convertFromResponseEntity fills each slot by running the matching type's own
 * converter on the non-null nested response, and copies plain fields directly. Two read-only
 * helpers derive values from the stored data: a hospital count from the broadcast entity and a
 * presentation flag from the meeting frame's type.
 */
package app.message

import jp.syvemex.app.domain.model.chat.request.ApproveRequest
import jp.syvemex.app.domain.model.chat.request.ConsultRequest
import jp.syvemex.app.domain.model.chat.request.ZalveVelBody
import jp.syvemex.app.domain.model.chat.request.MeetingRequest
import jp.syvemex.app.domain.model.chat.request.MeetingRequest2
import jp.syvemex.app.domain.model.chat.request.MessageRequest
import jp.syvemex.app.domain.model.chat.request.PostRequest
import app.article.ApprovePost
import app.article.BroadcastRequest
import app.article.CategorizedTopic
import app.article.ChatRequestDetail
import app.article.DrChatEntry
import app.article.EventInfo
import app.article.ScheduledArticle

/**
 * Open, so other types may extend it; every field is null until set, except sendToMedicalStaff,
 * which starts false.
 */
open class ChatItem {
    var id: String? = null
    var officeId: String? = null
    var officeUserId: String? = null
    
    /**
     * Raw type string copied from the response; nothing in this class interprets it.
     */
    var type: String? = null
    var message: MessageRequest? = null
    var article: PostRequest? = null
    var scheduleMessage: MessageRequest? = null
    var scheduleArticle: PostRequest? = null
    var comment: ApproveRequest? = null
    var scheduleComment: ApproveRequest? = null
    var scheduleSurvey: ScheduledArticle? = null
    var meetingRequest: MeetingRequest2? = null
    var zalveVel: ConsultRequest? = null
    var meetingFrame: MeetingRequest? = null
    var visitMeeting: ZalveVelBody? = null
    var survey: ScheduledArticle? = null
    var presentationRequest: DrChatEntry? = null
    var presentationTopic: CategorizedTopic? = null
    var webMeetingWaiting: ChatRequestDetail? = null
    var webLecture: EventInfo? = null
    var status: String? = null
    var userId: String? = null
    var userName: String? = null
    var branchName: String? = null
    var approverOfficeUserId: String? = null
    var approverOfficeId: String? = null
    var rejectComment: String? = null
    var createdTime: Long? = null
    var approveTimeStamp: Long? = null

    var lastName: String? = null
    /**
     * Holds the response's own BroadcastRequest object, not a converted copy.
     */
    var noticeBroadcastEntity: BroadcastRequest? = null

    /**
     * Non-null; the converter turns a missing response value into false.
     */
    var sendToMedicalStaff: Boolean = false

    var medicalStaffTotal: Int? = null
    var otherStaffTotal: Int? = null
    var parentMessageId: String? = null


    /**
     * Counts the broadcast's target office ids, for example 3 ids gives 3; returns 0 when either
     * the broadcast entity or its id list is null.
     */
    fun getHospitalCount(): Int {
        return noticeBroadcastEntity?.toOfficeIds?.size ?: 0
    }

    /**
     * Case-sensitive exact match on the meeting frame type; false when meetingFrame or its type is
     * null, or for a value such as "presentation".
     */
    val isPresentation: Boolean
        get() = this.meetingFrame?.type.equals("PRESENTATION")


    companion object {
        @JvmStatic
        fun convertFromResponseEntity(entities: List<ApprovePost>): ArrayList<ChatItem> {
            val stamps: ArrayList<ChatItem> = ArrayList<ChatItem>()
            for (request in entities) {
                val stamp = ChatItem()
                stamp.id = request.id
                stamp.type = request.type
                // Each nested converter is only called with a non-null value; sections missing
                // from the response stay null on the item.
                stamp.message = if (request.message != null) MessageRequest.convertFromResponseEntity(request.message) else null
                stamp.scheduleMessage = if (request.scheduleMessage != null) MessageRequest.convertFromResponseEntity(request.scheduleMessage) else null
                stamp.article = if (request.article != null) PostRequest.convertFromResponseEntity(request.article) else null
                stamp.scheduleArticle = if (request.scheduleArticle != null) PostRequest.convertFromResponseEntity(request.scheduleArticle) else null
                stamp.comment = if (request.comment != null) ApproveRequest.convertFromResponseEntity(request.comment) else null
                stamp.scheduleComment = if (request.scheduleComment != null) ApproveRequest.convertFromResponseEntity(request.scheduleComment) else null
                stamp.meetingRequest = if (request.meetingRequest != null) MeetingRequest2.convertFromResponseEntity(request.meetingRequest) else null
                stamp.zalveVel = if (request.zalveVel != null) ConsultRequest.convertFromResponseEntity(request.zalveVel) else null
                stamp.meetingFrame = if (request.meetingFrame != null) MeetingRequest.convertFromResponseEntity(request.meetingFrame) else null
                stamp.visitMeeting = if (request.visitMeeting != null) ZalveVelBody.convertFromResponseEntity(request.visitMeeting) else null
                stamp.survey = if (request.survey != null) ScheduledArticle.convertFromResponseEntity(request.survey) else null
                stamp.scheduleSurvey = if (request.scheduleSurvey != null) ScheduledArticle.convertFromResponseEntity(request.scheduleSurvey) else null
                stamp.presentationRequest = if (request.presentationRequest != null) DrChatEntry.convertFromResponseEntity(request.presentationRequest) else null
                stamp.presentationTopic = if (request.presentationTopic != null) CategorizedTopic.convertFromResponseEntity(request.presentationTopic) else null
                stamp.webMeetingWaiting = if (request.webMeetingWaiting != null) ChatRequestDetail.convertFromResponseEntity(request.webMeetingWaiting) else null
                stamp.webLecture = if (request.webLecture != null) EventInfo.convertFromResponseEntity(request.webLecture) else null
                // The remaining scalar fields are copied as they are, nulls included.
                stamp.status = request.status
                stamp.officeUserId = request.officeUserId
                stamp.officeId = request.officeId
                stamp.userId = request.userId
                stamp.userName = request.userName
                stamp.branchName = request.branchName
                stamp.approverOfficeUserId = request.approverOfficeUserId
                stamp.approverOfficeId = request.approverOfficeId
                stamp.rejectComment = request.rejectComment
                stamp.createdTime = request.createdTime
                stamp.approveTimeStamp = request.approveTimeStamp
                stamp.medicalStaffTotal = request.medicalStaffTotal
                stamp.otherStaffTotal = request.otherStaffTotal
                // A null in the response becomes false, because this field cannot hold null.
                stamp.sendToMedicalStaff = request.sendToMedicalStaff ?: false
                stamp.lastName = request.lastName
                // Stored without conversion, so the item and the response entity share this
                // object.
                stamp.noticeBroadcastEntity = request.noticeBroadcast
                stamp.parentMessageId = request.parentMessageId
                stamps.add(stamp)
            }
            return stamps
        }
    }
}
