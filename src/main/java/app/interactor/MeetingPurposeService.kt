/*
 * Reads meeting purposes from a count API, either by id with a connectivity flag or by a single
 * purpose id.
 */
package app.interactor

import io.reactivex.Observable
import app.data.source2.CountApi
import jp.syvemex.app.domain.model.meeting.MeetingPurpose
import app.meeting.dto.PurposeGroups

class MeetingPurposeService {

    lateinit var repos: CountApi

    fun fetchPurposes(meetingPurposeId: Int, connectivityThreshold: Boolean): Observable<MeetingPurpose> {
        return repos.getCounts(meetingPurposeId, connectivityThreshold).map(::convertPurposeEntity)
    }

    /**
     * Both fetch paths use this one conversion, so each PurposeGroups becomes a MeetingPurpose the
     * same way.
     */
    private fun convertPurposeEntity(purposeGroups: PurposeGroups): MeetingPurpose {
        return MeetingPurpose.convertFromEntity(purposeGroups)
    }

    fun fetchPurpose(purposeId: Int): Observable<MeetingPurpose> {
        return repos.getCount(purposeId).map(::convertPurposeEntity)
    }
}
