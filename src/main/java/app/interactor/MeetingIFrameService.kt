/*
 * Fetches an image record by meeting id, which may be null, and converts each emitted entity into
 * a MeetingIFrame through its CREATOR.
 */
package app.interactor

import io.reactivex.Observable
import app.data.source2.ImageApi
import entity.MeetingIFrameEntity
import jp.syvemex.app.domain.model.meeting.frame.MeetingIFrame

class MeetingIFrameService {

    lateinit var repos: ImageApi

    fun fetchIFrame(meetingId: String?): Observable<MeetingIFrame> {
        return repos
                .getImage(meetingId)
                .map(::convertIFrameEntity)
    }

    private fun convertIFrameEntity(meetingIFrame: MeetingIFrameEntity): MeetingIFrame {
        return MeetingIFrame.CREATOR.convertFromEntity(meetingIFrame)
    }
}
