/*
 * Reads and writes web meeting settings through api for three scopes: a chat room, a request and a
 * group. The reads unwrap the response body into a MeetingRoom. The writes wrap their three
 * arguments in a request object for their scope, discard the response and emit a fresh
 * EmptyResult. api is lateinit and must be set before any call.
 */
package app.repository4

import api2.WebMeetingSettingApi
import app.meeting.request.GroupWebMeetingRequest
import app.meeting.request.RequestWebMeetingRequest
import app.meeting.request.RoomWebMeetingRequest
import app.remote.ChatApi
import app.result.EmptyResult
import app.search2.MeetingRoom
import jp.syvemex.app.domain.model.common.ChatMeetingUrlRequest
import io.reactivex.Observable

class WebMeetingRepositoryImpl : ChatApi{
    override fun fetchDetail(groupId: String): Observable<MeetingRoom> {
        return api.getWebMeetingSetting(groupId).map { response ->
            response.body()
        }
    }

    override fun fetchMeetingUrlForRequest(request: ChatMeetingUrlRequest): Observable<MeetingRoom> {
        // Only roomId, drOfficeUserId and mrOfficeUserId are taken from the request, and they are
        // passed as separate arguments.
        return api.getChannelWebMeetingSetting(request.roomId, request.drOfficeUserId, request.mrOfficeUserId)
            .map { response ->
                response.body()
            }
    }

    lateinit var api: WebMeetingSettingApi

    override fun createWebMeetingForRoom(roomId: String, webMeetingUrl: String, webMeetingType: String): Observable<EmptyResult> {
        return api.editChannelWebMeetingSetting(RoomWebMeetingRequest(roomId, webMeetingUrl, webMeetingType))
            .map {
                EmptyResult()
            }
    }

    override fun createWebMeetingForRequest(requestId: String, webMeetingUrl: String, webMeetingType: String): Observable<EmptyResult> {
        // Unlike the room and group variants, the request scope calls an update endpoint rather
        // than an edit one.
        return api.updateMeWebMeetingSetting(RequestWebMeetingRequest(requestId, webMeetingUrl, webMeetingType))
            .map {
                EmptyResult()
            }
    }

    override fun createWebMeetingForGroup(groupId: String, webMeetingUrl: String, webMeetingType: String): Observable<EmptyResult> {
        return api.editGroupWebMeetingSetting(GroupWebMeetingRequest(groupId, webMeetingUrl, webMeetingType))
            .map {
                EmptyResult()
            }
    }

}
