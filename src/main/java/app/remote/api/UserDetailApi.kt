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
    fun deleteGroupUserMember(userId: String): Completable
    fun getGroupUserMember2(userId: String): Observable2<OfficeUserProfile>
    fun getGroupUserMember3(userId: String): Observable2<ArrayList<String>>
    fun getGroupUserMember4(userId: String): Observable2<Any>
    fun putGroupUsers(userId: List<RealmUser>)
    fun getGroupUserMember5(userId: String): Observable2<String>
    fun putGroupUserMember6(userId: RealmUser)
    fun getGroupUserMember7(userId: String): Observable2<Boolean>
    fun getGroupUserMember8(userId: String): Observable2<Int>
    /**
     * s is matched against the user's data, and member switches how the lookup works.
     */
    fun getGroupUserMember9(
        userId: String,
        s: Array<String>,
        member: Boolean
    ): Observable2<List<RealmUser>>

    fun getGroupUserMember10(userId: String): Observable2<Boolean>
    /**
     * Returns a Completable, like deleteGroupUserMember.
     */
    fun logoutGroupUserMember(userId: String): Completable
    fun getGroupUserMember11(eId: String, s: String): Observable2<RealmUser>
    fun getGroupUserMember12(userId: String): Observable2<OfficeUserProfile>
    /**
     * Emits an untyped value, so callers must check its type before use.
     */
    fun getGroupUserMember13(userId: String): Observable2<Any>
}
