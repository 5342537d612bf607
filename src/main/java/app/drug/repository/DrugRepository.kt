/*
 * Declares repository operations on top of ConnectivityService. These load a meeting invitation
 * summary by nonce, load details by summary and type or by request, run two Boolean checks, fetch
 * user info for a request and list page files.
 */
package app.drug.repository

import app.community.MeetingInvitation
import app.core.service.ConnectivityService
import app.drug.request.PageFile
import app.drug.request.UserInfo
import app.drug.request.WebMeetingRoom
import io.reactivex.Observable
import result.EmptyResult

/**
 * Each call returns an Observable stream rather than a direct value.
 */
interface DrugRepository : ConnectivityService {

    fun loadSummary(nonceValue: String): Observable<MeetingInvitation>
    fun loadDetail(summary: String, type: Int): Observable<EmptyResult>

    fun loadDetailByRequest(request: WebMeetingRoom): Observable<EmptyResult>

    fun checkCompatibility(sessionToken: String, targetId: String): Observable<Boolean>

    fun checkDuplicate(roomNumber: String, summary: String): Observable<Boolean>;

    fun fetchRequestResult(request: WebMeetingRoom): Observable<UserInfo>

    /**
     * Either id may be null.
     */
    fun loadRequestItems(orgId: String?, userId: String?): Observable<List<PageFile>>
}
