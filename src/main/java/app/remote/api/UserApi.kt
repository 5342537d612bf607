package app.remote.api

import app.comment.SurveyCache
import app.community.Survey
import app.core.service.ConnectivityService
import io.reactivex.Observable as Observable2

/**
 * ユーザーAPI
 */
interface UserApi : ConnectivityService {
    fun getUserList(groupId: String): Observable2<Survey>
    fun getUserListMember(groupId: String): Observable2<Survey>
    /**
     * Writes the cache entry locally and returns nothing to wait for.
     */
    fun putGroupUserMember(userId: SurveyCache)
    fun getGroupUserMember(userId: String): Observable2<SurveyCache>
}
