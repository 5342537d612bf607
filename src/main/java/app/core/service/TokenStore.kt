/*
 * Declares reading the OAuth token and the refresh token, each as an Observable String.
 */
package app.core.service

import io.reactivex.Observable

interface TokenStore {
    fun getOauthToken(): Observable<String>
    fun getRefreshToken(): Observable<String>
}
