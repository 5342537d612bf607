package disposable;

import io.reactivex.functions.Action;
import io.reactivex.internal.util.ExceptionHelper;

/**
 * Wrapper that runs an {@link Action} once and only once, when disposed.
 */
final class ActionDisposable extends AtomicDisposable<Action> {

    ActionDisposable(Action run) {
        super(run);
    }

    /**
     * The reference is already cleared before the action runs, so a throwing action is never run
     * again.
     */
    @Override
    protected void onDispose(Action value) {
        try {
            value.run();
        } catch (Throwable ex) {
            // dispose() declares no checked exceptions, so any throwable is rethrown through
            // ExceptionHelper.wrapOrThrow.
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }
}
