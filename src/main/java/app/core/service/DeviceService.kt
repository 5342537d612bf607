/*
 * Declares registering a String token and reading a device token back, each as an Observable.
 */
package app.core.service

import app.result.EmptyResult
import io.reactivex.Observable

interface DeviceService {
    fun registerDevice(token: String): Observable<EmptyResult>
    fun getDeviceToken(): Observable<String>
}
