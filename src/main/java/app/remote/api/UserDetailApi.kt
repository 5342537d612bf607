package app.remote.api

import app.attachment.RealmUser
import app.community.OfficeUserProfile
import app.core.service.ConnectivityService
import io.reactivex.Completable
import io.reactivex.Observable as Observable2

/**
 * ユーザー詳細API
 */
interface UserDetailApi : ConnectivityService {
    /**
     * Returns a Completable, so there is no value to read, only completion or an error.
     */
    fun deleteUser(userId: String): Completable
    fun getUserProfile(userId: String): Observable2<OfficeUserProfile>
    fun getUserIdList(userId: String): Observable2<ArrayList<String>>
    fun getPaymentUpdated(userId: String): Observable2<Any>
    fun saveUsersLocal(userId: List<RealmUser>)
    fun getUserName(userId: String): Observable2<String>
    fun saveUserEntity(userId: RealmUser)
    fun isUserBlocked(userId: String): Observable2<Boolean>
    fun getUserCount(userId: String): Observable2<Int>
    /**
     * s is matched against the user's data, and member switches how the lookup works.
     */
    fun getUsersByIds(
        userId: String,
        s: Array<out String>,
        member: Boolean
    ): Observable2<List<RealmUser>>

    fun isUserActive(userId: String): Observable2<Boolean>
    /**
     * Returns a Completable, like deleteUser.
     */
    fun logoutUser(userId: String): Completable
    fun getUserEntity(eId: String, s: String): Observable2<RealmUser>
    fun getUserProfileLocal(userId: String): Observable2<OfficeUserProfile>
    /**
     * Emits an untyped value, so callers must check its type before use.
     */
    fun getUserExtra(userId: String): Observable2<Any>
}
