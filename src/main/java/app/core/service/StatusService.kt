package app.core.service

import w7.q_2

/**
 * Returns a single status message string.
 */
interface StatusService {
    fun fetchStatusMessage(): q_2<String>
}
