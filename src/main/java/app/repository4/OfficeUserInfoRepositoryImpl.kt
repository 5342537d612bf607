/*
 * Triggers silent push notifications through api, for one office user or for a list of them. Each
 * response is mapped to a new EmptyResult, so callers see only completion.
 */
package app.repository4

import api2.PushSilentNotifyApi
import app.meeting.request.OfficeUserIdsRequest
import app.meeting.request.OfficeUserRequest
import app.remote.DetailApi
import app.result.EmptyResult
import io.reactivex.Observable

class OfficeUserInfoRepositoryImpl : DetailApi {
    override fun fetchById(officeUserId: String): Observable<EmptyResult> {
        return api.sendPushSilentNotifyCm(OfficeUserRequest(officeUserId))
            .map {
                EmptyResult()
            }
    }

    override fun fetchOfficeUserInfos(officeUserIds: List<String>): Observable<EmptyResult> {
        // The whole id list goes into one OfficeUserIdsRequest, so a single api call covers every
        // listed user.
        return api.sendPushSilentNotifyGr(OfficeUserIdsRequest(officeUserIds))
            .map {
                EmptyResult()
            }
    }

    lateinit var api: PushSilentNotifyApi
}
