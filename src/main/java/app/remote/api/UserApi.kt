/*
 * Declares user reads that emit Survey or SurveyCache values, plus saveUserLocal, which takes a
 * SurveyCache and returns nothing.
 */
package app.remote.api

import app.comment.SurveyCache
import app.community.Survey
import app.core.service.ConnectivityService
import io.reactivex.Observable

/**
 * ユーザーAPI
 */
interface UserApi : ConnectivityService {
    fun getUser(articleId: String): Observable<Survey>
    fun getUserDetail(id: String): Observable<Survey>
    fun saveUserLocal(rlmSurveyEntity: SurveyCache)
    fun getUserInfo(id: String): Observable<SurveyCache>
}
