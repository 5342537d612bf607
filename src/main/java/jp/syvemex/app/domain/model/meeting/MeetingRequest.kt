/*
 * Holds one meeting request as a mutable object, filled from a CandidateEntity by
 * convertFromEntity. Most values are copied straight across, while the MR info and each comment go
 * through their own converters. The two constants name the web meeting types.
 */
package jp.syvemex.app.domain.model.meeting

import app.meeting.model.Document
import app.meeting4.CandidateEntity
import jp.syvemex.app.domain.model.Mr

class MeetingRequest {

    var requestId: String? = null
    var requestStatus: Int? = null
    var mrInfo: Mr? = null
    var place: String? = null
    var comment: ArrayList<Comment>? = null
    var purposeId: String? = null
    var purposeName: String? = null
    var productName: String? = null
    var numVisitors: Int? = null
    var meetingMode: String? = null
    var webMeetingUrl: String? = null
    var webMeetingType: String? = null
    var phoneNo: String? = null
    var existedMEHistory: Boolean = false
    var existedRoom: Boolean = false
    var document: Document? = null


    companion object {
        /**
         * Possible values of webMeetingType; the converter copies whatever the source holds
         * without checking against them.
         */
        const val TYPE_MEETING = "MEETING"
        const val TYPE_PRESENT = "PRESENTATION"

        fun convertFromEntity(candidateEntity: CandidateEntity): MeetingRequest {
            return MeetingRequest().apply {
                this.requestId = candidateEntity.requestId
                this.requestStatus = candidateEntity.requestStatus
                // Left null when the source has no MR info.
                if (candidateEntity.mrInfo != null) {
                    this.mrInfo = Mr.convertFromEntity(candidateEntity.mrInfo!!)
                }
                this.place = candidateEntity.place
                // The list is created only when the source has comments, so a null source keeps
                // comment null while an empty source gives an empty list.
                if (candidateEntity.comment != null) {
                    this.comment = ArrayList()
                    candidateEntity.comment!!.forEach {
                        this.comment?.add(Comment.convertFromEntity(it))
                    }
                }
                this.purposeId = candidateEntity.purposeId
                this.purposeName = candidateEntity.purposeName
                this.productName = candidateEntity.productName
                this.numVisitors = candidateEntity.numVisitors
                this.meetingMode = candidateEntity.meetingMode
                this.webMeetingUrl = candidateEntity.webMeetingUrl
                this.webMeetingType = candidateEntity.webMeetingType
                this.phoneNo = candidateEntity.phoneNo
                this.existedMEHistory = candidateEntity.existedMEHistory
                this.existedRoom = candidateEntity.existedRoom
                // Assigned without conversion, so both objects share the same Document.
                this.document = candidateEntity.document
            }
        }
    }
}
