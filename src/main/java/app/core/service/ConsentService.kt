/*
 * Declares a single check that maps an Int messageId to an Observable Boolean.
 */
package app.core.service

import io.reactivex.Observable

interface ConsentService {
    fun hasConsent(messageId: Int): Observable<Boolean>
}
