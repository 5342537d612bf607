/*
 * Implements DeviceService by wrapping PasscodeDao calls in Observables that do the DAO work when
 * subscribed. Storing a passcode emits one EmptyResult and then completes. Reading emits the
 * stored passcode, if there is one, and then completes. Exceptions thrown by the DAO are delivered
 * through onError rather than thrown to the caller.
 */
package app.repository2

import app.core.service.DeviceService
import app.repository.PasscodeDao
import app.result.EmptyResult
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class PasscodeRepository @Inject constructor() : DeviceService {
    @Inject
    lateinit var dao: PasscodeDao

    /**
     * The DAO is reached only on subscription, and again on each new subscription.
     */
    override fun registerDevice(passcode: String): Observable<EmptyResult> =
        Observable.create { emitter ->
            verifyPasscodeOnEmitter(this, passcode, emitter)
        }

    override fun getDeviceToken(): Observable<String> =
        Observable.create { emitter -> loadPasscodeOnEmitter(this, emitter) }

    private fun verifyPasscodeOnEmitter(
        repository: PasscodeRepository,
        passcode: String,
        emitter: ObservableEmitter<EmptyResult>
    ) {
        try {
            repository.dao.setPasscode(passcode)

            emitter.onNext(EmptyResult())
            emitter.onComplete()
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    private fun loadPasscodeOnEmitter(
        repository: PasscodeRepository,
        emitter: ObservableEmitter<String>
    ) {
        try {
            // Nothing is emitted when no passcode is stored
            repository.dao.getPasscode()?.let { emitter.onNext(it) }

            emitter.onComplete()
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }
}
