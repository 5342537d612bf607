package app.remote

import app.result.EmptyResult
import app.search2.MeetingRoom
import jp.syvemex.app.domain.model.common.ChatMeetingUrlRequest
import io.reactivex.Observable

/**
 * The web-meeting URL of a group, room or meeting request: read and set (WebMeetingRepositoryImpl;
 * MeetingUrlInteractor calls it). Written from its implementation.
 */
interface ChatApi {
    fun fetchDetail(groupId: String): Observable<MeetingRoom>
    fun fetchMeetingUrlForRequest(request: ChatMeetingUrlRequest): Observable<MeetingRoom>
    fun createWebMeetingForRoom(roomId: String, webMeetingUrl: String, webMeetingType: String): Observable<EmptyResult>
    fun createWebMeetingForRequest(requestId: String, webMeetingUrl: String, webMeetingType: String): Observable<EmptyResult>
    fun createWebMeetingForGroup(groupId: String, webMeetingUrl: String, webMeetingType: String): Observable<EmptyResult>
}
