/*
 * Wraps the injected DetailApi so callers can request data for one office user ID or for a list of
 * them, passing the API's Observable straight through.
 */
package app.inject.modules

import app.remote.DetailApi
import io.reactivex.Observable
import javax.inject.Inject
import result.EmptyResult

class SilentNotificationUseCase {

    @Inject
    lateinit var silentNotificationRepos: DetailApi

    fun fetchByOfficeUserIds(officeUserIds: List<String>): Observable<EmptyResult> {
        return silentNotificationRepos.fetchOfficeUserInfos(officeUserIds)
    }

    fun fetchByOfficeUserId(officeUserId: String): Observable<EmptyResult> {
        return silentNotificationRepos.fetchById(officeUserId)
    }

}
