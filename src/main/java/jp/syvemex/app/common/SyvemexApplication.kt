package jp.syvemex.app.common

import android.app.Application
import jp.syvemex.app.domain.model.User

/**
 * The app's Application class (the manifest names it). It holds the signed-in user for the
 * process; the code reads it under several names.
 */
class SyvemexApplication : Application() {

    /** The signed-in user, or null while no one is signed in. */
    var loginUser: User? = null

    fun currentUser(): User? = loginUser

    fun getCurrentUser(): User? = loginUser
}
