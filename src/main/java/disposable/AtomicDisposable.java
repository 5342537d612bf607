package disposable;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.internal.functions.ObjectHelper;

/**
 * A base class for holding a resource that is released once on disposal.
 *
 * @param <T> the held resource type, must not be null when constructed.
 */
abstract class AtomicDisposable<T> extends AtomicReference<T> implements Disposable {

    /**
     * A null value is rejected because a null reference is what marks the disposed state.
     */
    AtomicDisposable(T value) {
        super(ObjectHelper.requireNonNull(value, "value is null"));
    }

    /**
     * Returns true if this resource is disposed.
     *
     * @return true if this resource is disposed.
     */
    public final boolean isDisposed() {
        return get() == null;
    }

    /**
     * Calls the {@link #onDispose(Object)} method if the resource has not been disposed yet.
     */
    public final void dispose() {
        // The plain read skips the atomic swap once disposed. getAndSet hands the value to only
        // one caller, so onDispose runs at most once under concurrent calls.
        if (get() != null) {
            T o = getAndSet(null);
            if (o != null) {
                onDispose(o);
            }
        }
    }

    /**
     * Override this to dispose the inner resource.
     *
     * @param value the unwrapped, non-null resource
     */
    protected abstract void onDispose(T value);
}
