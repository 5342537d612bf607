package app.usecase2

import app.core.service.DeviceService
import result.EmptyResult
import io.reactivex.Observable

class PasscodeUseCase {
    lateinit var repos: DeviceService

    fun verifyPasscode(passcode: String): Observable<EmptyResult> {
        // Any exception from the blocking registerDevice call is routed to onError instead of
        // escaping create.
        return Observable.create {
            try {
                // blockingFirst() blocks until registration finishes, so success is emitted only after it
                // completes.
                repos.registerDevice(passcode).blockingFirst()
                it.onNext(EmptyResult())
                it.onComplete()
            } catch (e: Exception) {
                it.onError(e)
            }
        }
    }
}
