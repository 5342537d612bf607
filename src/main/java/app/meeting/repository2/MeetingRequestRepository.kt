/*
 * Maps meeting and frame state changes onto MeetingStopApi requests. createEntry calls
 * stopMeeting, updateEntry calls approveFrame, and deleteEntry calls stopFrame. Each reply is
 * replaced by an empty result, so callers learn only success or failure.
 */
package app.meeting.repository2

import api.MeetingStopApi
import app.data.source2.EntryApi
import app.meeting.request.DeleteMeetingFrameRequest
import app.meeting.request.MeetingFrameState
import app.meeting.request.MeetingStatusRequest
import io.reactivex.Observable
import result.EmptyResult

class MeetingRequestRepository : EntryApi {
    lateinit var api: MeetingStopApi

    override fun createEntry(frameId: String?, text: String, isStop: Boolean?, meetingId: Int?): Observable<EmptyResult> {
        // Arguments go into the request in their declared order, unlike in updateEntry.
        return api.stopMeeting(MeetingStatusRequest(frameId, text, isStop, meetingId))
                .map { EmptyResult() }
    }

    override fun updateEntry(frameId: String?, approveStatus: String?, text: String, stopStatus: String?, isStop: Boolean,
                             managerName: String?): Observable<EmptyResult> {

        // The request takes the second argument first, then the first one
        val request = MeetingFrameState(approveStatus, frameId, text)
        // Only the exact string "WEB_MEETING" gives mode 1; null or any other stopStatus gives 0.
        request.meetingMode = if (stopStatus == "WEB_MEETING") 1 else 0
        // The isStop parameter fills changeMeetingMode, and managerName fills phoneNo on the
        // next line.
        request.changeMeetingMode = isStop
        request.phoneNo = managerName
        return api.approveFrame(request)
                .map { EmptyResult() }
    }

    override fun deleteEntry(frameId: String?, text: String, approveStatus: String?): Observable<EmptyResult> {
        // frameId, text and approveStatus are passed in the order the method declares them.
        return api.stopFrame(DeleteMeetingFrameRequest(frameId, text, approveStatus))
                .map { EmptyResult() }
    }
}
