/*
 * Task completion callback that is also Disposable; by default, disposing only sets the flag.
 */
package app.task

import com.google.android.gms.tasks.OnCompleteListener

abstract class TaskCompletionListener<T> : DisposableAction(), OnCompleteListener<T> {
    override fun onDispose() {
    }
}
