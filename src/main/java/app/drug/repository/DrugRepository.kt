package app.drug.repository

import app.community.MeetingInvitation
import app.core.service.ConnectivityService
import app.drug.request.PageFile
import app.drug.request.UserInfo
import app.drug.request.WebMeetingRoom
import io.reactivex.Observable as Observable2
import result.EmptyResult

/**
 * Each call returns an Observable2 stream rather than a direct value.
 */
interface DrugRepository : ConnectivityService {

    fun loadSummary(nonceValue: String): Observable2<MeetingInvitation>
    fun loadDetail(summary: String, type: Int): Observable2<EmptyResult>

    fun loadDetailByRequest(request: WebMeetingRoom): Observable2<EmptyResult>

    /**
     * Emits a Boolean compatibility result for the target under the given session token.
     */
    fun checkCompatibility(sessionToken: String, targetId: String): Observable2<Boolean>

    /**
     * Emits a Boolean duplicate check for the room number and summary.
     */
    fun checkDuplicate(roomNumber: String, summary: String): Observable2<Boolean>;

    fun fetchRequestResult(request: WebMeetingRoom): Observable2<UserInfo>

    fun loadRequestItems(orgId: String?, userId: String?): Observable2<List<PageFile>>
}
