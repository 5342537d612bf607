package app.core.service

import app.result.EmptyResult
import w7.q_2

/**
 * The token is registered as a string, and getDeviceToken returns one as a stream.
 */
interface DeviceService {
    fun registerDevice(token: String): q_2<EmptyResult>
    fun getDeviceToken(): q_2<String>
}
