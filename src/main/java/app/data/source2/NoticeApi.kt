package app.data.source2

import app.community.BadgeCounts
import app.core.service.ConnectivityService
import w7.q_2

/**
 * Badge counts for an office, plus connectivity.
 */
interface NoticeApi : ConnectivityService {
    fun getNotice(office: String): q_2<BadgeCounts>

}
