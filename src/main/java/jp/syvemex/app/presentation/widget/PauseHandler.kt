package jp.syvemex.app.presentation.widget

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * A main-thread handler that holds its messages while the observed screen is paused and hands
 * them to processMessage, in order, once it resumes (so a dialog is not shown on a paused screen).
 * PauseHandler_LifecycleAdapter routes the screen's resume and pause here.
 */
abstract class PauseHandler : Handler(Looper.getMainLooper()), LifecycleObserver {

    private val pending = ArrayList<Message>()
    private var paused = false

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        paused = false
        while (pending.isNotEmpty()) {
            sendMessage(pending.removeAt(0))
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        paused = true
    }

    final override fun handleMessage(msg: Message) {
        if (paused) {
            // The message is recycled after this call: keep a copy.
            pending.add(Message.obtain(msg))
        } else {
            processMessage(msg)
        }
    }

    abstract fun processMessage(msg: Message)
}
