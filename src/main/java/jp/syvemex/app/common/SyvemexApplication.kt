package jp.syvemex.app.common

import android.app.Application
import app.attachment.UserRecord
import app.repository.AccountStore
import app.screenmenu.AppStartup
import app.util.AppEnvironment
import io.reactivex.Observable
import jp.syvemex.app.domain.model.User

/**
 * The app's Application class (the manifest names it). It holds the signed-in user for the
 * process; the code reads it under several names.
 */
class SyvemexApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        AppEnvironment.init(this)
        AppStartup.start(this)
    }

    /** The signed-in user, or null while no one is signed in. */
    var loginUser: User? = null

    fun currentUser(): User? = loginUser

    fun getCurrentUser(): User? = loginUser

    /** The stored account, read again (after sign-in, UserRepository.observeUser waits for it). */
    fun reloadAccount(): Observable<UserRecord> = Observable.fromCallable { AccountStore().getAccount() }
}
