/*
 * Holds only the application context of the context it is given; initialize does nothing.
 */
package app.context

import android.content.Context

abstract class ContextHolder constructor(context: Context) {
    private val applicationContext: Context

    init {
        applicationContext = context.applicationContext
    }

    fun initialize() {}

    companion object
}
