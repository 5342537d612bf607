package app.core.service

import io.reactivex.Observable as q_2

/**
 * Returns a single status message string.
 */
interface StatusService {
    fun fetchStatusMessage(): q_2<String>
}
