/*
 * Fetches the app status for an id through the injected API and casts each response body to
 * AppVersionInfo.
 */
package app.repository2

import api3.AppStatusApi
import app.core.service.ItemService
import app.meeting4.AppVersionInfo
import io.reactivex.Observable

class DetailRepositoryImpl : ItemService {

    /**
     * This must be assigned before fetchItemById runs, or lateinit throws on access.
     */
    lateinit var api: AppStatusApi

    override fun fetchItemById(id: Int): Observable<AppVersionInfo> {
        return api
            .fetchAppStatus(id)
            .map { body -> body.body() as AppVersionInfo }
    }

}
