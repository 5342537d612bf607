package app.core.service

import io.reactivex.Observable as q_2

interface ConnectivityService {
    /**
     * Callers that omit arguments get two retries spaced five hundred milliseconds apart.
     */
    fun detectConnection(retryCount: Int = 2, delayMs: Long = 500L): q_2<*>
}
