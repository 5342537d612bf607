package app.data.source3

import app.core.service.ConnectivityService
import io.reactivex.Observable

/**
 * Shift list source: the user's shift requests, besides ConnectivityService.
 */
interface ShiftListSource : ConnectivityService {
    /** Whether the user has a shift request with no wishes registered yet, told again as it changes. */
    fun observeShiftRequests(officeUserId: String): Observable<Boolean>
}
