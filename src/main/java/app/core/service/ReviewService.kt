/*
 * Declares fetching a TemplateContent summary and deleting by an Int state value.
 */
package app.core.service

import app.meeting4.TemplateContent
import app.result.EmptyResult
import io.reactivex.Observable

interface ReviewService {
    fun fetchReviewSummary(): Observable<TemplateContent>
    fun deleteReview(state: Int): Observable<EmptyResult>
}
