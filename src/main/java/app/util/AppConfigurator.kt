package app.util

import android.app.Application
import io.reactivex.plugins.RxJavaPlugins
import logging.Logger

/**
 * Process-wide configuration that AppStartup's core step applies once AppEnvironment is set up:
 * an Rx error that no subscriber can take any more (the screen is gone) is logged instead of
 * ending the process.
 */
object AppConfigurator {

    fun configure(@Suppress("UNUSED_PARAMETER") application: Application) {
        RxJavaPlugins.setErrorHandler { Logger.logError(it) }
    }
}
