/*
 * Fetches a status string from FacebookTokenApi and returns the response body cast to String.
 */
package app.repository2

import api3.FacebookTokenApi
import retrofit2.Response
import app.core.service.StatusService
import io.reactivex.Observable

class TokenRepository : StatusService {
    lateinit var api: FacebookTokenApi

    private fun unwrapResponse(res: Response<*>): String? {
        return res.body() as String?
    }

    override fun fetchStatusMessage(): Observable<String> {
        return api.getFacebookAccessToken().map(::unwrapResponse)
    }

}
