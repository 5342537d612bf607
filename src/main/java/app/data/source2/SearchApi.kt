/*
 * Declares two Observable queries; the second flag is named `is`, escaped with backticks because
 * is is a Kotlin keyword.
 */
package app.data.source2

import app.meeting.dto.DrReportList
import app.model.OfficeInfo
import io.reactivex.Observable

interface SearchApi {
    fun getBadges(my: Boolean, `is`: Boolean): Observable<List<OfficeInfo>>

    fun searchItems(q: String, days: String, page: Int, size: Int, frequency: String): Observable<DrReportList>

}
