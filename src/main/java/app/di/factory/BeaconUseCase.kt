/*
 * Forwards a BeaconListParam to FileApi.uploadFile and returns its Observable unchanged; repos
 * must be field-injected before the call.
 */
package app.di.factory

import app.reception.BeaconListParam
import app.api2.FileApi
import result.EmptyResult
import io.reactivex.Observable
import javax.inject.Inject

class BeaconUseCase {

    @Inject
    lateinit var repos: FileApi

    fun fetchBeaconList(listBeacon: BeaconListParam): Observable<EmptyResult> =
        repos.uploadFile(listBeacon)
}
