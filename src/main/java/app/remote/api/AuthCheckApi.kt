/*
 * Declares one access check that emits a Boolean for a group and a user.
 */
package app.remote.api

import io.reactivex.Observable

/**
 * 認証確認API
 */
interface AuthCheckApi {
    fun checkGroupAccess(groupId: String, userId: String): Observable<Boolean>
}
