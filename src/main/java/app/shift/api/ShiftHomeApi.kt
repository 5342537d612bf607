/*
 * Declares the home-data fetch, extending ConnectivityService with one call.
 */
package app.shift.api

import app.core.service.ConnectivityService
import app.community.ActivationCode
import io.reactivex.rxjava3.core.Observable

interface ShiftHomeApi :ConnectivityService{
    fun getHomeData(): Observable<ActivationCode>
}
