/*
 * Declares detectConnection with defaults retryCount 2 and delayMs 500, emitting an Observable of
 * unspecified element type.
 */
package app.core.service

import io.reactivex.Observable

interface ConnectivityService {
    fun detectConnection(retryCount: Int = 2, delayMs: Long = 500L): Observable<*>
}
