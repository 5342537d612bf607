/*
 * Implements MeetingRepository by forwarding each call to a single MeetingRequestApi endpoint.
 * Each value emitted is replaced by an EmptyResult, so the response body is dropped, and errors
 * pass through unchanged. The api property must be assigned before any call.
 */
package app.meeting.repository

import app.meeting.api.MeetingRequestApi
import app.meeting.model2.MeetingRequest
import app.meeting.api2.MeetingRepository
import app.result.EmptyResult
import jp.syvemex.app.domain.model.mr.PostMeetingRes
import io.reactivex.Observable

/**
 * 予約リモートリポジトリ.
 */
class MeetingRemoteRepository : MeetingRepository {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var api: MeetingRequestApi

    /**
     * リクエストを新規作成.
     * @param postMeeting リクエスト情報
     * @return リクエストの作成結果
     */
    override fun updateMeeting(postMeeting: PostMeetingRes): Observable<EmptyResult> {
        // Sends the request through adjustMeetingRequest.
        return api.adjustMeetingRequest(postMeeting).map { EmptyResult() }
    }

    /**
     * 空き枠を取得.
     * @param meetingFrame フレーム情報
     */
    override fun postMeetingFromRequest(meetingFrame: MeetingRequest):
        Observable<EmptyResult> =
        api.applyMeetingFrame(meetingFrame).map { EmptyResult() }

    /**
     * リクエストを下書き保存.
     * @param postMeeting リクエスト情報
     * @return 保存結果
     */
    override fun cancelMeeting(postMeeting: PostMeetingRes): Observable<EmptyResult> {
        // Sends the request through pastMeetingRequest.
        return api.pastMeetingRequest(postMeeting).map { EmptyResult() }
    }

    /**
     * 予約リクエストを申請.
     * @param postMeeting リクエスト情報
     * @return 申請結果
     */
    override fun postMeeting(postMeeting: PostMeetingRes): Observable<EmptyResult> {
        return api.createMeetingRequest(postMeeting).map { EmptyResult() }
    }
}
