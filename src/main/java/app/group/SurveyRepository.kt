/*
 * Supplies an article's survey as a two-phase stream: the stored copy first, then a fetched copy
 * that is written to local storage before it is emitted. A stored entity without an id, or any
 * remote failure, becomes an error response tagged with its source. It also tracks checked content
 * ids in memory for the life of this instance.
 */
package app.group

import app.comment.SurveyCache
import app.remote.api.UserApi
import app.util.AppEnvironment
import javax.inject.Inject
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.DataSource
import jp.syvemex.app.domain.model.group.Surveys
import io.reactivex.Observable

class SurveyRepository @Inject constructor() {
    @Inject
    lateinit var repos: UserApi
    /**
     * Used as a set: values are always true and only key presence is read.
     */
    private val checkedIds by lazy { mutableMapOf<String, Boolean>() }


    private fun loadSurveyFromRealm(
        articleId: String,
        officeUserId: String
    ): Observable<ApiResponse<Surveys>> {
        return repos
            .getUserInfo(articleId)
            .map { entity ->
                if (entity.id == null) {
                    ApiResponse<Surveys>(DataSource.DAO, isError = true)
                } else {
                    ApiResponse(DataSource.DAO, Surveys.CREATOR.convertFromRealmEntity(entity,officeUserId))
                }
            }
            .subscribeOn(AppEnvironment.instance.networkScheduler)
    }

    /**
     * concat subscribes to the remote phase only after the local one completes. An error from the
     * local lookup, which has no onErrorReturn, ends the stream before any fetch.
     */
    fun loadSurveys(articleId: String, officeUserId: String): Observable<ApiResponse<Surveys>> {
        val local = loadSurveyFromRealm(articleId,officeUserId)

        // The remote survey is stored locally before it is emitted
        val remote = fetchFirebaseSurveys(articleId,officeUserId)
            .map { ApiResponse(DataSource.API, it) }
            .observeOn(AppEnvironment.instance.networkScheduler)
            .doOnNext {
                // A throw here or in saveUserLocal reaches onErrorReturn below and becomes the API
                // error response.
                val surveys = it.component2()!!
                val cache = SurveyCache.fromSurvey(surveys)
                repos.saveUserLocal(cache)
            }
            .onErrorReturn { ApiResponse(DataSource.API, isError = true) }

        // Local result first, then the remote one
        return Observable.concat(local, remote)

    }

    fun isChecked(contentId: String): Boolean {
        return checkedIds.containsKey(contentId)
    }

    fun markChecked(contentId: String) {
        checkedIds[contentId] = true
    }

    fun unmarkChecked(contentId: String) {
        checkedIds.remove(contentId)
    }

    /**
     * Emits nothing until detectConnection emits, and has no error handling of its own.
     */
    fun fetchFirebaseSurveys(articleId: String, officeUserId: String) : Observable<Surveys>{
        return repos.detectConnection().flatMap {
            repos.getUser(articleId)
        }.map {
            Surveys.CREATOR.convertFromFirebaseEntity(it,officeUserId)
        }
    }

}
