/*
 * Makes two createReservation calls that share every argument except the participant type, one
 * with ParticipantType.DR.value and one with ParticipantType.MR.value, then pairs their results
 * into one MeetingScheduleBuilder. An error from either call becomes an empty
 * MeetingCalendarResponse, so the combined stream still emits.
 */
package app.usecase2

import app.core.service.ReservationService
import app.meeting4.MeetingCalendarResponse
import app.meeting4.MeetingScheduleBuilder
import app.meeting4.ParticipantType
import io.reactivex.Observable
import java.util.Date
import javax.inject.Inject

class DrMrRequestUseCase internal constructor() {
    @Inject
    lateinit var repos: ReservationService

    fun requestDrMr(
        currentDate: Date,
        dr: String,
        drOfficeId: String,
        mr: String,
        mrOfficeId: String,
        requestId: String = ""
    ): Observable<MeetingScheduleBuilder> {
        // DR request
        val requestDr = repos.createReservation(
            currentDate,
            dr,
            drOfficeId,
            mr,
            mrOfficeId,
            ParticipantType.DR.value,
            requestId
        )
        // Turning the error into a default response stops zip from failing the whole result when
        // only one side fails.
        val resultDr = requestDr.onErrorReturn { MeetingCalendarResponse().apply {  } }
        // MR request
        val requestMr = repos.createReservation(
            currentDate,
            dr,
            drOfficeId,
            mr,
            mrOfficeId,
            ParticipantType.MR.value,
            requestId
        )
        val resultMr = requestMr.onErrorReturn { MeetingCalendarResponse().apply {  } }
        return Observable.zip(resultDr, resultMr, ::MeetingScheduleBuilder)
    }
}
