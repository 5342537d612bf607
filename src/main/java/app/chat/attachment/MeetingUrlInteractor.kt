/*
 * Thin layer over the injected ChatApi for web meeting URLs. The two read methods map the returned
 * entity through WebMeetingUrl.convertFromEntity. The three update methods send a URL and type
 * string to the room, group or request endpoint and return EmptyResult. None of them handles
 * errors, so failures reach the subscriber.
 */
package app.chat.attachment

import app.remote.ChatApi
import app.response.EmptyResult
import javax.inject.Inject
import jp.syvemex.app.domain.model.common.ChatMeetingUrlRequest
import jp.syvemex.app.domain.model.common.WebMeetingUrl
import io.reactivex.Observable

class MeetingUrlInteractor {
    @Inject
    lateinit var repos: ChatApi

    /**
     * meetingUrl を作成してもらう
     */
    fun createChatMeetingUrl(request: ChatMeetingUrlRequest): Observable<WebMeetingUrl> {
        // Each emission from the request-based endpoint is converted separately.
        return repos.fetchMeetingUrlForRequest(request)
                .map { WebMeetingUrl.convertFromEntity(it) }
    }

    /**
     * グループの meetingUrl を取得する
     */
    fun getWebMeetingUrl(groupId: String): Observable<WebMeetingUrl> {
        // The group detail is read through fetchDetail, and only its meeting URL data is kept
        // through the conversion.
        return repos.fetchDetail(groupId)
                .map { WebMeetingUrl.convertFromEntity(it) }
    }

    /**
     * ルームの webMeetingUrl を更新する
     */
    fun updateRoomMeetingUrl(roomId: String, webMeetingUrl: String, webMeetingType: String): Observable<EmptyResult> {
        // The URL and type are forwarded as given, with no checks here.
        return repos.createWebMeetingForRoom(roomId, webMeetingUrl, webMeetingType)
    }

    /**
     * グループの webMeetingUrl を更新する
     */
    fun updateGroupMeetingUrl(groupId: String, webMeetingUrl: String, webMeetingType: String): Observable<EmptyResult> {
        return repos.createWebMeetingForGroup(groupId, webMeetingUrl, webMeetingType)
    }

    /**
     * リクエストの webMeetingUrl を更新する
     */
    fun updateRequestMeetingUrl(requestId: String, webMeetingUrl: String, webMeetingType: String): Observable<EmptyResult> {
        return repos.createWebMeetingForRequest(requestId, webMeetingUrl, webMeetingType)
    }
}
