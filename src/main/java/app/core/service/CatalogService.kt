/*
 * Declares catalog queries that emit response types through RxJava Observables: a paged search by
 * name, a paged recommendation query scoped by infoId, roomId and labelName, lookups by id,
 * argument-free fetches of filters, history and categories, and two calls that take request
 * objects.
 */
package app.core.service

import app.approach.NonceInfo
import app.approach.StatusUpdateRequest
import app.approach.DrStatusResponse
import app.approach.UserDetail
import app.approach.UserSearchCondition
import app.model.JobType2
import app.response.ListQRMedicalOfficeResponse
import app.response.ListQRMedicalOfficeUserResponse
import app.response.PrefectureResponse
import app.response.SearchUserResponse
import io.reactivex.Observable

interface CatalogService {
    /**
     * page and pageSize drive paging, and deleteFlag is the only nullable parameter in this
     * interface.
     */
    fun searchItems(itemName: String, page: Int, pageSize: Int, deleteFlag: String?): Observable<ListQRMedicalOfficeResponse>
    fun fetchFilters(): Observable<PrefectureResponse>
    fun submitReview(data: UserSearchCondition): Observable<NonceInfo>
    fun fetchHistory(): Observable<ArrayList<JobType2>>
    /**
     * The parameter named itemId is a StatusUpdateRequest object, not an id string; the call emits
     * a Boolean.
     */
    fun isReviewValid(itemId: StatusUpdateRequest): Observable<Boolean>
    fun fetchRecommendations(infoId: String, roomId: String, labelName: String, page: Int, pageSize: Int): Observable<SearchUserResponse>
    fun fetchDetail(id: String): Observable<ListQRMedicalOfficeUserResponse>
    fun fetchCategories(): Observable<DrStatusResponse>
    fun fetchBanner(id: String): Observable<UserDetail>
}
