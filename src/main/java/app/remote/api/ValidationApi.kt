package app.remote.api

import app.reactive.Observable2

/**
 * バリデーションAPI
 */
interface ValidationApi {
    /**
     * Emits whether the value passes the check.
     */
    fun getValidation(value: String): Observable2<Boolean>
}
