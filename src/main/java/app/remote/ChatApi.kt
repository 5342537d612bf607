package app.remote

import app.result.EmptyResult
import app.search2.MeetingRoom
import jp.syvemex.app.domain.model.common.ChatMeetingUrlRequest
import w7.q_2

/**
 * The web-meeting URL of a group, room or meeting request: read and set (WebMeetingRepositoryImpl;
 * MeetingUrlInteractor calls it). Written from its implementation.
 */
interface ChatApi {
    fun fetchDetail(groupId: String): q_2<MeetingRoom>
    fun fetchMeetingUrlForRequest(request: ChatMeetingUrlRequest): q_2<MeetingRoom>
    fun createWebMeetingForRoom(roomId: String, webMeetingUrl: String, webMeetingType: String): q_2<EmptyResult>
    fun createWebMeetingForRequest(requestId: String, webMeetingUrl: String, webMeetingType: String): q_2<EmptyResult>
    fun createWebMeetingForGroup(groupId: String, webMeetingUrl: String, webMeetingType: String): q_2<EmptyResult>
}
