/*
 * Base Disposable that tracks its own disposed flag and hands teardown to subclasses through
 * onDispose.
 */
package app.task

import java.util.concurrent.atomic.AtomicBoolean

import io.reactivex.disposables.Disposable

abstract class DisposableAction : Disposable {
    private val disposed = AtomicBoolean()

    override fun isDisposed() = disposed.get()

    // onDispose runs only on the first call
    override fun dispose() {
        // With compareAndSet, only one of several concurrent callers wins.
        if (disposed.compareAndSet(false, true)) {
            onDispose()
        }
    }

    protected abstract fun onDispose()
}
