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
import w7.q_2

/**
 * Paging values and a string delete flag are passed together for searching.
 */
interface CatalogService {
    fun searchItems(itemName: String, page: Int, pageSize: Int, deleteFlag: String?): q_2<ListQRMedicalOfficeResponse>
    fun fetchFilters(): q_2<PrefectureResponse>
    fun submitReview(data: UserSearchCondition): q_2<NonceInfo>
    fun fetchHistory(): q_2<ArrayList<JobType2>>
    /**
     * Validity is checked using a status update request, not a plain id.
     */
    fun isReviewValid(itemId: StatusUpdateRequest): q_2<Boolean>
    /**
     * Recommendations are paged and keyed by three string values.
     */
    fun fetchRecommendations(infoId: String, roomId: String, labelName: String, page: Int, pageSize: Int): q_2<SearchUserResponse>
    fun fetchDetail(id: String): q_2<ListQRMedicalOfficeUserResponse>
    fun fetchCategories(): q_2<DrStatusResponse>
    fun fetchBanner(id: String): q_2<UserDetail>
}
