package app.meeting.repository2

import api.MeetingFrameApi
import entity.MeetingIFrameEntity
import app.data.source2.ImageApi
import w7.q_2

class DoctorRepositoryImpl : ImageApi {

    lateinit var api: MeetingFrameApi

    /**
     * A null frameId is passed to getMeetingFrame unchanged.
     */
    override fun getImage(frameId: String?): q_2<MeetingIFrameEntity> {
        return api.getMeetingFrame(frameId).map { it.body() }
    }
}
