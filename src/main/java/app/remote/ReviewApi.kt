package app.remote

import app.meeting4.MeetingRestrictionInfo
import app.meeting4.PaymentFeatureType
import app.meeting4.PrefectureGroup
import app.meeting4.RepProfile
import app.result.EmptyResult
import w7.q_2

/**
 * An MR's charge areas, restrictions, profile and payment state, and blocking or pinning
 * (PaymentRepositoryImpl; the chat/attachment interactors call it). Written from its
 * implementation.
 */
interface ReviewApi {
    fun fetchTop(officeUserId: String): q_2<PrefectureGroup>
    fun fetchReviews(userId: String?, officeId: String?): q_2<MeetingRestrictionInfo>
    fun fetchCategory(mrId: String, officeId: String): q_2<RepProfile>
    fun fetchSummary(): q_2<PaymentFeatureType?>
    fun fetchMessages(mrId: String, mrOfficeId: String, isBlockMr: Boolean): q_2<EmptyResult>
    fun fetchMessagesPage(mrId: String, mrOfficeId: String, isBlockMr: Boolean): q_2<EmptyResult>
    fun fetchFilter(mrId: String, officeId: String): q_2<RepProfile>
}
