package disposable;

import action.ThrowingRunnable;
import io.reactivex.internal.util.ExceptionHelper;

/**
 * Wrapper that runs a {@link ThrowingRunnable} once and only once, when disposed.
 */
final class ActionDisposable extends AtomicDisposable<ThrowingRunnable> {

    ActionDisposable(ThrowingRunnable run) {
        super(run);
    }

    /**
     * The reference is already cleared before the action runs, so a throwing action is never run
     * again.
     */
    @Override
    protected void onDispose(ThrowingRunnable value) {
        try {
            value.run();
        } catch (Throwable ex) {
            // dispose() declares no checked exceptions, so any throwable is rethrown through
            // ExceptionHelper.wrapOrThrow.
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }
}
