/*
 * Fetches a meeting frame through api and emits each response's body; api is lateinit and must be
 * set before getImage.
 */
package app.meeting.repository2

import api.MeetingFrameApi
import entity.MeetingIFrameEntity
import app.data.source2.ImageApi
import io.reactivex.Observable

class DoctorRepositoryImpl : ImageApi {

    lateinit var api: MeetingFrameApi

    override fun getImage(frameId: String?): Observable<MeetingIFrameEntity> {
        return api.getMeetingFrame(frameId).map { it.body() }
    }
}
