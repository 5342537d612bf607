/*
 * Wraps ReceptionApi check-in calls and converts responses, CheckInStatus to CheckInResult and
 * MeetingsResponse to a list of Meetings. checkIn picks a follow-up call by force inside map,
 * while updateCheckIn forwards force to checkInWithFlag; loadCheckIns returns the api result
 * untouched.
 */
package app.di.factory

import app.model.CheckInStatus
import app.model.MeetingsResponse
import jp.syvemex.app.domain.model.reception.Meetings
import jp.syvemex.app.domain.model.reception.ReceptionCheckIn
import app.reception.CheckInResult
import app.api2.ReceptionApi
import io.reactivex.Observable
import javax.inject.Inject

class ReceptionCheckInUseCase {

    @Inject
    lateinit var repos: ReceptionApi

    /**
     * The result of checkIn is what gets emitted. The follow-up Observable built inside map is neither
     * returned nor chained here, so it does not change the emitted value.
     */
    fun checkIn(receptionCheckIn: ReceptionCheckIn, force: Boolean): Observable<CheckInResult> =
        repos.checkIn(receptionCheckIn).map {
            // force true builds repos.checkOut for the same receptionCheckIn; force false calls
            // updateCheckIn with its flag set to true.
            if (force) {
                repos.checkOut(receptionCheckIn)
            } else {
                updateCheckIn(receptionCheckIn, true)
            }
            // Converts the checkIn payload itself, the same conversion convertCheckInEntity
            // applies.
            CheckInResult.convertFromEntity(it)
        }

    fun updateCheckIn(
        receptionCheckIn: ReceptionCheckIn,
        force: Boolean,
    ): Observable<CheckInResult> =
        repos.checkInWithFlag(
            receptionCheckIn,
            force,
        ).map { convertCheckInEntity(it) }

    private fun convertCheckInEntity(data: CheckInStatus): CheckInResult =
        CheckInResult.convertFromEntity(data)

    fun loadMeetings(officeId: String?, offset: String?, format: String?): Observable<List<Meetings>> =
        repos.getCheckInCode(
            officeId,
            offset,
            format,
        ).map {
            convertMeetingsEntity(it)
        }

    /**
     * A null meetings field yields an empty list; otherwise one Meetings per entry, in response
     * order.
     */
    private fun convertMeetingsEntity(data: MeetingsResponse): List<Meetings> {
        val list = mutableListOf<Meetings>()

        data.meetings?.forEach {
            list.add(Meetings.convertFromEntity(it))
        }

        return list
    }

    fun loadCheckIns(userId: String?): Observable<List<ReceptionCheckIn>> =
        repos.getReceptionCheckIns(
            userId,
        )
}
