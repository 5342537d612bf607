package h8;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.Scheduler;

public final class l_2 extends io.reactivex.Completable {

    /**
     * The source to subscribe to.
     */
    final io.reactivex.CompletableSource a;

    /**
     * The scheduler to perform the subscription on.
     */
    final Scheduler b;

    /**
     * Constructs the operator with the specified source and scheduler
     * to subscribe with.
     *
     * @param source The source which to subscribe to.
     * @param transformer The scheduler which to schedule the subscription to the
     * source.
     */
    public l_2(io.reactivex.CompletableSource source,
               Scheduler transformer) {
        this.a = source;
        this.b = transformer;
    }

    /**
     * Hands the downstream observer its disposable before the subscription is scheduled, so it can
     * cancel even before the source is subscribed.
     */
    @Override
    protected void subscribeActual(io.reactivex.CompletableObserver observer) {
        a_2 parent = new a_2(observer, a);
        observer.onSubscribe(parent);

        // The scheduler later calls run on the wrapper, which subscribes to the source on the
        // scheduler's thread.
        io.reactivex.disposables.Disposable scheduled = b.scheduleDirect(parent);

        // Stores the scheduled task so that dispose on the wrapper also cancels a subscription
        // that has not run yet.
        parent.d.replace(scheduled);
    }

    /**
     * Wraps the downstream observer so that it can dispose
     * the scheduled subscription.
     */
    static final class a_2
            extends AtomicReference<io.reactivex.disposables.Disposable>
            implements io.reactivex.CompletableObserver, io.reactivex.disposables.Disposable, Runnable {

        final io.reactivex.CompletableObserver a;

        final io.reactivex.CompletableSource g;

        final SequentialDisposable d;

        a_2(io.reactivex.CompletableObserver actual, io.reactivex.CompletableSource source) {
            this.a = actual;
            this.g = source;
            d = new SequentialDisposable();
        }

        /**
         * The source's disposable is set once into this reference; the upstream handle goes here,
         * separate from the scheduled task in d.
         */
        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        /**
         * Disposes both the upstream handle and the scheduled task, covering disposal before and
         * after run has executed.
         */
        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
            d.dispose();
        }

        @Override
        public void onComplete() {
            a.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            a.onError(e);
        }

        /**
         * Runs on the scheduler and subscribes this wrapper to the source.
         */
        @Override
        public void run() {
            g.subscribe(this);
        }
    }
}
