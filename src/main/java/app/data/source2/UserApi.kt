/*
 * Declares two posts completing with EmptyResult and one lookup returning a Meeting2 for an office
 * id.
 */
package app.data.source2

import app.meeting.dto.DrSeenMrReportRequest
import app.meeting.dto.Meeting2
import app.meeting.dto.MeetingMemoRequest
import result.EmptyResult
import io.reactivex.Observable

interface UserApi {
    fun postUser(request: DrSeenMrReportRequest): Observable<EmptyResult>

    fun getUser(officeId: String): Observable<Meeting2>

    fun postUserSettings(request: MeetingMemoRequest): Observable<EmptyResult>



}
