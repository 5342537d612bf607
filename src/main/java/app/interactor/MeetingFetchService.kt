/*
 * Wraps a reservation service. Booking status and place detail reads pass their results through
 * unchanged, the place detail read waits on a connection check first, and logout is mapped to an
 * empty result.
 */
package app.interactor

import io.reactivex.Observable
import app.core.service.ReservationService
import app.community.BadgeCounts
import app.meeting4.RequestPopupState

class MeetingFetchService {

    lateinit var repos: ReservationService

    fun fetchSnapshots(): Observable<RequestPopupState> {
        return repos.fetchBookingStatus().map(::identityPage)
    }

    private fun identityPage(it: RequestPopupState): RequestPopupState {
        return it
    }

    fun fetchOfficeUserMeetings(officeUserId: String): Observable<BadgeCounts> {
        // fetchPlaceDetail is subscribed once for each emission of the connection check, and only
        // after it; if the check errors first, no request is made.
        return repos
                .detectConnection(delayMs = 500L)
                .flatMap { repos.fetchPlaceDetail(officeUserId) }
                .map(::identityMeeting)
    }

    private fun identityMeeting(firMeetingEntity: BadgeCounts): BadgeCounts {
        return firMeetingEntity
    }

    fun fetchAll(): Observable<EmptyResult> {
        return repos.logout().map { EmptyResult() }
    }
}
