/*
 * Implements LectureApi by calling the slide list service, which must be assigned before use, and
 * emitting each Retrofit response's body.
 */
package search

import app.api.LectureApi
import app.slides.GoogleSlidesResponse
import retrofit2.Response
import selronia.SlideListService
import io.reactivex.Observable

internal class SearchRemoteSource : LectureApi {
    lateinit var api: SlideListService

    override fun fetchLectures(
        offset: Int,
        perPage: Int,
        sort: String,
        color: Int
    ): Observable<GoogleSlidesResponse> =
        api.fetchSlideList(offset, perPage, sort, color).map(Response<GoogleSlidesResponse>::body)
}
