/*
 * Hands survey searches and survey type lookups to the search API and returns the repository
 * streams without conversion.
 */
package app.interactor

import app.data.source2.SearchApi
import app.meeting.dto.DrReportList
import app.model.OfficeInfo
import io.reactivex.Observable
import javax.inject.Inject

class SurveyTypeUseCase {

    @Inject
    lateinit var repos: SearchApi

    /**
     * page and count are passed on as given; no paging arithmetic happens here.
     */
    fun searchSurveys(
        keyword: String,
        officeId: String,
        page: Int,
        count: Int,
        typeId: String
    ): Observable<DrReportList> =
        repos.searchItems(keyword, officeId, page, count, typeId)

    fun fetchSurveyTypes(
        cumulative: Boolean,
        blocked:Boolean
    ): Observable<List<OfficeInfo>> =
            repos.getBadges(cumulative, blocked)
}
