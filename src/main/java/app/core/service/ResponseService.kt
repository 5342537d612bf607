package app.core.service

import fj.q_2 as KotlinUnit
import retrofit2.Response
import w7.q_2

/**
 * Every call returns a stream whose item is the raw Retrofit response, so callers must read the
 * status and body themselves.
 */
interface ResponseService {
    fun fetchResponseBody(): q_2<Response<KotlinUnit>>
}
