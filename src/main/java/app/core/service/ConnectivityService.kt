package app.core.service

import w7.q_2

interface ConnectivityService {
    /**
     * Callers that omit arguments get two retries spaced five hundred milliseconds apart.
     */
    fun detectConnection(retryCount: Int = 2, delayMs: Long = 500L): q_2<*>
}
