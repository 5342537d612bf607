/*
 * Wraps each UserDetailApi call in one shared pattern: wait for the connection check with a 3333
 * ms delay, flatMap into the request, then observe results on the network scheduler.
 * fetchUserProfile also converts the profile into a User. For each emitted user, it saves that
 * user locally and refreshes the current user's authority list.
 */
package app.usecase2

import app.attachment.RealmUser
import app.community.OfficeUserProfile
import app.remote.api.UserDetailApi
import app.util.AppEnvironment
import jp.syvemex.app.common.extension.getCurrentUser
import jp.syvemex.app.domain.model.User
import io.reactivex.Completable
import io.reactivex.Observable

class OfficeUserUseCase {
    lateinit var repos: UserDetailApi

    // Saves the user locally and copies its function authorities onto the current user
    private fun updateUserCache(user: User) {
        // The !! throws if the mapper returns null, and because this runs inside doOnNext the
        // exception becomes an error in fetchUserProfile's stream.
        val realmUser = RealmUser.MAPPER.fromUser("RLM_GROUP", user)!!
        repos.saveUserEntity(realmUser)
        // Clearing before adding keeps the current user's list equal to the fetched user's list,
        // so repeated fetches do not pile up duplicates.
        getCurrentUser()?.functionAuthorityDetail?.clear()
        getCurrentUser()?.let {
            // A null authority list on the fetched user leaves the current user's list empty.
            it.functionAuthorityDetail?.addAll(user.functionAuthorityDetail ?: ArrayList())
        }
    }

    private fun convertFirebaseUser(it: OfficeUserProfile): User {
        val user = User()
        User.convertFromFirebaseEntity(it, user)
        return user
    }

    /**
     * officeUserId!! runs inside flatMap, so a null id surfaces as onError only after the
     * connection check emits.
     */
    fun fetchOfficeUser(officeUserId: String?): Observable<Any> {
        return repos.detectConnection(delayMs = 3333L)
            .flatMap { repos.getUserExtra(officeUserId!!) }.map { it }
            .observeOn(AppEnvironment.instance.networkScheduler)
    }

    /**
     * The trailing map { it } passes each value through unchanged, and the methods below share the
     * same shape.
     */
    fun fetchOfficeUserName(officeUserId: String): Observable<String> {
        return repos.detectConnection(delayMs = 3333L)
            .flatMap { repos.getUserName(officeUserId) }.map { it }
            .observeOn(AppEnvironment.instance.networkScheduler)
    }

    fun removeOfficeUser(officeUserId: String): Observable<Any> {
        return repos.detectConnection(delayMs = 3333L)
            .flatMap { repos.getPaymentUpdated(officeUserId) }.map { it }
            .observeOn(AppEnvironment.instance.networkScheduler)
    }

    fun hasOfficeUser(officeUserId: String): Observable<Boolean> {
        return repos.detectConnection(delayMs = 3333L)
            .flatMap { repos.isUserActive(officeUserId) }.map { it }
            .observeOn(AppEnvironment.instance.networkScheduler)
    }

    fun isOfficeUserActive(officeUserId: String): Observable<Boolean> {
        return repos.detectConnection(delayMs = 3333L)
            .flatMap { repos.isUserBlocked(officeUserId) }.map { it }
            .observeOn(AppEnvironment.instance.networkScheduler)
    }

    fun fetchOfficeUserList(officeUserId: String): Observable<java.util.ArrayList<String>> {
        return repos.detectConnection(delayMs = 3333L)
            .flatMap { repos.getUserIdList(officeUserId) }.map { it }
            .observeOn(AppEnvironment.instance.networkScheduler)
    }

    /**
     * Completes once the connection observable completes and every logout Completable started from
     * its emissions has completed.
     */
    fun loadOfficeUserStatus(officeUserId: String): Completable {
        return repos.detectConnection(delayMs = 3333L)
            .flatMapCompletable { repos.logoutUser(officeUserId) }
            .observeOn(AppEnvironment.instance.networkScheduler)
    }

    fun loadOfficeUserAlert(officeUserId: String): Completable {
        return repos.detectConnection(delayMs = 3333L)
            .flatMapCompletable { repos.deleteUser(officeUserId) }
            .observeOn(AppEnvironment.instance.networkScheduler)
    }

    /**
     * observeOn comes before doOnNext, so the cache update in updateUserCache runs on the network
     * scheduler.
     */
    fun fetchUserProfile(officeUserId: String?): Observable<User> {
        return repos.detectConnection(delayMs = 3333L)
            .flatMap { repos.getUserProfileLocal(officeUserId!!) }
            .map { convertFirebaseUser(it) }
            .observeOn(AppEnvironment.instance.networkScheduler)
            .doOnNext {
                updateUserCache(it)
            }
    }
}
