/*
 * Fetches terms-of-use content and sends an approval for a given id through the terms API.
 */
package app.repository2

import api3.TermsOfUseApi
import app.core.service.ReviewService
import app.meeting.request.ApproveTermOfUseRequest
import app.meeting4.TemplateContent
import app.result.EmptyResult
import io.reactivex.Observable

class StatsRepositoryImpl : ReviewService {

    lateinit var api: TermsOfUseApi

    override fun fetchReviewSummary(): Observable<TemplateContent> {
        return api
            .getTermsOfUse()
            .map { body -> body.body() as TemplateContent }
    }

    /**
     * The id is wrapped in an ApproveTermOfUseRequest. The response itself is not inspected, so
     * each emitted response becomes a new EmptyResult whatever its content.
     */
    override fun deleteReview(id: Int): Observable<EmptyResult> {
        return api
            .approveTermsOfUse(ApproveTermOfUseRequest(id))
            .map { body -> EmptyResult() }
    }

}
