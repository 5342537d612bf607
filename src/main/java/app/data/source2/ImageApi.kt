package app.data.source2

import entity.MeetingIFrameEntity
import w7.q_2

interface ImageApi {
    /**
     * Loads one entity by file id.
     */
    fun getImage(fileId: String?): q_2<MeetingIFrameEntity>
}
