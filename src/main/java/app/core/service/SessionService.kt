/*
 * Declares one VersionNotice fetch and inherits detectConnection from ConnectivityService.
 */
package app.core.service

import app.community.VersionNotice
import io.reactivex.Observable

interface SessionService : ConnectivityService {
    fun fetchSession(): Observable<VersionNotice>
}
