/*
 * Wraps a custom token sign-in with Firebase Auth in an Observable. On subscription it blocks for
 * the first value from the status service, uses it as the token, and starts signInWithCustomToken.
 * The task's success, failure and cancel listeners then end the stream with one EmptyResult and
 * completion, an error, or completion with no value. Any exception thrown before the task starts
 * is logged and sent as an error.
 */
package app.usecase2

import app.core.service.StatusService
import app.logging.Logger
import app.result.EmptyResult
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class CustomTokenSignIn {

    /**
     * Must be assigned before subscribing; an unset value throws inside the try and surfaces as an
     * error.
     */
    lateinit var reps: StatusService

    fun createSignInObservable(): Observable<EmptyResult> {
        return Observable.create({ emitter -> run {
            try {
                // Blocks the subscribing thread; an empty source or a non-String value throws and
                // reaches the catch below.
                val customToken = reps.fetchStatusMessage().blockingFirst() as String?
                if (customToken != null) {
                    val auth = FirebaseAuth.getInstance()
                    val signInWithCustomToken = auth.signInWithCustomToken(customToken)
                    signInWithCustomToken
                        .addOnSuccessListener({ onSignInSuccess(emitter, it) })
                        .addOnFailureListener({ onSignInFailure(emitter, it) })
                        .addOnCanceledListener({ onSignInCanceled(emitter) })
                } else {
                    emitter.onError(Exception("CustomToken not found!"))
                }
            } catch (e: Exception) {
                Logger.error("Exception " + e.message)
                emitter.onError(e)
            }

        } })
    }

    /**
     * A cancel completes with no value, unlike success, which emits one EmptyResult first.
     */
    private fun onSignInCanceled(emitter: ObservableEmitter<EmptyResult>) {
        Logger.error("FirebaseAuth.getInstance().signInWithCustomToken > onCanceled")
        emitter.onComplete()
    }

    private fun onSignInFailure(
        emitter: ObservableEmitter<EmptyResult>,
        e: Exception
    ) {
        Logger.error("FirebaseAuth.getInstance().signInWithCustomToken > onFailure " + e.message)
        emitter.onError(e)
    }

    private fun onSignInSuccess(
        emitter: ObservableEmitter<EmptyResult>,
        authResult: AuthResult
    ) {
        Logger.debug("FirebaseAuth.getInstance().signInWithCustomToken > onSuccess: $authResult")
        emitter.onNext(EmptyResult())
        emitter.onComplete()
    }
}
