package app.firebase

import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Observable

/**
 * The device's messaging token as an Observable: the token once, then completion; a failed lookup
 * ends the stream with its error. Called as fetchToken by MessagingTokenSync and as getToken by
 * AccountRepository (which imports it as messaging.FirebaseTokenSource).
 */
object FirebaseTokenSource {
    fun getToken(messaging: FirebaseMessaging): Observable<String> =
        Observable.create { emitter ->
            messaging.token
                .addOnSuccessListener { token ->
                    emitter.onNext(token)
                    emitter.onComplete()
                }
                .addOnFailureListener { emitter.onError(it) }
        }

    fun fetchToken(messaging: FirebaseMessaging): Observable<String> = getToken(messaging)
}
