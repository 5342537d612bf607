/*
 * Declares four calls on top of ConnectivityService: logout, a lookup by infoId emitting
 * BadgeCounts, reservation creation emitting MeetingCalendarResponse, and a status fetch.
 */
package app.core.service

import app.community.BadgeCounts
import app.meeting4.RequestPopupState as ListChange
import app.meeting4.MeetingCalendarResponse
import java.util.Date
import app.result.EmptyResult
import io.reactivex.Observable

interface ReservationService : ConnectivityService {
    fun logout(): Observable<EmptyResult>
    fun fetchPlaceDetail(infoId: String): Observable<BadgeCounts>
    /**
     * After the Date, six String parameters follow in a fixed order, so swapped arguments still
     * compile.
     */
    fun createReservation(date: Date, state: String, examKey: String, id: String, name: String, facility: String, schedule: String): Observable<MeetingCalendarResponse>
    /**
     * ListChange is an import alias for RequestPopupState.
     */
    fun fetchBookingStatus(): Observable<ListChange>
}
