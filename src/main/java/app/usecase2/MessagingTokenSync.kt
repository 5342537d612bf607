/*
 * Chains three steps: fetch a user record from the location service, get the Firebase messaging
 * token for it, then pass the token to fetchNearby. Each hop switches to the app's main scheduler.
 * A missing user id or an empty token ends the chain with a single EmptyResult.
 */
package app.usecase2

import app.attachment.UserRecord
import app.core.service.LocationService
import app.firebase.FirebaseTokenSource
import app.result.EmptyResult
import app.util.AppEnvironment
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Observable

class MessagingTokenSync {

    lateinit var repos: LocationService

    fun syncUserData(): Observable<EmptyResult> {
        val instance = AppEnvironment.instance
        return repos.fetchGeoInfo()
                .observeOn(instance.mainScheduler)
                .flatMap(::fetchMessagingToken)
                .observeOn(instance.mainScheduler)
                .flatMap({fetchUserData(this, it)})
    }

    private fun fetchMessagingToken(userRecord: UserRecord): Observable<String> =
            if(userRecord.userId.isNullOrEmpty()) {
                Observable.just("")
            } else {
                val messaging = FirebaseMessaging.getInstance()
                FirebaseTokenSource.fetchToken(messaging)
            }


    private fun fetchUserData(thiz: MessagingTokenSync, token: String):
            Observable<EmptyResult> =
            if(token.isEmpty()) {
                Observable.just(EmptyResult())
            } else {
                thiz.repos.fetchNearby(token)
            }
}
