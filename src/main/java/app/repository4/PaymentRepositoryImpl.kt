/*
 * Forwards each call to ProfileApi and maps the response. Read calls emit the body cast to the
 * expected model. blockMr and pinDr ignore the body and emit a fresh EmptyResult per response.
 * Both take a MeetingRoomRequest built from the same three arguments.
 */
package app.repository4

import api2.ProfileApi
import app.meeting.request.MeetingRoomRequest
import app.meeting4.MeetingRestrictionInfo
import app.meeting4.PaymentFeatureType
import app.meeting4.PaymentResponse
import app.meeting4.PrefectureGroup
import app.meeting4.RepProfile
import app.remote.ReviewApi
import app.result.EmptyResult
import io.reactivex.Observable

class PaymentRepositoryImpl : ReviewApi {
    lateinit var api: ProfileApi
    override fun fetchTop(officeUserId: String): Observable<PrefectureGroup> {
        // A null body cast through as? still reaches map as null, which RxJava 2 turns into an
        // error.
        return api.getChargeAreas(officeUserId)
                .map { it.body() as PrefectureGroup? }
    }

    override fun fetchReviews(userId: String?, officeId: String?): Observable<MeetingRestrictionInfo> {
        return api.getRestrictedOfUser(userId, officeId).map { it.body() as MeetingRestrictionInfo? }
    }

    override fun fetchCategory(mrId: String, officeId: String): Observable<RepProfile> {
        return api.getStaffProfile(mrId, officeId).map { it.body() as RepProfile? }
    }

    override fun fetchSummary(): Observable<PaymentFeatureType?> {
        // Only paymentFeatureType is kept; a null body or field yields null, which map reports as
        // an error.
        return api.checkMrPayingStatus().map { (it.body() as PaymentResponse?)?.paymentFeatureType }
    }

    override fun fetchMessages(mrId: String, mrOfficeId: String, isBlockMr: Boolean): Observable<EmptyResult> {
        // isBlockMr is passed through in the request, so the same call can set or clear the block.
        return api.blockMr(MeetingRoomRequest(mrId, mrOfficeId, isBlockMr)).map { EmptyResult() }
    }

    override fun fetchMessagesPage(mrId: String, mrOfficeId: String, isBlockMr: Boolean): Observable<EmptyResult> {
        // Same request shape as fetchMessages but sent to pinDr.
        return api.pinDr(MeetingRoomRequest(mrId, mrOfficeId, isBlockMr)).map { EmptyResult() }
    }

    override fun fetchFilter(mrId: String, officeId: String): Observable<RepProfile> {
        // Same call as fetchCategory.
        return api.getStaffProfile(mrId, officeId).map { it.body() as RepProfile? }
    }

}
