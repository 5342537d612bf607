/*
 * Holds a finished meeting's details in mutable fields with no serialization annotations, so
 * whatever fills it must use these exact names as keys. The nested doctor, rep, report, drug,
 * response and question data are held in their own types.
 */
package app.meeting.dto

import jp.syvemex.app.domain.model.meeting.DrResponse

/**
 * A finished meeting's details as v2/pr/meeting/get_visitor_history_details sends them; written
 * from the fields that MeetingDetail.convertFromEntity reads.
 */
class MeetingDetail2 {
    var id: String? = null
    var meetingId: String? = null
    var meetingStart: String? = null
    var meetingEnd: String? = null
    var entering: String? = null
    var leaving: String? = null
    var dataType: String? = null
    var meetingMode: String? = null
    var drInfo: ContactCard? = null
    var mrInfo: ContactCard? = null
    var requiresResponse: Boolean? = null
    var mrReport: VisitFeedback? = null
    var drugsList: ArrayList<DrugInfo2>? = null
    var drResponse: DrResponse? = null
    var purpose: String? = null
    var productType: String? = null
    var productName: String? = null
    var place: String? = null
    var visitorNumber: Int? = null
    var drQuestions: ArrayList<QuestionAnswer>? = null
    var countAnswerLater: Int? = null
    var meetingDeliveryDoc: Boolean? = null
    var webMeetingType: String? = null
    var webMeetingUrl: String? = null
    /**
     * The only non-null field: it stays false unless the source sets it, where every other field
     * stays null.
     */
    var paymentHandlingHospital: Boolean = false
}
