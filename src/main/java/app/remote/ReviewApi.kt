package app.remote

import app.meeting4.MeetingRestrictionInfo
import app.meeting4.PaymentFeatureType
import app.meeting4.PrefectureGroup
import app.meeting4.RepProfile
import app.result.EmptyResult
import io.reactivex.Observable

/**
 * An MR's charge areas, restrictions, profile and payment state, and blocking or pinning
 * (PaymentRepositoryImpl; the chat/attachment interactors call it). Written from its
 * implementation.
 */
interface ReviewApi {
    fun fetchTop(officeUserId: String): Observable<PrefectureGroup>
    fun fetchReviews(userId: String?, officeId: String?): Observable<MeetingRestrictionInfo>
    fun fetchCategory(mrId: String, officeId: String): Observable<RepProfile>
    fun fetchSummary(): Observable<PaymentFeatureType?>
    fun fetchMessages(mrId: String, mrOfficeId: String, isBlockMr: Boolean): Observable<EmptyResult>
    fun fetchMessagesPage(mrId: String, mrOfficeId: String, isBlockMr: Boolean): Observable<EmptyResult>
    fun fetchFilter(mrId: String, officeId: String): Observable<RepProfile>
}
