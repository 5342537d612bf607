package app.core.service

import w7.q_2

/**
 * Both getters return streams of strings rather than plain values.
 */
interface TokenStore {
    fun getOauthToken(): q_2<String>
    fun getRefreshToken(): q_2<String>
}
