/*
 * Passes the identify-status update call straight through. The raw Response, including its status
 * code, is left for the caller to inspect.
 */
package app.repository2

import api3.IdentifyStatusApi
import app.core.service.ResponseService
import retrofit2.Response
import io.reactivex.Observable

class ResponseRepositoryImpl : ResponseService {

    lateinit var api: IdentifyStatusApi

    override fun fetchResponseBody(): Observable<Response<Unit>> {
        return api
            .updateIdentifyStatus()
    }

}
