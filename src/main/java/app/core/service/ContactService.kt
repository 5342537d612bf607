/*
 * Declares one argument-free fetch that emits a list of StampGroup2 values.
 */
package app.core.service

import app.community.StampGroup2
import io.reactivex.Observable

interface ContactService {
    fun fetchContacts(): Observable<List<StampGroup2>>
}
