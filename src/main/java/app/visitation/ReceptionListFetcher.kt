/*
 * Fetches a page of lectures from LectureApi and wraps each response as an API-sourced
 * ApiResponse. The scheduler placement comes from AppEnvironment.
 */
package app.visitation

import app.api.LectureApi
import app.slides.GoogleSlidesResponse
import app.util.AppEnvironment
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.DataSource
import io.reactivex.Observable

internal class ReceptionListFetcher {
    /**
     * Must be assigned before fetchList is called, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repos: LectureApi

    /**
     * Subscription runs on the computation scheduler and results are delivered on the network
     * scheduler.
     */
    fun fetchList(page: Int,perPage:Int, sort:String,option: Int): Observable<ApiResponse<GoogleSlidesResponse>>{
        return repos.fetchLectures(page,perPage, sort,option)
            .map<ApiResponse<GoogleSlidesResponse>>(this::toListModel)
            .subscribeOn(AppEnvironment.getComputationScheduler())
            .observeOn(AppEnvironment.getNetworkScheduler())
    }

    private fun toListModel(listEntity: GoogleSlidesResponse): ApiResponse<GoogleSlidesResponse> {
        return ApiResponse<GoogleSlidesResponse>(
            DataSource.API,
            listEntity
        )
    }
}
