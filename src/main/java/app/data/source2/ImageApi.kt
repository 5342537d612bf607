/*
 * Declares one Observable lookup of a MeetingIFrameEntity by a nullable file id.
 */
package app.data.source2

import entity.MeetingIFrameEntity
import io.reactivex.Observable

interface ImageApi {
    fun getImage(fileId: String?): Observable<MeetingIFrameEntity>
}
