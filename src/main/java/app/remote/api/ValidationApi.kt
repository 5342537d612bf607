/*
 * Declares one check that emits a Boolean for an input string.
 */
package app.remote.api

import io.reactivex.Observable

/**
 * バリデーションAPI
 */
interface ValidationApi {
    fun isValidInput(value: String): Observable<Boolean>
}
