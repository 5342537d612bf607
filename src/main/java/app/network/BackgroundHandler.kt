/*
 * Runs callbacks on a dedicated background thread. The constructor starts a named HandlerThread
 * and binds a Handler to its looper, and the methods post, delay or cancel work on that queue.
 */
package app.network

import android.os.Handler
import android.os.HandlerThread

internal class BackgroundHandler(name: String) {
    private val handler: Handler

    init {
        val thread = HandlerThread(name)
        thread.start()
        handler = Handler(thread.looper)
    }

    /**
     * Posts the callback to the background thread and returns the result of Handler.post, which is
     * false if the looper is exiting.
     */
    fun replacePost(callback: () -> Unit): Boolean {
        handler.removeCallbacks { runCallback(callback) }
        return handler.post { runPosted(callback) }
    }

    fun postDelayed(runnable: Runnable, delay: Long): Boolean = handler.postDelayed(runnable, delay)

    /**
     * Removes only queued runs of this same Runnable instance, so callers must keep the object
     * they passed to postDelayed.
     */
    fun cancel(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }

    private fun runCallback(callback: () -> Unit) = callback()

    private fun runPosted(callback: () -> Unit) = callback()
}
