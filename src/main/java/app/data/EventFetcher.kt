/*
 * Fetches one lecture by its id through WLFieldApi.getField and wraps it in an ApiResponse tagged
 * DataSource.API. Failures are absorbed by onErrorReturn into a response with null data and a true
 * third argument, after which the stream completes.
 */
package app.data

import android.content.Context
import app.data.source2.WLFieldApi
import app.model2.WebLecture
import io.reactivex.Observable
import javax.inject.Inject
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.DataSource

class EventFetcher @Inject constructor() {
    @Inject
    lateinit var repos: WLFieldApi

    @Inject
    lateinit var context: Context

    fun fetchEvent(eventId : String): Observable<ApiResponse<WebLecture>> {
        return repos.getField(eventId)
            .map{wrapResponse(it)}
            .onErrorReturn{ errorResult(it)}
    }

    private fun wrapResponse(response: WebLecture) : ApiResponse<WebLecture> {
        val dataSource = DataSource.API
        return ApiResponse<WebLecture>(dataSource, response)
    }

    /**
     * The throwable is not read, so callers cannot tell which failure occurred.
     */
    private fun errorResult(it: Throwable) : ApiResponse<WebLecture>{
        val dataSource = DataSource.API
        return ApiResponse<WebLecture>(dataSource, null, true)
    }
}
