/*
 * Declares reading an ExternalCalendarAccounts value and writing one back, the write emitting
 * EmptyResult.
 */
package app.core.service

import app.meeting4.ExternalCalendarAccounts
import app.result.EmptyResult
import io.reactivex.Observable

interface ProfileEditService {
    fun fetchCurrentProfile(): Observable<ExternalCalendarAccounts>
    fun updateProfile(profile: ExternalCalendarAccounts): Observable<EmptyResult>
}
