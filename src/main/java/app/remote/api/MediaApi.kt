package app.remote.api

import app.community.ChangePayload
import app.community.MediaDetail
import app.community.MediaEntry
import app.core.service.ConnectivityService
import io.reactivex.Observable as Observable2

/**
 * メディアAPI
 */
interface MediaApi : ConnectivityService {
    /**
     * type picks the media kind; the same value is used by getMediaList.
     */
    fun getMediaCheck(type: String, groupId: String): Observable2<MediaDetail>
    fun getMediaList(type: String): Observable2<ChangePayload<MediaEntry>>
}
