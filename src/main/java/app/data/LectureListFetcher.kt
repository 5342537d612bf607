/*
 * Runs a filtered, paged lecture search through WLFieldApi.createField and reduces the reply to a
 * list of WebLecture wrapped in an ApiResponse tagged DataSource.API. Data passes through
 * mapResponse and then wrapLectures. An error at any of these steps instead becomes a null-data
 * response with a true flag, so errors do not reach subscribers.
 */
package app.data

import android.content.Context
import app.data.source2.WLFieldApi
import app.model2.ListWebLectureResponse
import app.model2.WebLecture
import io.reactivex.Observable
import javax.inject.Inject
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.DataSource

class LectureListFetcher @Inject constructor() {
    @Inject
    lateinit var repos: WLFieldApi

    @Inject
    lateinit var context: Context

    fun fetchLectures(product : String, content : String,
                      speaker : String, type : String, fields : String,
                      prefectures : String, period : String, startDate : String,
                      endDate : String, startTime : String,
                      pageIndex: Int, pageSize: Int): Observable<ApiResponse<List<WebLecture>?>> {
        // Arguments are passed by position in the same order, and ten of them are Strings, so
        // swapping two would still compile.
        return repos.createField(product, content, speaker, type,
                fields, prefectures, period, startDate, endDate, startTime, pageIndex, pageSize)
            .map{mapResponse(it)}
            .map{wrapLectures(it)}
            .onErrorReturn{ lectureError(it)}
    }

    /**
     * A null webLectures yields null data that is reported as a success, not an error; otherwise
     * toList gives a read-only List.
     */
    private fun mapResponse(response: ListWebLectureResponse) : List<WebLecture>? {
        return response.webLectures?.toList()
    }

    private fun wrapLectures(lectures: List<WebLecture>?) : ApiResponse<List<WebLecture>?> {
        val dataSource = DataSource.API
        return ApiResponse<List<WebLecture>?>(dataSource, lectures)
    }

    private fun lectureError(error: Throwable) : ApiResponse<List<WebLecture>?>{
        val dataSource = DataSource.API
        return ApiResponse<List<WebLecture>?>(dataSource, null, true)
    }
}
