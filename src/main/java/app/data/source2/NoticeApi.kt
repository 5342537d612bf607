package app.data.source2

import app.community.BadgeCounts
import app.core.service.ConnectivityService
import io.reactivex.Observable as q_2

/**
 * Badge counts for an office, plus connectivity.
 */
interface NoticeApi : ConnectivityService {
    fun getNotice(office: String): q_2<BadgeCounts>

}
