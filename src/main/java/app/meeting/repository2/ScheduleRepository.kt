/*
 * Backs ReservationService with MeetingRequestApi calls and one Firebase listener.
 * createReservation formats the range from DateFormatter.weekRange around a date and fetches the
 * meeting schedule for the given doctor, MR and request. logout only marks meeting requests read.
 * fetchBookingStatus relays the correspondence request total. fetchPlaceDetail streams BadgeCounts
 * from user/<id>/meeting on the main scheduler. api must be assigned before any REST call, while
 * the Firebase reference is made on first listen.
 */
package app.meeting.repository2

import app.core.service.ReservationService
import app.meeting4.MeetingCalendarResponse
import app.meeting4.RequestPopupState
import app.util.DateFormatter
import app.util.AppEnvironment
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase
import jp.syvemex.app.common.extension.filterMap
import jp.syvemex.app.common.extension.observeValue
import api3.MeetingRequestApi
import result.EmptyResult
import app.community.BadgeCounts
import io.reactivex.Observable
import app.common.repository.ConnectionObserver
import java.util.Date

class ScheduleRepository : ConnectionObserver(), ReservationService {

    lateinit var api: MeetingRequestApi

    /**
     * Created on the first fetchPlaceDetail through getMeetingReference and reused after that, so
     * constructing the repository does not touch FirebaseDatabase.
     */
    private val meetingReference = lazy { createMeetingReference() }

    private fun createMeetingReference(): DatabaseReference {
        return FirebaseDatabase.getInstance()
                .getReference(OFFICE_USER)
    }

    /**
     * Whatever the override's name, this only calls markMeetingRequestRead and replaces the reply
     * with EmptyResult.
     */
    override fun logout(): Observable<EmptyResult> =
            api.markMeetingRequestRead().map {
                EmptyResult()
            }


    override fun createReservation(
            currentDate: Date,
            dr: String,
            drOfficeId: String,
            mr: String,
            mrOfficeId: String,
            userType: String,
            requestId: String
    ): Observable<MeetingCalendarResponse> {
        // One pattern serves both bounds, so the server receives start and end in the same textual
        // form.
        val format = DateFormatter.createDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")

        // Start and end of the range that contains the given date
        val (start, end) = DateFormatter.weekRange(currentDate)
        // The pair is destructured as start then end; swapping them would send the range reversed.
        val startValue = format.format(start)
        val endValue = format.format(end)

        return api.getMeetingSchedule(
                startValue,
                endValue,
                dr,
                drOfficeId,
                mr,
                mrOfficeId,
                userType,
                requestId,
        )
                .map { it.body() }

    }

    private fun toMeeting(dataSnapshot: DataSnapshot): BadgeCounts? =
            dataSnapshot.getValue(BadgeCounts::class.java)

    companion object {
        private const val OFFICE_USER = "user"
    }


    private fun getMeetingReference(): DatabaseReference {
        return meetingReference.value
    }


    override fun fetchPlaceDetail(officeUserId: String): Observable<BadgeCounts> {
        return getMeetingReference()
                .child(officeUserId)
                .child("meeting")
                .observeValue()
                .observeOn(AppEnvironment.instance.mainScheduler)
                .filterMap { dataSnapshot -> toMeeting(dataSnapshot) }
    }

    /**
     * Emits the server's total of correspondence requests as RequestPopupState.
     */
    override fun fetchBookingStatus(): Observable<RequestPopupState> {
        return api.getTotalCorrespondenceRequests()
                .map {
                    it.body()
                }
    }
}
