/*
 * Adapts the QR invitation API to CatalogService. Each method forwards its arguments unchanged to
 * one API call and maps the wrapped response to its body, cast to the declared type. A null body
 * fails the non-null cast inside map, and RxJava delivers that exception to subscribers as
 * onError.
 */
package app.repository2

import api3.QrInvitationApi
import app.approach.DrStatusResponse
import app.approach.NonceInfo
import app.approach.StatusUpdateRequest
import app.approach.UserDetail
import app.approach.UserSearchCondition
import app.model.JobType2
import app.core.service.CatalogService
import app.response.ListQRMedicalOfficeResponse
import app.response.ListQRMedicalOfficeUserResponse
import app.response.PrefectureResponse
import app.response.SearchUserResponse
import io.reactivex.Observable

class MainRepositoryImpl : CatalogService {

    lateinit var api: QrInvitationApi

    /**
     * sort may be null and is passed on as null. keyword, order and page go through in the same
     * order.
     */
    override fun searchItems(keyword: String, order: Int, page: Int, sort: String?): Observable<ListQRMedicalOfficeResponse> {
        return api
            .listMedicalOffices(keyword, order, page, sort)
            .map { body -> body.body() as ListQRMedicalOfficeResponse }
    }

    override fun fetchFilters(): Observable<PrefectureResponse> {
        return api
            .getPrefectures()
            .map { body -> body.body() as PrefectureResponse }
    }

    /**
     * The lambda's body parameter shadows the request argument of the same name. Inside map it is
     * the response, not the UserSearchCondition.
     */
    override fun submitReview(body: UserSearchCondition): Observable<NonceInfo> {
        return api
            .requestNonce(body)
            .map { body -> body.body() as NonceInfo }
    }

    /**
     * The cast is checked only against ArrayList at runtime. The JobType2 element type is not
     * verified, so a wrong element type surfaces only when an item is used.
     */
    override fun fetchHistory(): Observable<ArrayList<JobType2>> {
        return api
            .getJobTypes()
            .map { body -> body.body() as ArrayList<JobType2> }
    }

    /**
     * The response body is never read. For example, a 200 reply maps to false.
     */
    override fun isReviewValid(status: StatusUpdateRequest): Observable<Boolean> {
        // only a 204 response counts as success
        return api
            .getDrStatusHistory(status)
            .map { body -> (body.code() == 204) }
    }

    /**
     * The argument order must match searchDrStatus: office id, last name, first name, order, page.
     */
    override fun fetchRecommendations(officeId: String, lastName: String, firstName: String, order: Int, page: Int): Observable<SearchUserResponse> {
        return api
            .searchDrStatus(officeId, lastName, firstName, order, page)
            .map { body -> body.body() as SearchUserResponse }
    }

    override fun fetchDetail(officeId: String): Observable<ListQRMedicalOfficeUserResponse> {
        return api
            .getDrStatus(officeId)
            .map { body -> body.body() as ListQRMedicalOfficeUserResponse }
    }

    override fun fetchCategories(): Observable<DrStatusResponse> {
        return api
            .getDrStatusList()
            .map { body -> body.body() as DrStatusResponse }
    }

    /**
     * The view id is passed directly as the lookup key for the status history.
     */
    override fun fetchBanner(searchDrViewId: String): Observable<UserDetail> {
        return api
            .getDrStatusHistoryByViewId(searchDrViewId)
            .map { body -> body.body() as UserDetail }
    }

}
