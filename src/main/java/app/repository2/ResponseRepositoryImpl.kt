package app.repository2

import api3.IdentifyStatusApi
import app.core.service.ResponseService
import retrofit2.Response
import w7.q_2

class ResponseRepositoryImpl : ResponseService {

    lateinit var api: IdentifyStatusApi

    /**
     * Returns the raw Response so callers can inspect status and headers themselves.
     */
    override fun fetchResponseBody(): q_2<Response<Unit>> {
        return api
            .updateIdentifyStatus()
    }

}
