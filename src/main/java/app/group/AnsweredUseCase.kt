/*
 * Fills in user details for a list of Answered entries. Entries that already have a name pass
 * through unchanged; the rest are looked up by officeUserId through repos, and zip puts the
 * results back in input order. repos must be assigned before getAnsweredUsers is subscribed.
 */
package app.group

import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.Answered
import app.remote.api.UserDetailApi
import app.community.OfficeUserProfile
import io.reactivex.Observable
import app.util.AppEnvironment

class AnsweredUseCase {

    lateinit var repos: UserDetailApi

    fun getAnsweredUsers(listAnswered: List<Answered>): Observable<List<Answered>> {
        return Observable.defer {
            // Zip over an empty list of sources would complete without emitting anything, so empty
            // input emits an empty list directly.
            if (listAnswered.isEmpty()) return@defer Observable.just(emptyList<Answered>())
            Observable.zip(
                listAnswered
                    .map { fetchAnsweredUser(it) }
            ) { arrayAnswered ->
                arrayAnswered.map { it as Answered }
            }
        }
    }

    private fun fetchAnsweredUser(answered: Answered): Observable<Answered> {

        return if (answered.name != null) {
            Observable.just(answered)
        } else {
            // With both name and officeUserId null, the !! throws inside the defer supplier, so
            // the stream ends with an error.
            getAnsweredUser("RLM_GROUP", answered.officeUserId!!)
        }
    }

    private fun getAnsweredUser(sourceName: String, userId: String) : Observable<Answered>  {
        return repos.getUserEntity(sourceName, userId)
            .subscribeOn(AppEnvironment.instance.backgroundScheduler)
            .flatMap {
                // If the stored entity has an office user id, it is converted directly. Otherwise
                // the profile is fetched, and defaultIfEmpty supplies a profile holding only
                // userId, so an empty profile lookup still yields one Answered.
                if (it.getOfficeUserId() != null) {
                    Answered().also { answer -> User.CREATOR.convertFromRealmEntity(it, answer) }.let {
                        Observable.just(it)
                    }
                } else {
                    repos.getUserProfile(userId).defaultIfEmpty(OfficeUserProfile().apply {
                        officeUserId = userId
                    }).map {
                        Answered().also { answer -> User.CREATOR.convertFromFirebaseEntity(it, answer) }
                    }
                }
            }
    }
}
