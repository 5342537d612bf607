package disposable;

/**
 * A Disposable that runs its Runnable once, when first disposed (Disposables.fromRunnable).
 */
final class RunnableDisposable extends AtomicDisposable<Runnable> {

    RunnableDisposable(Runnable run) {
        super(run);
    }

    @Override
    protected void onDispose(Runnable value) {
        value.run();
    }
}
