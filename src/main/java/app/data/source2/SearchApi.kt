package app.data.source2

import app.meeting.dto.DrReportList
import app.model.OfficeInfo
import w7.q_2

/**
 * Search and badge queries.
 */
interface SearchApi {
    fun getBadges(my: Boolean, `is`: Boolean): q_2<List<OfficeInfo>>

    /**
     * days and frequency are optional filters.
     */
    fun searchItems(q: String, days: String, page: Int, size: Int, frequency: String): q_2<DrReportList>

}
