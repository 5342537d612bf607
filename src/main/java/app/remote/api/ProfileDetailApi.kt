/*
 * Declares two reads for an office user: getProfileDetail emits one GroupPost for a type, and
 * getProfileList emits ChangePayload wrappers of OutsideMessageEnvelope.
 */
package app.remote.api

import app.community.ChangePayload
import app.community.GroupPost
import app.community.OutsideMessageEnvelope
import app.core.service.ConnectivityService
import io.reactivex.Observable

/**
 * プロフィール詳細API
 */
interface ProfileDetailApi : ConnectivityService {
    /**
     * type picks one kind of the user's schedules.
     */
    fun getProfileDetail(officeUserId: String, type: String): Observable<GroupPost>
    fun getProfileList(officeUserId: String): Observable<ChangePayload<OutsideMessageEnvelope>>
}
