package app.di.factory

import app.reception.BeaconListParam
import app.api2.FileApi
import result.EmptyResult
import w7.q_2
import javax.inject.Inject

/**
 * Despite the fetch name, this forwards the list parameter to the upload call unchanged.
 */
class BeaconUseCase {

    @Inject
    lateinit var repos: FileApi

    fun fetchBeaconList(listBeacon: BeaconListParam): q_2<EmptyResult> =
        repos.uploadFile(listBeacon)
}
