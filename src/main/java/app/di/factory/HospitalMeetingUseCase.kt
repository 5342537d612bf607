/*
 * Loads groups from GroupApi, by id or by name, and turns each OfficeInfo into a HospitalMeeting
 * via HospitalMeeting.CREATOR.convertFromEntity; loadHospitalMeeting returns the raw OfficeInfo
 * without conversion.
 */
package app.di.factory

import app.model.OfficeInfo
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import app.api2.GroupApi
import io.reactivex.Observable
import javax.inject.Inject

class HospitalMeetingUseCase {

    @Inject
    lateinit var repos: GroupApi

    fun loadHospitalMeetings(id: String?): Observable<List<HospitalMeeting>> =
        repos.getGroups(id).map {
            convertEntitiesToMeetings(it)
        }

    /**
     * Builds a new list in input order, one HospitalMeeting per OfficeInfo; an empty input emits
     * an empty list.
     */
    private fun convertEntitiesToMeetings(list: List<OfficeInfo>): List<HospitalMeeting> {
        val meetings = mutableListOf<HospitalMeeting>()

        list.forEach {
            meetings.add(HospitalMeeting.CREATOR.convertFromEntity(it))
        }

        return meetings
    }

    fun loadHospitalMeetingsByKey(key: String?): Observable<List<HospitalMeeting>> =
        repos.getGroupsByName(key).map {
            convertToHospitalMeetings(it)
        }

    /**
     * Same mapping as convertEntitiesToMeetings, applied to getGroupsByName results.
     */
    private fun convertToHospitalMeetings(list: List<OfficeInfo>): List<HospitalMeeting> {
        val meetings = mutableListOf<HospitalMeeting>()

        list.forEach {
            meetings.add(HospitalMeeting.CREATOR.convertFromEntity(it))
        }

        return meetings
    }

    fun loadHospitalMeeting(meetingId: String?): Observable<OfficeInfo> =
        repos.getGroup(meetingId)
}
