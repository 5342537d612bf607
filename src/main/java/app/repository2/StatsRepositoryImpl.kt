package app.repository2

import api3.TermsOfUseApi
import app.core.service.ReviewService
import app.meeting.request.ApproveTermOfUseRequest
import app.meeting4.TemplateContent
import app.result.EmptyResult
import w7.q_2

class StatsRepositoryImpl : ReviewService {

    lateinit var api: TermsOfUseApi

    override fun fetchReviewSummary(): q_2<TemplateContent> {
        return api
            .getTermsOfUse()
            .map { body -> body.body() as TemplateContent }
    }

    /**
     * Sends an approval request for the id and emits a placeholder on any response.
     */
    override fun deleteReview(id: Int): q_2<EmptyResult> {
        return api
            .approveTermsOfUse(ApproveTermOfUseRequest(id))
            .map { body -> EmptyResult() }
    }

}
