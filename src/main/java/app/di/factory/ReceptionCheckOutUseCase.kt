/*
 * Wraps ReceptionApi calls for check-out and meeting lists. Check-out methods emit EmptyResult;
 * the loaders convert MeetingsResponse or VisitationMeeting lists into Meetings via
 * Meetings.convertFromEntity, and loadCheckOuts passes the api result through. checkOut decides
 * inside map, by force, whether a document upload is also built.
 */
package app.di.factory

import app.model.MeetingsResponse
import app.model.VisitationMeeting
import jp.syvemex.app.domain.model.reception.Meetings
import app.reception.CheckOutRequest
import app.api2.ReceptionApi
import result.EmptyResult
import io.reactivex.Observable
import java.util.Date
import javax.inject.Inject

class ReceptionCheckOutUseCase {

    /*
     * [ReceptionApi]のRepositoriesを取得
     *
     * */
    @Inject
    lateinit var repos: ReceptionApi

    /**
     * Each emission of uploadReceptionFile becomes a fresh EmptyResult, so the uploaded response
     * body never reaches the caller.
     */
    fun checkOut(
        receptionCheckOut: CheckOutRequest,
        force: Boolean,
    ): Observable<EmptyResult> =
        repos.uploadReceptionFile(receptionCheckOut).map {
            // The Observable created for the document upload is not combined into the returned stream, so
            // the result still comes from the first upload alone.
            if (force) {
                repos.uploadReceptionDoc(receptionCheckOut)
            }
             EmptyResult()
        }

    /**
     * A single updateReceptionFile call with enabled passed through; no follow-up request is
     * built.
     */
    fun checkOutWithoutSync(
        receptionCheckOut: CheckOutRequest,
        enabled: Boolean,
    ): Observable<EmptyResult> =
        repos.updateReceptionFile(
            receptionCheckOut,
            enabled,
        )

    fun loadMeetings(officeKey: String?, companyName: String?): Observable<List<Meetings>> =
        repos.getCheckInSummary(officeKey, companyName).map { convertMeetingsEntity(it) }

    /**
     * Null meetings give an empty list, as in ReceptionCheckInUseCase.
     */
    private fun convertMeetingsEntity(data: MeetingsResponse): List<Meetings> {
        val list = mutableListOf<Meetings>()

        data.meetings?.forEach {
            list.add(Meetings.convertFromEntity(it))
        }

        return list
    }

    /**
     * from and to are handed to getReceptionItems without any check or reordering.
     */
    fun loadMeetingsByPeriod(from: Date, to: Date): Observable<List<Meetings>> =
        repos.getReceptionItems(from, to).map {
            convertMeetingEntities(it)
        }

    private fun convertMeetingEntities(data: List<VisitationMeeting>): List<Meetings> {
        val list = mutableListOf<Meetings>()

        data.forEach {
            list.add(Meetings.convertFromEntity(it))
        }

        return list
    }

    fun loadCheckOuts(userID: String?): Observable<List<CheckOutRequest>> =
        repos.getReceptionFiles(
            userID,
        )


}
