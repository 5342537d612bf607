/*
 * Mutable record of one meeting visit: dates, place, product, purpose, visitor number, entry and
 * exit, detail text, drug ids, DrQuestion2 entries, OfficeUser list and local documents.
 */
package app.meeting.model

import jp.syvemex.app.domain.model.meeting.LocalDocumentResponse

class MeetingRecord {
    var visitorHistoriesId: String? = null
    /**
     * startDate and endDate are strings here, unlike the Date fields in MeetingInfo.
     */
    var startDate: String? = null
    var endDate: String? = null
    var place: String? = null
    var productType: String? = null
    var productName: String? = null
    var purpose: String? = null
    var purposeId: String? = null
    /**
     * An Int here, while MeetingInfo keeps visitorNumber as a String.
     */
    var visitorNumber: Int? = null
    var entering: String? = null
    var leaving: String? = null
    var detail: String? = null
    var drugIds: MutableList<String> = mutableListOf()
    var hadReactionReport: Int? = null
    var reactionReportDetail: String? = null
    var hadUnapprovedDrug: Int? = null
    var unapprovedDrugDetail: String? = null
    var countAnswerLater: Int? = null
    var drQuestions: MutableList<DrQuestion2> = mutableListOf()
    /**
     * Starts empty, so callers can add OfficeUser entries without a null check.
     */
    var drInfoList: MutableList<OfficeUser> = mutableListOf()
    var dataType: String? = null
    var localDocuments: ArrayList<LocalDocumentResponse> = arrayListOf()
    var visibleForDoctorOnly: Int? = null
}
