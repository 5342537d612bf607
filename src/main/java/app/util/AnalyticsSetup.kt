package app.util

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Analytics set-up at start: AppStartup's last step turns collection on.
 */
object AnalyticsSetup {

    fun setup(application: Application) {
        FirebaseAnalytics.getInstance(application).setAnalyticsCollectionEnabled(true)
    }
}
