/*
 * Builds the update-info stream by waiting on a connection check with a 3333 ms delay, fetching
 * the session, and converting each session into UpdateInfo.
 */
package app.usecase2

import app.core.service.SessionService
import jp.syvemex.app.domain.model.UpdateInfo
import io.reactivex.Observable

class AppVersionUseCase {
    lateinit var appVersionRepos: SessionService

    fun fetchAppVersion(): Observable<UpdateInfo> {
        return appVersionRepos.detectConnection(delayMs = 3333L)
            .flatMap { appVersionRepos.fetchSession() }
            .map { UpdateInfo.convertFromEntity(it) }
    }
}
