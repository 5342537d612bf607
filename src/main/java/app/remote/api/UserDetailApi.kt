/*
 * Declares user calls in three shapes: Completables for delete and logout, which signal only
 * completion or error; Observables for reads; and plain methods that take RealmUser data and
 * return nothing.
 */
package app.remote.api

import app.attachment.RealmUser
import app.community.OfficeUserProfile
import app.core.service.ConnectivityService
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * ユーザー詳細API
 */
interface UserDetailApi : ConnectivityService {
    fun deleteUser(userId: String): Completable
    fun getUserProfile(userId: String): Observable<OfficeUserProfile>
    fun getUserIdList(userId: String): Observable<ArrayList<String>>
    /**
     * getPaymentUpdated and getUserExtra emit Any, so subscribers must cast the value themselves.
     */
    fun getPaymentUpdated(userId: String): Observable<Any>
    fun saveUsersLocal(userId: List<RealmUser>)
    fun getUserName(userId: String): Observable<String>
    fun saveUserEntity(userId: RealmUser)
    fun isUserBlocked(userId: String): Observable<Boolean>
    fun getUserCount(userId: String): Observable<Int>
    /**
     * s is an Array<out String>, so the method can only read from it, and callers can pass any
     * String array. member is passed as a Boolean flag.
     */
    fun getUsersByIds(
        userId: String,
        s: Array<out String>,
        member: Boolean
    ): Observable<List<RealmUser>>

    fun isUserActive(userId: String): Observable<Boolean>
    /**
     * Returns a Completable, like deleteUser.
     */
    fun logoutUser(userId: String): Completable
    fun getUserEntity(eId: String, s: String): Observable<RealmUser>
    fun getUserProfileLocal(userId: String): Observable<OfficeUserProfile>
    fun getUserExtra(userId: String): Observable<Any>
}
