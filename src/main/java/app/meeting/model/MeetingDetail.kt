/*
 * Mutable holder for a meeting's details: nullable Int fields with their matching detail strings,
 * drug id lists, DrQuestion2 entries, start and end time strings, and LocalDocumentResponse lists.
 */
package app.meeting.model

import java.util.Calendar
import jp.syvemex.app.domain.model.meeting.LocalDocumentResponse

class MeetingDetail {
    var detail: String? = null
    var hadReactionReport: Int? = null
    var reactionReportDetail: String? = null
    var hadUnapprovedDrug: Int? = null
    var unapprovedDrugDetail: String? = null
    var productType: String? = null
    var productName: String? = null
    var visitorHistoriesId: String? = null
    var countAnswerLater: Int? = null
    var visibleForDoctorOnly: Int? = null
    /**
     * Both drugsIds and drugIds start empty and are kept apart; filling one does not fill the
     * other.
     */
    var drugsIds: MutableList<String> = mutableListOf()
    var drugIds: MutableList<String> = mutableListOf()
    var drQuestions: MutableList<DrQuestion2> = mutableListOf()
    var startTime: String? = null
    var endTime: String? = null
    /**
     * Set to the current time in milliseconds when the instance is created, so it is never unset.
     */
    var meetingDate: Long = Calendar.getInstance().timeInMillis;
    var localDocuments: ArrayList<LocalDocumentResponse> = arrayListOf()
    /**
     * Holds LocalDocumentResponse objects, the same element type as localDocuments, and starts
     * empty.
     */
    var shareDocumentIds: ArrayList<LocalDocumentResponse> = arrayListOf()
    var drOfficeUserId: String? = null
}
