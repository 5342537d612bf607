/*
 * Declares a paged lecture fetch by offset, limit, filter text and sort type, emitting slide
 * responses.
 */
package app.api

import app.slides.GoogleSlidesResponse
import io.reactivex.Observable

interface LectureApi {
    fun fetchLectures(offset: Int,
                      limit: Int,
                      filter: String,
                      sortType: Int): Observable<GoogleSlidesResponse>
}
