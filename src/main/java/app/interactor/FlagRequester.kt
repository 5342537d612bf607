/*
 * Passes one boolean setting to the injected SettingsApi and returns the observable it produces
 * unchanged.
 */
package app.interactor

import javax.inject.Inject
import app.data.source2.SettingsApi
import result.EmptyResult
import io.reactivex.Observable

class FlagRequester @Inject constructor() {

    @Inject
    lateinit var repos: SettingsApi

    fun request(boolean:Boolean): Observable<EmptyResult> =
            repos.updateSettings(boolean)
}
