/*
 * Loads prefectures from WLFieldApi.getPrefectures, takes mrPrefectures out of the reply through
 * the copyList extension, and wraps the result in an ApiResponse tagged DataSource.API. Any error
 * along the chain becomes a response with null data and true as the third argument instead of
 * reaching subscribers.
 */
package app.data

import android.content.Context
import app.data.source2.WLFieldApi
import app.model2.ListPrefectureResponse
import io.reactivex.Observable
import javax.inject.Inject
import jp.syvemex.app.common.extension.copyList
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.DataSource
import jp.syvemex.app.presentation.model.WLPrefecture
import java.util.ArrayList

class PrefectureLoader @Inject constructor() {
    @Inject
    lateinit var repos: WLFieldApi

    @Inject
    lateinit var context: Context

    fun loadPrefectures(): Observable<ApiResponse<ArrayList<WLPrefecture>?>> {
        return repos.getPrefectures()
            .map{extractPrefectures(it)}
            .map{wrapPrefectures(it)}
            .onErrorReturn { prefecturesError(it) }
    }

    /**
     * A null mrPrefectures short-circuits to null, which wrapPrefectures still wraps as ordinary
     * data rather than as an error.
     */
    private fun extractPrefectures(response: ListPrefectureResponse) : ArrayList<WLPrefecture>? {
        return response.mrPrefectures?.copyList()
    }

    private fun wrapPrefectures(prefectures: ArrayList<WLPrefecture>?) : ApiResponse<ArrayList<WLPrefecture>?> {
        val dataSource = DataSource.API
        return ApiResponse<ArrayList<WLPrefecture>?>(dataSource, prefectures)
    }

    private fun prefecturesError(error: Throwable) : ApiResponse<ArrayList<WLPrefecture>?> {
        val dataSource = DataSource.API
        return ApiResponse<ArrayList<WLPrefecture>?>(dataSource, null, true)
    }

}
