/*
 * checkLogin returns requestLocationUpdate from the injected LocationService unchanged, so repos
 * must be injected before the call.
 */
package app.usecase2

import app.core.service.LocationService
import app.response.EmptyResult
import io.reactivex.Observable
import javax.inject.Inject

class AuthStatusUseCase internal constructor() {
    @Inject
    lateinit var repos: LocationService
    fun checkLogin(): Observable<EmptyResult> {
        return repos!!.requestLocationUpdate()
    }
}
