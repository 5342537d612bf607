/*
 * Declares one argument-free fetch that emits a single String.
 */
package app.core.service

import io.reactivex.Observable

interface StatusService {
    fun fetchStatusMessage(): Observable<String>
}
