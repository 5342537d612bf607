package app.meeting4

import app.meeting.dto.CommentEntity as CandidateComment
import app.meeting.model.Document
import java.util.ArrayList

/**
 * Every field is nullable or defaulted, so the no-argument constructor works and any field the
 * payload omits stays null; the two flags default to false instead.
 */
data class CandidateEntity(
        val requestId: String? = null,
        val requestStatus: Int? = null,
        val mrInfo: MedicalRepProfile? = null,
        val drInfo: UserData? = null,
        val place: String? = null,
        val comment: ArrayList<CandidateComment>? = null,
        val purposeId: String? = null,
        val purposeName: String? = null,
        val productName: String? = null,
        val numVisitors: Int? = null,
        val meetingMode: String? = null,
        val webMeetingUrl: String? = null,
        val webMeetingType: String? = null,
        val phoneNo: String? = null,
        val document: Document? = null,
        val existedMEHistory: Boolean = false,
        val existedRoom: Boolean = false
)
