package app.remote.api

import io.reactivex.Observable as Observable2

/**
 * バリデーションAPI
 */
interface ValidationApi {
    /**
     * Emits whether the value passes the check.
     */
    fun isValidInput(value: String): Observable2<Boolean>
}
