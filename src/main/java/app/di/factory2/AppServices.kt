/*
 * Exposes the wrapped Application's context and a FirebaseAnalytics instance obtained from it
 * through getInstance.
 */
package app.di.factory2

import android.app.Application
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

class AppServices(private val application: Application) {

    fun getContext(): Context {
        return application.applicationContext
    }

    fun getFirebaseAnalytics(): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(application)
    }
}
