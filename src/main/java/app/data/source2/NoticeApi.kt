/*
 * Extends ConnectivityService with one Observable lookup of BadgeCounts for an office string.
 */
package app.data.source2

import app.community.BadgeCounts
import app.core.service.ConnectivityService
import io.reactivex.Observable

interface NoticeApi : ConnectivityService {
    fun getNotice(office: String): Observable<BadgeCounts>

}
