package app.core.service

import app.meeting4.TemplateContent
import app.result.EmptyResult
import w7.q_2

/**
 * The review to delete is chosen by an integer state.
 */
interface ReviewService {
    fun fetchReviewSummary(): q_2<TemplateContent>
    fun deleteReview(state: Int): q_2<EmptyResult>
}
