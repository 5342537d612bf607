package disposable;

import io.reactivex.functions.Action;
import disposal.SingletonDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;

/**
 * Factory methods to create {@link Disposable} instances:
 * {@link #fromAction(Action)}, {@link #fromRunnable(Runnable)}.
 */
public final class Disposables {

    /**
     * Constructs a {@link Disposable} instance around the given {@link Action}
     * instance, ensuring that it is run only once, on the first disposal.
     *
     * @param run the action to wrap, not null
     * @return the new Disposable instance
     */
    public static Disposable fromAction(Action run) {
        // The action is checked for null here, so a bad argument fails at creation and not later
        // at disposal.
        ObjectHelper.requireNonNull(run, "run is null");
        // The wrapped action runs at most once, on the first dispose() call; later calls do
        // nothing.
        return new ActionDisposable(run);
    }

    /**
     * Constructs a {@link Disposable} instance around the given {@link Runnable}
     * instance.
     *
     * @param run the runnable to wrap, not null
     * @return the new Disposable instance
     */
    public static Disposable fromRunnable(Runnable run) {
        ObjectHelper.requireNonNull(run, "run is null");
        return new RunnableDisposable(run);
    }

    /**
     * Returns the shared {@link SingletonDisposable} instance.
     *
     * @return the shared {@link SingletonDisposable} instance.
     */
    public static Disposable empty() {
        // Every call returns the same shared instance, so callers must not rely on getting a fresh
        // object.
        return SingletonDisposable.INSTANCE;
    }

    /**
     * Returns a new {@link Disposable} wrapping an empty {@link Runnable}.
     *
     * @return a new {@link Disposable} wrapping an empty {@link Runnable}.
     */
    public static Disposable emptyRunnable() {
        // Unlike empty(), each call builds a new wrapper around the shared no-op runnable.
        return Disposables.fromRunnable(Functions.EMPTY_RUNNABLE);
    }
}
